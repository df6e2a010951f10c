/*
 * The Builder wraps one instance with no fields of its own, and build returns it holding only
 * inherited state.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetAreaParams extends BaseParams {

    public GetAreaParams() {

    }

    public static class Builder {
        GetAreaParams params=new GetAreaParams();
        public Builder(){
        }

        public GetAreaParams build(){
            return params;
        }
    }

}
