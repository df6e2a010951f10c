/*
 * Edits student work by listing attachment ids together with the modifier and merchant id; setData
 * takes the modifier, then the attachment ids, then the merchant.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class EditStudentWorksParams extends BaseParams {
    /**
     * This merchant_id hides the public BaseParams field.
     */
    String merchant_id;//	系统端企业id
    String modifier_id; //修改人id
    List<String> path_id;//附件id

    public static class Builder {
        EditStudentWorksParams params = new EditStudentWorksParams();

        public Builder() {
        }

        public Builder setData(String modifier_id, List<String> path_id, String merchant_id) {
            params.modifier_id = modifier_id;
            params.path_id = path_id;
            params.merchant_id = merchant_id;
            return this;
        }

        public EditStudentWorksParams build() {
            return params;
        }
    }

}
