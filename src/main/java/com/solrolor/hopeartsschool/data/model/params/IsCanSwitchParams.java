/*
 * Holds a lesson id and the is_originlesson flag as text; Builder.setData assigns both, and build
 * returns the instance the builder created.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 是否能还课 / 调课 的 参数实体类
 */

public class IsCanSwitchParams extends BaseParams {
    String lesson_id, is_originlesson;


    public static class Builder {

        IsCanSwitchParams params = new IsCanSwitchParams();

        public IsCanSwitchParams.Builder setData(String lesson_id, String is_originlesson) {


            params.lesson_id = lesson_id;
            // The flag is stored as a String and passed through unchanged, with no check on its
            // value.
            params.is_originlesson = is_originlesson;


            return this;
        }


        public IsCanSwitchParams build() {
            return params;
        }
    }
}
