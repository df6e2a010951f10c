/*
 * Holds the same seven filters as ClassStudentNumListParams: an employee, a date range, a list of
 * campuses and paging. Type 1 means class and type 2 means lesson. setData fills them in field
 * order, and build returns the object.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class ExaminationNumListParams extends BaseParams {
    String employee_id;//	登录用户的id
    String start_date; //开始日期

    String end_date; //结束日期
    String type; //类型：1班级 2课次
    List<String> campus_id; //校区id
    /**
     * Paging values arrive already as strings, so the caller formats the numbers.
     */
    String curr_page; //页码
    String page_size; //页的数量

    public static class Builder {
        ExaminationNumListParams params = new ExaminationNumListParams();

        public Builder() {
        }

        public Builder setData(String employee_id,
                               String start_date,
                               String end_date,
                               String type,
                               List<String> campus_id,
                               String curr_page,
                               String page_size) {

            params.employee_id = employee_id;
            params.start_date = start_date;
            params.end_date = end_date;
            params.type = type;
            // The campus list is stored without copying.
            params.campus_id = campus_id;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;
        }

        public ExaminationNumListParams build() {
            return params;
        }
    }
}
