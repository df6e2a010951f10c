/*
 * Implements RongImDataSource locally as one shared, lazily built object. Its ten methods run from
 * getSystemMessage, getUnreadTotal and getRongToken through the acquaintance, group and
 * organisation calls to queryGroupUser and synGroupUser. Each hands back an Observable whose
 * subscribe body only calls onComplete. No method reads params and no fields are kept, so every
 * call and every subscription ends the same way, with an empty sequence.
 */
package com.solrolor.hopeartsschool.data.source.local;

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
import com.solrolor.hopeartsschool.data.source.RongImDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

/**
 * description ：融云IM相关local数据层，实现系列接口
 * project name：HopeArtsSchool
 */
public class RongImLocalDataSource extends BaseLocalDataSource implements RongImDataSource{

    /**
     * Private, so instances come only from getInstance.
     */
    private RongImLocalDataSource(){}

    /**
     * Volatile guarantees that a non-null value read outside the lock refers to a fully built
     * object.
     */
    private static volatile RongImLocalDataSource instance = null;

    public static RongImLocalDataSource getInstance() {
        // The first, unlocked check keeps repeated calls cheap once the instance exists.
        if (instance == null) {
            synchronized (RongImLocalDataSource.class) {
                // The second check under the class lock stops a thread that lost the race from
                // creating a second object.
                if (instance == null) {
                    instance = new RongImLocalDataSource();
                }
            }
        }
        // Every caller, on any thread, receives the same reference.
        return instance;
    }


    @Override
    public Observable<GetSystemMessageResponse> getSystemMessage(GetSystemMessageParams params) {
        // Built per subscription: nothing runs until something subscribes to the returned
        // Observable.
        return Observable.create(new ObservableOnSubscribe<GetSystemMessageResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetSystemMessageResponse> emitter) throws Exception {
                // No system messages are emitted; a subscriber gets completion only.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetUnreadTotalResponse> getUnreadTotal(GetUnreadTotalParams params) {
        return Observable.create(new ObservableOnSubscribe<GetUnreadTotalResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetUnreadTotalResponse> emitter) throws Exception {
                // No unread count is produced, so a caller cannot read a total such as zero from
                // this source; it receives no item at all.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams params) {
        return Observable.create(new ObservableOnSubscribe<GetRongTokenResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetRongTokenResponse> emitter) throws Exception {
                // A subscriber waiting on getRongToken gets completion and nothing else.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetMyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams params) {
        return Observable.create(new ObservableOnSubscribe<GetMyAcquaintancesResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetMyAcquaintancesResponse> emitter) throws Exception {
                // The acquaintance list query completes empty for any params.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams params) {
        return Observable.create(new ObservableOnSubscribe<EditMyAcquaintancesResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<EditMyAcquaintancesResponse> emitter) throws Exception {
                // Edits are not applied anywhere; completion is the only signal.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetGroupListResponse> getGroupList(GetGroupListParams params) {
        return Observable.create(new ObservableOnSubscribe<GetGroupListResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetGroupListResponse> emitter) throws Exception {
                // Group list lookups return nothing before completing.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<GetOrganizationResponse> getOrganization(GetOrganizationParams params) {
        return Observable.create(new ObservableOnSubscribe<GetOrganizationResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<GetOrganizationResponse> emitter) throws Exception {
                // Organisation data is never emitted; subscribers see an empty sequence.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<AddMyAcquaintancesResponse> addMyAcquaintances(AddMyAcquaintancesParams params) {
        return Observable.create(new ObservableOnSubscribe<AddMyAcquaintancesResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<AddMyAcquaintancesResponse> emitter) throws Exception {
                // Adding an acquaintance stores nothing and reports only completion.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams params) {
        return Observable.create(new ObservableOnSubscribe<QueryGroupUserResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<QueryGroupUserResponse> emitter) throws Exception {
                // queryGroupUser completes without a QueryGroupUserResponse, regardless of params.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<SynGroupUserResponse> synGroupUser(SynGroupUserParams params) {
        return Observable.create(new ObservableOnSubscribe<SynGroupUserResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<SynGroupUserResponse> emitter) throws Exception {
                // synGroupUser, like the rest, calls onComplete once per subscription and emits no
                // item.
                emitter.onComplete();
            }
        });
    }
}
