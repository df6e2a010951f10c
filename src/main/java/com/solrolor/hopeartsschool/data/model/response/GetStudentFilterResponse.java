/*
 * Both lists are plain FilterBean options. @SerializedName makes Gson read the reply key status
 * into statusX.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 补课学员筛选条件：班级与类型。
 */
public class GetStudentFilterResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<FilterBean> goods;
        @SerializedName("status")
        public List<FilterBean> statusX;
    }
}
