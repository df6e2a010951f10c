/*
 * No fields or setters are declared here, so build returns the Builder's instance carrying only
 * inherited state.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetClassParams extends BaseParams {

    public GetClassParams() {

    }

    public static class Builder {
        GetClassParams params=new GetClassParams();
        public Builder(){
        }

        public GetClassParams build(){
            return params;
        }
    }

}
