/*
 * Five FilterBean lists read straight from the reply. A key missing from the reply leaves its list
 * null.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 线索筛选条件：来源分类、渠道、状态、试听情况、负责人。
 */
public class SearchConditionResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<FilterBean> classification;
        public List<FilterBean> channel;
        public List<FilterBean> status;
        public List<FilterBean> hear;
        public List<FilterBean> liabler;
    }
}
