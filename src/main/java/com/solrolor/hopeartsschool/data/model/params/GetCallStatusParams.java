/*
 * The Builder holds one instance with no fields of its own, and build returns it carrying only
 * inherited BaseParams state.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetCallStatusParams extends BaseParams {

    public GetCallStatusParams() {

    }

    public static class Builder {
        GetCallStatusParams params=new GetCallStatusParams();
        public Builder(){
        }

        public GetCallStatusParams build(){
            return params;
        }
    }

}
