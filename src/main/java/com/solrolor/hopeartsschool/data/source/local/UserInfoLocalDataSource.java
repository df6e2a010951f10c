/*
 * Gives the user info contract a single local implementation, created lazily by getInstance. Its
 * modifyPhone and modifyUserInfo methods return Observables that complete without an item, and
 * they neither read params nor store anything.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.source.UserInfoDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * description ：用户信息管理local数据层，实现系列接口
 * project name：HopeArtsSchool
 */
public class UserInfoLocalDataSource extends BaseLocalDataSource implements UserInfoDataSource{

    private UserInfoLocalDataSource(){}

    /**
     * Volatile for safe publication of the lazily created instance across threads.
     */
    private static volatile UserInfoLocalDataSource instance = null;

    public static UserInfoLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (UserInfoLocalDataSource.class) {
                // Rechecked inside the lock so that simultaneous first calls still yield exactly
                // one object.
                if (instance == null) {
                    instance = new UserInfoLocalDataSource();
                }
            }
        }
        return instance;
    }


    @Override
    public Observable<ModifyPhoneResponse> modifyPhone(ModifyPhoneParams params) {
        return Observable.create(new ObservableOnSubscribe<ModifyPhoneResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ModifyPhoneResponse> emitter) throws Exception {
                // No phone number is changed here; each subscriber simply receives onComplete.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<ModifyUserInfoResponse> modifyUserInfo(ModifyUserInfoParams params) {
        return Observable.create(new ObservableOnSubscribe<ModifyUserInfoResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ModifyUserInfoResponse> emitter) throws Exception {
                // The same holds for modifyUserInfo: no ModifyUserInfoResponse, only completion.
                emitter.onComplete();
            }
        });
    }
}
