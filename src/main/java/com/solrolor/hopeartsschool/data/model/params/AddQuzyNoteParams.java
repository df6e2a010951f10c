/*
 * Adds no fields of its own, so a built instance carries only the inherited BaseParams values.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddQuzyNoteParams extends BaseParams {

    public static class Builder {
        AddQuzyNoteParams params = new AddQuzyNoteParams();

        public Builder() {
        }

        public AddQuzyNoteParams build() {
            return params;
        }
    }
}
