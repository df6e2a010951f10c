/*
 * Confirms attendance for a lesson at a campus, along with the confirming employee; setData takes
 * lesson, campus, students and employee in that order.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ConfirmAttendParams extends BaseParams {

    String lesson_id;

    String campus_id;

    /**
     * student_ids is a single String, not a list as in EditAttendParams, so several ids arrive in
     * one value.
     */
    String student_ids;

    String employee_id;

    public static class Builder {
        ConfirmAttendParams params = new ConfirmAttendParams();

        public Builder() {
        }

        public Builder setData(String lesson_id,
                               String campus_id,
                               String student_ids,
                               String employee_id) {
            params.lesson_id = lesson_id;
            params.campus_id = campus_id;
            params.student_ids = student_ids;
            params.employee_id = employee_id;
            return this;
        }

        public ConfirmAttendParams build() {
            return params;
        }
    }
}
