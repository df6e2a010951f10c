/*
 * Changes the attendance status in one lesson for a list of students and a list of clue ids, all
 * set together by setData.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class EditAttendParams extends BaseParams {
    String lesson_id; //课次id

    String status; //状态

    List<String> student_id; //学员id

    List<String> clue_id; //学员线索id

    public static class Builder {
        EditAttendParams params = new EditAttendParams();

        public Builder() {
        }

        public Builder setData(String lesson_id,
                               String status,
                               List<String> student_id,
                               List<String> clue_id
        ) {
            params.lesson_id = lesson_id;
            params.status = status;
            // Both lists are stored as given, so later edits to them show in this object.
            params.student_id = student_id;
            params.clue_id = clue_id;

            return this;
        }

        public EditAttendParams build() {
            return params;
        }
    }
}
