/*
 * Serves the ten RongIm calls through one repeated pattern: it concats the local source's
 * Observable with the remote source's, passes the joined stream through
 * RxTransformerHelper.ioToUI(), and keeps the first item with firstOrError. A response from local
 * therefore short-circuits the remote one, and a call that gets no item from either side ends in
 * an error. The single shared instance holds both sources, taken from their own getInstance
 * methods, for as long as it lives.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.EditMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetGroupListParams;
import com.solrolor.hopeartsschool.data.model.params.GetMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetOrganizationParams;
import com.solrolor.hopeartsschool.data.model.params.GetRongTokenParams;
import com.solrolor.hopeartsschool.data.model.params.GetSystemMessageParams;
import com.solrolor.hopeartsschool.data.model.params.GetUnreadTotalParams;
import com.solrolor.hopeartsschool.data.model.params.QueryGroupUserParams;
import com.solrolor.hopeartsschool.data.model.params.SynGroupUserParams;
import com.solrolor.hopeartsschool.data.model.response.AddMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.EditMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRongTokenResponse;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.data.model.response.GetUnreadTotalResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.data.model.response.SynGroupUserResponse;
import com.solrolor.hopeartsschool.data.source.local.RongImLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.RongImRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class RongImRepository extends BaseRepository<RongImLocalDataSource, RongImRemoteDataSource> implements RongImDataSource {

    /**
     * Null until the first getInstance call; volatile so the unlocked read in getInstance never
     * sees a half-built repository.
     */
    public volatile static RongImRepository instance = null;

    /**
     * The lock is taken only while instance is null. The inner re-check means a thread that waited
     * on the lock returns the object the first thread built instead of replacing it.
     */
    public static RongImRepository getInstance() {
        if (instance == null) {
            synchronized (RongImRepository.class) {
                if (instance == null) {
                    instance = new RongImRepository(RongImLocalDataSource.getInstance(), RongImRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Protected. The local and remote sources are handed to BaseRepository and read back below as
     * the inherited localDataSource and remoteDataSource fields.
     */
    protected RongImRepository(RongImLocalDataSource localDataSource, RongImRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    @Override
    public Observable<GetSystemMessageResponse> getSystemMessage(GetSystemMessageParams getSystemMessageParams) {
        // Example: local emits response A and completes. concat passes A on, firstOrError ends
        // with A, and the remote Observable built on the next line is never subscribed.
        return Observable.concat(
                localDataSource.getSystemMessage(getSystemMessageParams),
                remoteDataSource.getSystemMessage(getSystemMessageParams).doOnNext(new Consumer<GetSystemMessageResponse>() {
                    @Override
                    public void accept(GetSystemMessageResponse getSystemMessageResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<GetUnreadTotalResponse> getUnreadTotal(GetUnreadTotalParams getUnreadTotalParams) {
        // Example: local completes with no item, so concat subscribes to remote. Remote emits B,
        // and the caller receives B followed by completion.
        return Observable.concat(
                localDataSource.getUnreadTotal(getUnreadTotalParams),
                remoteDataSource.getUnreadTotal(getUnreadTotalParams).doOnNext(new Consumer<GetUnreadTotalResponse>() {
                    @Override
                    public void accept(GetUnreadTotalResponse getUnreadTotalResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams getRongTokenParams) {
        // A local error is passed straight through: concat stops there, remote is not tried, and
        // the caller gets that error instead of a token.
        return Observable.concat(
                localDataSource.getRongToken(getRongTokenParams),
                remoteDataSource.getRongToken(getRongTokenParams).doOnNext(new Consumer<GetRongTokenResponse>() {
                    @Override
                    public void accept(GetRongTokenResponse getRongTokenResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<GetMyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams getMyAcquaintancesParams) {
        // If local completes empty and remote then errors, the remote error is what the caller
        // receives.
        return Observable.concat(
                localDataSource.getMyAcquaintances(getMyAcquaintancesParams),
                remoteDataSource.getMyAcquaintances(getMyAcquaintancesParams).doOnNext(new Consumer<GetMyAcquaintancesResponse>() {
                    @Override
                    public void accept(GetMyAcquaintancesResponse getMyAcquaintancesResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams editMyAcquaintancesParams) {
        // remoteDataSource.editMyAcquaintances runs at assembly time on every call, since its
        // result is an argument to concat; only the subscription is deferred.
        return Observable.concat(
                localDataSource.editMyAcquaintances(editMyAcquaintancesParams),
                remoteDataSource.editMyAcquaintances(editMyAcquaintancesParams).doOnNext(new Consumer<EditMyAcquaintancesResponse>() {
                    @Override
                    public void accept(EditMyAcquaintancesResponse editMyAcquaintancesResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<GetGroupListResponse> getGroupList(GetGroupListParams getGroupListParams) {
        // Should the local source emit two items, firstOrError keeps the first and disposes the
        // stream, so the second item and the remote source are both skipped.
        return Observable.concat(
                localDataSource.getGroupList(getGroupListParams),
                remoteDataSource.getGroupList(getGroupListParams).doOnNext(new Consumer<GetGroupListResponse>() {
                    @Override
                    public void accept(GetGroupListResponse getGroupListResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<GetOrganizationResponse> getOrganization(GetOrganizationParams getOrganizationParams) {
        // The transformer is applied to the joined stream before firstOrError, so it wraps local
        // and remote emissions alike.
        return Observable.concat(
                localDataSource.getOrganization(getOrganizationParams),
                remoteDataSource.getOrganization(getOrganizationParams).doOnNext(new Consumer<GetOrganizationResponse>() {
                    @Override
                    public void accept(GetOrganizationResponse getOrganizationResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<AddMyAcquaintancesResponse> addMyAcquaintances(AddMyAcquaintancesParams addMyAcquaintancesParams) {
        // Each subscription to the returned Observable runs the lookup again from the local
        // source; this repository keeps no result between subscriptions.
        return Observable.concat(
                localDataSource.addMyAcquaintances(addMyAcquaintancesParams),
                remoteDataSource.addMyAcquaintances(addMyAcquaintancesParams).doOnNext(new Consumer<AddMyAcquaintancesResponse>() {
                    @Override
                    public void accept(AddMyAcquaintancesResponse addMyAcquaintancesResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams queryGroupUserParams) {
        // With both sources empty, firstOrError turns plain completion into NoSuchElementException
        // for the caller.
        return Observable.concat(
                localDataSource.queryGroupUser(queryGroupUserParams),
                remoteDataSource.queryGroupUser(queryGroupUserParams).doOnNext(new Consumer<QueryGroupUserResponse>() {
                    @Override
                    public void accept(QueryGroupUserResponse queryGroupUserResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }

    @Override
    public Observable<SynGroupUserResponse> synGroupUser(SynGroupUserParams synGroupUserParams) {
        // Like the other nine methods, this yields at most one SynGroupUserResponse. toObservable
        // wraps the Single from firstOrError back into an Observable to match RongImDataSource.
        return Observable.concat(
                localDataSource.synGroupUser(synGroupUserParams),
                remoteDataSource.synGroupUser(synGroupUserParams).doOnNext(new Consumer<SynGroupUserResponse>() {
                    @Override
                    public void accept(SynGroupUserResponse synGroupUserResponse) throws Exception {

                    }
                })
        ).compose(RxTransformerHelper.ioToUI()).firstOrError().toObservable();
    }
}
