/*
 * Holds a class's work items under result.data. Each GoodsWork, an SModel, carries id, url,
 * goods_id, name, lesson and count.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * 类描述:获取班级作品列表
 */

public class GetGoodsWorkListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<GoodsWork> data;

        public static class GoodsWork extends SModel{

            public String id;
            public String url;
            public String goods_id;
            public String name;
            public String lesson;
            /**
             * count and lesson are Strings, so sorting by them compares text, where "10" sorts
             * before "9", unless they are parsed first.
             */
            public String count;
        }
    }
}
