/*
 * Wraps one lesson in result.data by reusing GetAuditionLessonResponse's DataBean type, so a
 * change to that type changes this reply too.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetLatestLessonResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public GetAuditionLessonResponse.ResultBean.DataBean data;
    }
}
