/*
 * Builds a homework answer update in which the audio url and duration are nested in a map under
 * the keys "url" and "duration", while the other values are flat private fields.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新作业答案 的 参数实体类
 */

public class UpdateAnswerParams extends BaseParams {
    private String merchant_id, platform_id, answer_id, comment, score, employee_id;

    private Map<String, String> audio;


    public static class Builder {

        UpdateAnswerParams params = new UpdateAnswerParams();

        /**
         * The map is created here so that getData can put entries into it without checking for
         * null.
         */
        public Builder() {
            params.audio = new HashMap<>();
        }

        /**
         * getData writes rather than reads: it sets all six fields and both map entries, and
         * calling it again overwrites every one of them.
         */
        public UpdateAnswerParams.Builder getData(String merchant_id, String platform_id, String answer_id, String comment, String score, String employee_id, String audio_url, String audio_duration) {

            params.answer_id = answer_id;
            params.merchant_id = merchant_id;
            params.platform_id = platform_id;
            params.comment = comment;
            params.score = score;
            params.employee_id = employee_id;
            params.audio.put("url", audio_url);
            params.audio.put("duration", audio_duration);

            return this;
        }


        public UpdateAnswerParams build() {
            return params;
        }
    }
}
