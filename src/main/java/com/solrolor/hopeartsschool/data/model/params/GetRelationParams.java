/*
 * The Builder creates the instance at field initialization, and build returns it with only
 * inherited state.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetRelationParams extends BaseParams {

    public GetRelationParams() {

    }

    public static class Builder {
        GetRelationParams params=new GetRelationParams();
        public Builder(){
        }

        public GetRelationParams build(){
            return params;
        }
    }

}
