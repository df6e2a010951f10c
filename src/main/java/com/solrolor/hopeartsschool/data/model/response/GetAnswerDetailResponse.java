/*
 * Holds one answer's details. Each audio, comment audio and video item is a duration/url pair,
 * alongside text content, score, comment and an image URL list.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述: 作答详情
 */

public class GetAnswerDetailResponse extends BaseResponse {

    public Result result;

    public static class Result {

        public Data data;

        public static class Data {

            public String content;
            public Audio audio;
            public CommentAudio comment_audio;
            public Video video;
            /**
             * score is a String, so a grade like "85" must be parsed, and an absent score stays
             * null rather than 0.
             */
            public String score;
            public String comment;
            public String id;
            public List<String> img;

            /**
             * Audio, CommentAudio and Video have the same two fields but are distinct types, so
             * code cannot pass one where another is expected without copying the fields.
             */
            public static class Audio {

                public String duration;
                public String url;
            }

            public static class CommentAudio {

                public String duration;
                public String url;
            }

            public static class Video {

                public String duration;
                public String url;
            }
        }
    }
}
