/*
 * Requests moving students between courses: the operating employee, a list of student ids, and the
 * source and target course ids, all set by setData.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class AddSwitchParams extends BaseParams {
    String employee_id; //操作员id
    /**
     * Several students can be moved in one request, and the list is stored without copying.
     */
    List<String> student_id; //学员id
    String origin_id; //转出课id
    String target_id; //转入课id

    public static class Builder {
        AddSwitchParams params = new AddSwitchParams();

        public Builder() {
        }

        public Builder setData(String employee_id,
                               List<String> student_id,
                               String origin_id,
                               String target_id) {
            params.employee_id = employee_id;
            params.student_id = student_id;
            params.origin_id = origin_id;
            params.target_id = target_id;
            return this;
        }

        public AddSwitchParams build() {
            return params;
        }
    }
}
