/*
 * The instance is created when the Builder is made and has no own fields, so build returns only
 * inherited state.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetCampusParams extends BaseParams {

    public GetCampusParams() {

    }

    public static class Builder {
        GetCampusParams params=new GetCampusParams();
        public Builder(){
        }

        public GetCampusParams build(){
            return params;
        }
    }

}
