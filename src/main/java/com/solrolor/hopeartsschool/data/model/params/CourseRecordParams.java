/*
 * Queries course records for an employee on one date at one campus, with paging set separately:
 * setData fills the filters and pageInfo fills the page.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class CourseRecordParams extends BaseParams {

    String employee_id; //登录用户的id

    String open_date; //上课日期

    String campus_id; //校区id

    String curr_page; // 页码

    String page_size; // 页的数量


    public static class Builder {
        CourseRecordParams params = new CourseRecordParams();

        public Builder() { }

        public Builder setData(String employee_id, String open_date, String campus_id) {
            params.employee_id = employee_id;
            params.open_date = open_date;
            params.campus_id = campus_id;
            return this;
        }

        /**
         * pageInfo turns the ints into text, so currPage 2 and pageSize 20 become "2" and "20"; if
         * it is not called, both stay null.
         */
        public Builder pageInfo(int currPage, int pageSize){
            params.curr_page = String.valueOf(currPage);
            params.page_size = String.valueOf(pageSize);
            return this;
        }

        public CourseRecordParams build() {
            return params;
        }
    }
}
