/*
 * Pairs a student id with an employee id for adding a note; setData takes employee_id first, the
 * reverse of the field order.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddNoteParams extends BaseParams {
    String student_id;

    String employee_id;

    public static class Builder {
        AddNoteParams params = new AddNoteParams();

        public Builder() {
        }

        public Builder setData(String employee_id,
                               String student_id) {
            params.employee_id = employee_id;
            params.student_id = student_id;
            return this;
        }

        public AddNoteParams build() {
            return params;
        }
    }
}
