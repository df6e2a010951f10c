/*
 * Holds a follow-up record for a clue: who logged it, the call outcome, its content, the intention
 * and the next contact date. It also carries a classification and, for a new intention, the
 * campus, course and lesson. The Builder fills all ten fields through setData, and build returns
 * that object.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class AddRecordParams extends BaseParams {

    String employee_id; //登录用户的id

    String clue_id; //线索id

    /**
     * The outcome is sent as text: "1" for a valid outbound call, "2" for an invalid one.
     */
    String call_status; //呼出状态：1.有效呼出，2.无效通話

    String content; //内容

    String intention_id; //意向id

    String next_contact_date; //下次联系日期

    String classification_id; //分类id

    String campus_id; //校区id 意向新增

    String course_id; //课程id 意向新增

    String lesson; //课次 意向新增

    public AddRecordParams() {
        employee_id = employee_id;
        clue_id = clue_id;
        call_status = call_status;
        content = content;
        intention_id = intention_id;
        next_contact_date = next_contact_date;
        classification_id = classification_id;
        campus_id = campus_id;
        course_id = course_id;
        lesson = lesson;
    }


    public static class Builder {
        AddRecordParams params = new AddRecordParams();

        public Builder() {
        }

        /**
         * Arguments map to the fields in declared order and are all Strings, so the call site must
         * match that order exactly.
         */
        public Builder setData(String employee_id,
                               String clue_id,
                               String call_status,
                               String content,
                               String intention_id,
                               String next_contact_date,
                               String classification_id,
                               String campus_id,
                               String course_id,
                               String lesson) {
            params.employee_id = employee_id;
            params.clue_id = clue_id;
            params.call_status = call_status;
            params.content = content;
            params.intention_id = intention_id;
            params.next_contact_date = next_contact_date;
            params.classification_id = classification_id;
            params.campus_id = campus_id;
            params.course_id = course_id;
            params.lesson = lesson;
            return this;
        }

        /**
         * Each call returns the one instance held by this Builder.
         */
        public AddRecordParams build() {
            return params;
        }
    }
}
