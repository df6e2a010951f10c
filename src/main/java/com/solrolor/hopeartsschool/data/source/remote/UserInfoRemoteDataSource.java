/*
 * Gives the app one shared object for two remote account calls: changing the phone number and
 * changing the logged-in user's details. getInstance creates it lazily with double-checked
 * locking. Each method forwards its params unchanged to the same-named method on
 * ApiSource.getApiVersion() and returns the Observable directly.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.source.UserInfoDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * description:   用户信息
 *
 */
public class UserInfoRemoteDataSource extends BaseRemoteDataSource implements UserInfoDataSource {



    /**
     * volatile is needed so the unlocked check in getInstance never sees a partly published
     * object.
     */
    private static volatile UserInfoRemoteDataSource instance = null;


    private UserInfoRemoteDataSource() {}


    /**
     * The outer check avoids locking after the first call. The inner check under the class lock
     * stops a second object from being created.
     */
    public static UserInfoRemoteDataSource getInstance() {
        if(instance == null) {
            synchronized(UserInfoRemoteDataSource.class) {
                if (instance == null)
                    instance = new UserInfoRemoteDataSource();
            }
        }
        return instance;
    }


    /**
     * 更换手机号
     *
     * @param params {@link ModifyPhoneParams}
     * @return {@link ModifyPhoneResponse}
     */
    @Override
    public Observable<ModifyPhoneResponse> modifyPhone(ModifyPhoneParams params) {
        // The phone change is forwarded as given, with no format check made here.
        return ApiSource.getApiVersion().modifyPhone(params);
    }

    /**
     * 修改登录用户信息
     *
     * @param params {@link ModifyUserInfoParams}
     * @return {@link ModifyUserInfoResponse}
     */
    @Override
    public Observable<ModifyUserInfoResponse> modifyUserInfo(ModifyUserInfoParams params) {
        // No local copy of the user's details is updated here; the response goes straight back to
        // the caller.
        return ApiSource.getApiVersion().modifyUserInfo(params);
    }
}
