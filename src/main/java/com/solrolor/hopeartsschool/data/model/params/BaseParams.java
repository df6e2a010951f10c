/*
 * Gives every request object the merchant id, platform key and current brand id, read from user
 * and app state when the object is constructed; the brand id is null when no brand is selected.
 */
package com.solrolor.hopeartsschool.data.model.params;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.data.model.SysParams;

public class BaseParams extends SysParams {


    public String merchant_id = UserInfoManager.getMerchantId();

    public String platform_id = AppEnvironmentFactory.getAppModel().getPacKey();

    public String brand_id = UserInfoManager.getNowBrand() != null ?
            UserInfoManager.getNowBrand().getId() : null;

}
