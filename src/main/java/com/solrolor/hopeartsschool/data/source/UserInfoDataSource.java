/*
 * Declares the two user-profile update calls, each taking a params object and returning an RxJava
 * Observable of its response; UserInfoRepository implements it and calls the same methods on its
 * local and remote sources.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;

import io.reactivex.Observable;

/**
 * 描述：用户接口
 * <p>
 **/
public interface UserInfoDataSource {
    Observable<ModifyPhoneResponse> modifyPhone(ModifyPhoneParams phoneParams);

    Observable<ModifyUserInfoResponse> modifyUserInfo(ModifyUserInfoParams params);

}
