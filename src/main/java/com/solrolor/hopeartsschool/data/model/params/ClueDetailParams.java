/*
 * Asks for one clue's details by its id, the single field this class adds to the BaseParams
 * values.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ClueDetailParams extends BaseParams {
    String id; //线索id

    public static class Builder {
        ClueDetailParams params = new ClueDetailParams();

        public Builder() {
        }

        public Builder setData(String id) {
            params.id = id;
            return this;
        }

        public ClueDetailParams build() {
            return params;
        }
    }
}
