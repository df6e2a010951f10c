/*
 * The Builder creates one instance at field initialization, and build returns it unchanged because
 * no setters exist.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetChannelParams extends BaseParams {

    public GetChannelParams() {

    }

    public static class Builder {
        GetChannelParams params=new GetChannelParams();
        public Builder(){
        }

        public GetChannelParams build(){
            return params;
        }
    }

}
