/*
 * Gathers every field of a homework assignment, twelve strings plus the student_id and file lists,
 * in one Builder.setData call and returns it from build.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

/**
 * 布置作业 的 参数实体类
 */

public class SaveHomeworkParams extends BaseParams {
    String merchant_id,platform_id,employee_id,lesson_id,goods_id,homework_name,content,deadline,audio_url,audio_duration,video_url,video_duration;
    List<String> student_id,file;


    public static class Builder {

        SaveHomeworkParams params = new SaveHomeworkParams();

        /**
         * The argument order differs from the field order: the two lists come after deadline and
         * before the audio and video fields, so check positions when editing callers.
         */
        public Builder setData(String merchant_id,String platform_id,String employee_id,String lesson_id,String goods_id,String homework_name,
                               String content,String deadline,List<String> student_id,List<String> file,String audio_url,String audio_duration,
                               String video_url,String video_duration) {

            params.merchant_id = merchant_id;
            params.platform_id = platform_id;
            params.employee_id = employee_id;
            params.lesson_id = lesson_id;
            params.goods_id = goods_id;
            params.homework_name = homework_name;
            params.content = content;
            params.deadline = deadline;
            params.audio_url = audio_url;
            params.audio_duration = audio_duration;
            params.video_url = video_url;
            params.video_duration = video_duration;
            // Both lists are stored by reference rather than copied, so later edits to them by the
            // caller show up here; the durations stay strings.
            params.student_id = student_id;
            params.file = file;

            return this;
        }


        public SaveHomeworkParams build() {
            return params;
        }
    }

}
