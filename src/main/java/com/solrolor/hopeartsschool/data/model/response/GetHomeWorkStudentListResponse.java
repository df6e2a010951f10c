/*
 * Holds the students listed under a homework task under result.data. Each has id, name, avatar,
 * answer_id, a read flag and a status.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类描述:老师点评列表
 */

public class GetHomeWorkStudentListResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public List<Data> data;

        public static class Data {

            public String student_id;
            /**
             * The annotation binds the JSON key status to the Java field statusX.
             */
            @SerializedName("status")
            public String statusX;
            /**
             * answer_id identifies the student's answer, while is_read is a String flag compared
             * by text, not a boolean.
             */
            public String answer_id;
            public String name;
            public String is_read;
            public String avatar;

        }
    }
}
