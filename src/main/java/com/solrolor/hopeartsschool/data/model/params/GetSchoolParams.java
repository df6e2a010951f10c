/*
 * Holds a name filter. Unlike most builders here, the instance is made at field initialization;
 * setData stores the name, and build returns the instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetSchoolParams extends BaseParams {

    String name;

    public GetSchoolParams() {

    }

    public static class Builder {
        GetSchoolParams params=new GetSchoolParams();
        public Builder(){
        }

        public Builder setData(String name) {
            params.name = name;
            return this;
        }

        public GetSchoolParams build(){
            return params;
        }
    }

}
