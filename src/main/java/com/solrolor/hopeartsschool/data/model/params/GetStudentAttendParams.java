/*
 * Carries one lesson id, written by setData into the instance created when the Builder is made.
 * build returns it, with lesson_id null if setData was never called.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * description: 获取课堂考勤
 */

public class GetStudentAttendParams extends BaseParams {

    String lesson_id;
    public GetStudentAttendParams() {

    }

    public static class Builder {
        GetStudentAttendParams params=new GetStudentAttendParams();
        public Builder(){
        }

        public Builder setData(String lesson_id) {
            params.lesson_id = lesson_id;
            return this;
        }

        public GetStudentAttendParams build(){
            return params;
        }
    }

}
