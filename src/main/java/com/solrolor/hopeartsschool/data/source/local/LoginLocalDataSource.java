/*
 * Provides the local side of the login contract as one lazily created shared object, reached
 * through getInstance. Each of its four calls (getVerifyCode, resetPwd, login and checkCode)
 * returns a cold Observable that completes with no item and ignores params. No credentials or
 * codes are kept here.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;
import com.solrolor.hopeartsschool.data.source.LoginDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * description ：用户登录相关local数据层，实现系列接口
 * project name：HopeArtsSchool
 */
public class LoginLocalDataSource extends BaseLocalDataSource implements LoginDataSource{

    /**
     * The private constructor forces all access through getInstance.
     */
    private LoginLocalDataSource(){}

    /**
     * Volatile is needed for the unlocked null check in getInstance to be correct under the Java
     * memory model.
     */
    private static volatile LoginLocalDataSource instance = null;

    public static LoginLocalDataSource getInstance() {
        if (instance == null) {
            // Locks on the class object, so concurrent first calls run here one at a time and only
            // one of them constructs the instance.
            synchronized (LoginLocalDataSource.class) {
                if (instance == null) {
                    instance = new LoginLocalDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<GetVerifyCodeResponse> getVerifyCode(GetVerifyCodeParams params) {
        return Observable.create(new ObservableOnSubscribe<GetVerifyCodeResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetVerifyCodeResponse> emitter) throws Exception {
                // Nothing is sent or generated; each subscriber just gets onComplete.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<ResetPwdResponse> resetPwd(ResetPwdParams params) {
        return Observable.create(new ObservableOnSubscribe<ResetPwdResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ResetPwdResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<LoginResponse> login(LoginParams params) {
        return Observable.create(new ObservableOnSubscribe<LoginResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<LoginResponse> emitter) throws Exception {
                // Login yields no LoginResponse from this source, so a downstream map over the
                // item never runs; with firstOrError, the subscriber would get an error instead.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<CheckCodeResponse> checkCode(CheckCodeParams params) {
        return Observable.create(new ObservableOnSubscribe<CheckCodeResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<CheckCodeResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
    }
}
