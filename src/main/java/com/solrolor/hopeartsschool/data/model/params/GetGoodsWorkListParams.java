/*
 * Holds merchant and employee ids plus a date type and start and end dates, all strings set
 * together by setData. Values are stored exactly as passed, with no check linking the dates to the
 * type or to each other, and build returns the Builder's single instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetGoodsWorkListParams extends BaseParams {
    String merchant_id, employee_id, date_type, start_date, end_date;

    public GetGoodsWorkListParams() {

    }

    public static class Builder {
        GetGoodsWorkListParams params;

        public Builder() {
            params = new GetGoodsWorkListParams();
        }

        public Builder setData(String merchant_id, String employee_id, String date_type, String start_date, String end_date) {
            params.merchant_id = merchant_id;
            params.employee_id = employee_id;
            params.date_type = date_type;
            params.start_date = start_date;
            params.end_date = end_date;
            return this;
        }

        public GetGoodsWorkListParams build() {
            return params;
        }
    }
}
