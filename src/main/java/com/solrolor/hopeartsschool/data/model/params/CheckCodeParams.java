/*
 * Carries a phone number, a key and a code for the code check, all set at once by setData in that
 * order.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class CheckCodeParams extends BaseParams {
    String phone;
    String key;
    String code;

    public static class Builder{
        CheckCodeParams params = new CheckCodeParams();
        public Builder() {

        }

        public Builder setData(String phone,String key,String code
        ){
            params.phone = phone;
            params.key = key;
            params.code = code;

            return this;
        }
        /**
         * Returns the Builder's single instance.
         */
        public CheckCodeParams build(){
            return params;
        }
    }
}
