/*
 * The Builder makes one instance at field initialization, and build returns it with only inherited
 * state because no setters exist.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetGradesParams extends BaseParams {

    public GetGradesParams() {

    }

    public static class Builder {
        GetGradesParams params=new GetGradesParams();
        public Builder(){
        }

        public GetGradesParams build(){
            return params;
        }
    }

}
