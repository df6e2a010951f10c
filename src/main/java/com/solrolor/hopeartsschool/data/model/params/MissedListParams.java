/*
 * Gathers status, date range, goods, student name and paging filters into one object with
 * Builder.setData, and build returns it.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 获取缺课列表   的 参数实体类
 */

public class MissedListParams extends BaseParams {

    String status,// 课程状态
            start_time,// 开始时间
            end_time,// 结束时间
            goods_id,// 商品编号
            name,// 学生名
            curr_page,// 当前页数
            page_size,// 每页条数
            employee_id;// 用户ID

    public static class Builder {

        /**
         * build returns this one instance each time, so a fresh Builder is needed for each
         * independent query.
         */
        MissedListParams params = new MissedListParams();

        /**
         * The arguments come in the order employee_id, keyword, status, start_time, end_time,
         * goods_id, curr_page, page_size; keyword goes into name, and the paging values stay
         * strings.
         */
        public MissedListParams.Builder setData(String employee_id, String keyword, String status, String start_time, String end_time, String goods_id, String curr_page, String page_size) {

            params.employee_id = employee_id;
            params.name = keyword;
            params.status = status;
            params.start_time = start_time;
            params.end_time = end_time;
            params.goods_id = goods_id;
            params.curr_page = curr_page;
            params.page_size = page_size;

            return this;
        }


        public MissedListParams build() {
            return params;
        }
    }
}
