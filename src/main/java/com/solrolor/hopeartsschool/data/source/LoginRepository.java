/*
 * Answers login calls by trying a local source first and a remote source second, delivering at
 * most one response per call. Each method concatenates the two sources' Observables for the same
 * params, applies RxTransformerHelper.ioToUI() to the joined stream, then keeps only the first
 * item. Both sources are singletons fetched once in getInstance and read back through fields
 * inherited from BaseRepository, so every call shares them.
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
import com.solrolor.hopeartsschool.data.source.local.LoginLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.LoginRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class LoginRepository extends BaseRepository<LoginLocalDataSource, LoginRemoteDataSource> implements LoginDataSource {

    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees the fully built
     * repository.
     */
    public volatile static LoginRepository instance = null;

    /**
     * Double-checked locking: the unlocked check avoids the lock after creation, and the second
     * check inside it stops two racing threads from each constructing a repository.
     */
    public static LoginRepository getInstance() {
        if (instance == null) {
            synchronized (LoginRepository.class) {
                if (instance == null) {
                    instance = new LoginRepository(LoginLocalDataSource.getInstance(), LoginRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Protected, so from outside this package only a subclass can construct one. The two sources
     * go to BaseRepository, whose localDataSource and remoteDataSource fields the methods below
     * use.
     */
    protected LoginRepository(LoginLocalDataSource localDataSource, LoginRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    @Override
    public Observable<GetVerifyCodeResponse> getVerifyCode(GetVerifyCodeParams getVerifyCodeParams) {
        // concat subscribes to the remote Observable only after the local one completes, so if
        // local emits first, firstOrError takes that item and the remote is never subscribed. A
        // local error ends the stream without trying remote, and if neither side emits,
        // firstOrError fails with NoSuchElementException.
        return Observable.concat(
                localDataSource.getVerifyCode(getVerifyCodeParams),
                remoteDataSource.getVerifyCode(getVerifyCodeParams).doOnNext(new Consumer<GetVerifyCodeResponse>() {
                    @Override
                    public void accept(GetVerifyCodeResponse getVerifyCodeResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<ResetPwdResponse> resetPwd(ResetPwdParams resetPwdParams) {
        return Observable.concat(
                localDataSource.resetPwd(resetPwdParams),
                remoteDataSource.resetPwd(resetPwdParams).doOnNext(new Consumer<ResetPwdResponse>() {
                    @Override
                    public void accept(ResetPwdResponse resetPwdResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<LoginResponse> login(LoginParams loginParams) {
        return Observable.concat(
                localDataSource.login(loginParams),
                remoteDataSource.login(loginParams).doOnNext(new Consumer<LoginResponse>() {
                    @Override
                    public void accept(LoginResponse loginResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<CheckCodeResponse> checkCode(CheckCodeParams checkCodeParams) {
        return Observable.concat(
                localDataSource.checkCode(checkCodeParams),
                remoteDataSource.checkCode(checkCodeParams).doOnNext(new Consumer<CheckCodeResponse>() {
                    @Override
                    public void accept(CheckCodeResponse checkCodeResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }
}
