/*
 * Asks for an employee's application state. getData sets the employee id and fills this class's
 * own merchant_id, which hides the inherited field, from UserInfoManager at the time of that call.
 */
package com.solrolor.hopeartsschool.data.model.params;

import com.solrolor.hopeartsschool.utils.UserInfoManager;

public class GetApplyStateParams extends BaseParams{

    public String  employee_id;
    public String merchant_id;
    public static class Builder {
        GetApplyStateParams params = new GetApplyStateParams();
        public Builder() { }
        public Builder getData(String employeeId) {
            params.merchant_id = UserInfoManager.getMerchantId();
            params.employee_id = employeeId;
            return this;
        }
        public GetApplyStateParams build() {
            return params;
        }
    }
}
