/*
 * Groups request values into two string maps, filter conditions and paging info. The Builder
 * constructor creates both maps so setData and pageInfo can put into them; an instance made with
 * the bare constructor leaves both null.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.HashMap;
import java.util.Map;

public class GetHomeworksParams extends BaseParams {

    public Map<String, String> conditions;
    public Map<String, String> page_infos;

    public GetHomeworksParams() {

    }

    public static class Builder {
        GetHomeworksParams params;

        public Builder() {
            params = new GetHomeworksParams();
            params.conditions = new HashMap<>();
            params.page_infos = new HashMap<>();
        }

        /**
         * Puts four keys. A second call overwrites the same keys, and null values are stored as
         * given because HashMap allows them.
         */
        public Builder setData(String merchant_id, String platform_id,String employee_id,String status) {
            params.conditions.put("status",status);
            params.conditions.put("platform_id", platform_id);
            params.conditions.put("merchant_id", merchant_id);
            params.conditions.put("employee_id", employee_id);
            return this;
        }
        /**
         * Numbers become strings by concatenation: 1 and 10 give "1" and "10".
         */
        public Builder pageInfo(int curr_page,int page_size){
            params.page_infos.put("curr_page",curr_page+"");
            params.page_infos.put("page_size",page_size+"");
            return this;
        }

        public GetHomeworksParams build() {
            return params;
        }
    }

}
