/*
 * Declares the four login calls that LoginRepository implements. Each takes one params object and
 * returns an RxJava Observable of its own response type, so callers subscribe to get the result.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;

import io.reactivex.Observable;

/**
 * 对外提供服务
 */
public interface LoginDataSource {

    /**
     * LoginRepository's version emits exactly one GetVerifyCodeResponse or an error.
     */
    Observable<GetVerifyCodeResponse> getVerifyCode(GetVerifyCodeParams getVerifyCodeParams);

    Observable<ResetPwdResponse> resetPwd(ResetPwdParams resetPwdParams);

    Observable<LoginResponse> login(LoginParams loginParams);

    Observable<CheckCodeResponse> checkCode(CheckCodeParams checkCodeParams);

}
