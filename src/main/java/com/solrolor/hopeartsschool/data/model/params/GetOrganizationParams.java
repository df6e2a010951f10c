/*
 * Fills a conditions map for an organization lookup. The Builder creates the map, and without
 * initConditions it stays empty.
 */
package com.solrolor.hopeartsschool.data.model.params;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.utils.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

public class GetOrganizationParams extends BaseParams {
    public Map<String, String> conditions;

    public GetOrganizationParams() {

    }

    public static class Builder {
        GetOrganizationParams params;

        public Builder() {
            params = new GetOrganizationParams();
            params.conditions = new HashMap<>();
        }

        public Builder initConditions(String department_id) {
            // isEmpty covers both null and "", so the department key is left out rather than
            // stored blank.
            if (!TextUtils.isEmpty(department_id)) {
                params.conditions.put("department_id", department_id);
            }
            params.conditions.put("merchant_id", UserInfoManager.getMerchantId());
            // brand_id is the inherited field's value at this moment; reassigning that field later
            // does not update the map.
            params.conditions.put("brand_id", params.brand_id);
            return this;
        }


        public GetOrganizationParams build() {
            return params;
        }
    }

}
