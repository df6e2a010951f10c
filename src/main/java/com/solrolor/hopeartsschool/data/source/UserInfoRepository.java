/*
 * Serves the user-profile updates as a lazily created singleton that pairs a local and a remote
 * source. Each call concatenates the local Observable ahead of the remote one, applies the
 * RxTransformerHelper ioToUI transformer, and keeps only the first response emitted.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.source.local.UserInfoLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.UserInfoRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class UserInfoRepository extends BaseRepository<UserInfoLocalDataSource,UserInfoRemoteDataSource>
        implements UserInfoDataSource{
    /**
     * Volatile so a thread reading it outside the lock sees a fully built repository.
     */
    public static volatile UserInfoRepository instance = null;
    public static UserInfoRepository getInstance() {

        // The outer check skips locking once the instance is built; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (UserInfoRepository.class) {
                if (instance == null) {
                    instance = new UserInfoRepository(
                            UserInfoLocalDataSource.getInstance(),
                            UserInfoRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Hands both sources to BaseRepository, whose localDataSource and remoteDataSource fields the
     * methods below use.
     */
    protected UserInfoRepository(UserInfoLocalDataSource localDataSource, UserInfoRemoteDataSource userLoginRemoteDataSource) {
        super(localDataSource,userLoginRemoteDataSource);
    }

    @Override
    public Observable<ModifyPhoneResponse> modifyPhone(ModifyPhoneParams phoneParams) {
        // concat subscribes to the remote call only after the local Observable completes; if both
        // complete empty, firstOrError signals NoSuchElementException instead of a response.
        return Observable.concat(
                localDataSource.modifyPhone(phoneParams),
                remoteDataSource.modifyPhone(phoneParams).doOnNext(
                        new Consumer<ModifyPhoneResponse>() {
                            @Override
                            public void accept(ModifyPhoneResponse modifyPhoneResponse) throws Exception {

                            }
                        }
                )
        ).compose(RxTransformerHelper.<ModifyPhoneResponse>ioToUI()).firstOrError().toObservable();


    }

    @Override
    public Observable<ModifyUserInfoResponse> modifyUserInfo(ModifyUserInfoParams params) {
        // If the local source emits a response first, firstOrError takes it and disposes the
        // chain, so the remote request is never subscribed.
        return Observable.concat(
                localDataSource.modifyUserInfo(params),
                remoteDataSource.modifyUserInfo(params).doOnNext(
                        new Consumer<ModifyUserInfoResponse>() {
                            @Override
                            public void accept(ModifyUserInfoResponse modifyPhoneResponse) throws Exception {

                            }
                        }
                )
        ).compose(RxTransformerHelper.<ModifyUserInfoResponse>ioToUI()).firstOrError().toObservable();

    }
}
