/*
 * Requests one answer's details by answer_id, which the Builder's getData sets before build
 * returns the instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetAnswerDetailParams extends BaseParams {

    public String answer_id;

    public static class Builder {
        GetAnswerDetailParams params = new GetAnswerDetailParams();

        public Builder() {
        }

        public Builder getData(String  answer_id) {
            params.answer_id = answer_id;
            return this;
        }

        /**
         * Returns the same instance on each call.
         */
        public GetAnswerDetailParams build() {
            return params;
        }
    }
}
