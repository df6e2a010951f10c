/*
 * Holds an employee id, a date range, a type and paging as strings, plus a campus id list. setData
 * fills all of them on the instance the Builder creates.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

/**
 * 描述: 接通量
 */

public class GetMarketBriefingVolumeParams extends BaseParams {
    String employee_id, start_date, end_date, type, curr_page, page_size;

    List<String> campus_id;

    public GetMarketBriefingVolumeParams() {

    }

    public static class Builder {
        GetMarketBriefingVolumeParams params;

        public Builder() {
            params = new GetMarketBriefingVolumeParams();
        }

        /**
         * All fields are reassigned together. The campus list is the caller's own object, so
         * mutating it later alters these params.
         */
        public Builder setData(String employee_id, String start_date, String end_date, String type, List<String> campus_id, String curr_page,String page_size) {
            params.employee_id = employee_id;
            params.start_date = start_date;
            params.end_date = end_date;
            params.type = type;
            params.campus_id = campus_id;
            params.curr_page=curr_page;
            params.page_size=page_size;
            return this;

        }

        public GetMarketBriefingVolumeParams build() {
            return params;
        }
    }
}
