/*
 * Holds one homework's details under result.data: its text, id, lesson name, deadline and name,
 * plus lists of video clips, audio clips and image strings.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetHomeworkResponse extends BaseResponse {

    public Result result;

    public static class Result {
        public Result.Data data;

        public static class Data {

            public String content;
            public String id;
            public String lesson_name;
            public String deadline;
            public String name;
            /**
             * Video and Audio have the same two fields but are distinct types, so a list of one
             * cannot be assigned to the other.
             */
            public List<Video> video;
            public List<Audio> audio;
            public List<String> imgs;

            public static class Video {
                public String url;
                public String duration;
            }

            public static class Audio {
                public String url;
                public String duration;
            }
        }
    }
}
