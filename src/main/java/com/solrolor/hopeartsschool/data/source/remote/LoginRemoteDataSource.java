/*
 * Gives the app one shared object for the remote sign-in calls: requesting a verification code,
 * checking that code, resetting the password and logging in. getInstance creates the object lazily
 * with double-checked locking. Each of the four methods passes its params unchanged to the
 * same-named method on ApiSource.getApiVersion() and returns that Observable as is. The class
 * holds no session or token state, so any required sequence, such as checking a code before
 * resetting, is up to the caller.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;
import com.solrolor.hopeartsschool.data.source.LoginDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * description:   登录
 *
 */
public class LoginRemoteDataSource extends BaseRemoteDataSource implements LoginDataSource {

    /**
     * volatile lets the unlocked check in getInstance safely see an object another thread has just
     * finished building.
     */
    private static volatile LoginRemoteDataSource instance = null;


    private LoginRemoteDataSource() {}


    /**
     * This uses double-checked locking: the first check avoids locking after initialization, and
     * the second, inside synchronized, keeps creation to a single object.
     */
    public static LoginRemoteDataSource getInstance() {
        if(instance == null) {
            synchronized(LoginRemoteDataSource.class) {
                if (instance == null)
                    instance = new LoginRemoteDataSource();
            }
        }
        return instance;
    }


    /**
     * 获取验证码
     *
     * @param params {@link GetVerifyCodeParams}
     * @return {@link GetVerifyCodeResponse}
     */
    @Override
    public Observable<GetVerifyCodeResponse> getVerifyCode(GetVerifyCodeParams params) {
        // No rate limiting or de-duplication happens here; each call forwards a new request to the
        // API object.
        return ApiSource.getApiVersion().getVerifyCode(params);
    }

    /**
     * 重置密码
     *
     * @param params {@link ResetPwdParams}
     * @return {@link ResetPwdResponse}
     */
    @Override
    public Observable<ResetPwdResponse> resetPwd(ResetPwdParams params) {
        // resetPwd does not itself check that checkCode succeeded earlier, so that ordering must
        // be enforced by the caller.
        return ApiSource.getApiVersion().resetPwd(params);
    }

    /**
     * 登录
     *
     * @param params {@link LoginParams}
     * @return {@link LoginResponse}
     */
    @Override
    public Observable<LoginResponse> login(LoginParams params) {
        // The LoginResponse is returned without being stored, so keeping any login result is the
        // caller's job.
        return ApiSource.getApiVersion().login(params);
    }

    /**
     * 忘记密码前的账号验证码验证
     *
     * @param params {@link CheckCodeParams}
     * @return {@link CheckCodeResponse}
     */
    @Override
    public Observable<CheckCodeResponse> checkCode(CheckCodeParams params) {
        // This is a straight pass-through, and its params are not validated here.
        return ApiSource.getApiVersion().checkCode(params);
    }
}
