/*
 * Holds an employee id, a parent id and a clue id; Builder.setData assigns all three together, and
 * build returns the builder's single instance, with any unset field left null.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 保存默认联系人 的 参数实体类
 */

public class SaveDefaultContactParams extends BaseParams {

    String employee_id;
    String parent_id;
    String clue_id;

    public static class Builder {

        SaveDefaultContactParams params = new SaveDefaultContactParams();

        public Builder setData(String employee_id, String parent_id, String clue_id) {

            params.employee_id = employee_id;
            params.parent_id = parent_id;
            params.clue_id = clue_id;

            return this;
        }

        public SaveDefaultContactParams build() {
            return params;
        }
    }


}
