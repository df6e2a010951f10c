/*
 * Carries an outbound call request: the clue, employee and phone, plus the merchant id, platform
 * key and token read from app state inside getData.
 */
package com.solrolor.hopeartsschool.data.model.params;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.utils.UserInfoManager;

public class DialoutParams extends BaseParams {
    public String clue_id;
    public String employee_id;
    /**
     * merchant_id and platform_id here hide the BaseParams fields of the same names. getData fills
     * these copies, so they reflect state at that call rather than at construction.
     */
    public String merchant_id;
    public String phone;
    public String platform_id;
    public String token;
    public static class Builder {
        DialoutParams params = new DialoutParams();
        public Builder() {}
        public Builder getData(String employeeId,String mPhone,String clueId) {
            params.merchant_id = UserInfoManager.getMerchantId();
            params.employee_id = employeeId;
            params.platform_id = AppEnvironmentFactory.getAppModel().getPacKey();
            params.phone = mPhone;
            params.clue_id = clueId;
            params.token = UserInfoManager.getToken();
            return this;
        }
        public DialoutParams build() {
            return params;
        }
    }
}
