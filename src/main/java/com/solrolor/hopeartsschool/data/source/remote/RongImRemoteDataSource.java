/*
 * Gives the app one shared object for the remote messaging calls: system messages, unread totals,
 * the Rong token, contacts, groups and organizations. getInstance creates the object lazily with
 * double-checked locking. Each method forwards its params unchanged and returns the Observable
 * from the API object. The API objects differ: getSystemMessage and getUnreadTotal use
 * ApiSource.getApiVersion(), while the other eight methods use ApiSource.getNewApiVersion(). When
 * moving a call or adding one, the matching method must exist on whichever API object is chosen.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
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
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Implementing RongImDataSource lets code that uses that interface be given this remote
 * implementation.
 */
public class RongImRemoteDataSource extends BaseRemoteDataSource implements RongImDataSource {



    /**
     * volatile keeps the double-checked locking in getInstance correct across threads.
     */
    private static volatile RongImRemoteDataSource instance = null;


    private RongImRemoteDataSource() {}


    /**
     * The first, unlocked check returns the existing object cheaply. The second, inside
     * synchronized, ensures only one object is ever created.
     */
    public static RongImRemoteDataSource getInstance() {
        if(instance == null) {
            synchronized(RongImRemoteDataSource.class) {
                if (instance == null)
                    instance = new RongImRemoteDataSource();
            }
        }
        return instance;
    }


    /**
     * 获取系统消息
     *
     * @param params {@link GetSystemMessageParams}
     * @return {@link GetSystemMessageResponse}
     */
    @Override
    public Observable<GetSystemMessageResponse> getSystemMessage(GetSystemMessageParams params) {
        // This uses getApiVersion(), like getUnreadTotal below, unlike the rest of this class.
        return ApiSource.getApiVersion().getSystemMessage(params);
    }

    /**
     * 获取未读消息总数
     *
     * @param params {@link GetUnreadTotalParams}
     * @return {@link GetUnreadTotalResponse}
     */
    @Override
    public Observable<GetUnreadTotalResponse> getUnreadTotal(GetUnreadTotalParams params) {
        // This is the second and last method here routed through getApiVersion().
        return ApiSource.getApiVersion().getUnreadTotal(params);
    }

    /**
     * 获取融云Token
     *
     * @param params {@link GetRongTokenParams}
     * @return {@link GetRongTokenResponse}
     */
    @Override
    public Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams params) {
        // From here on, every method goes through getNewApiVersion(). A call that is switched to
        // the other accessor must also exist on that API object, or it will not compile.
        return ApiSource.getNewApiVersion().getRongToken(params);
    }

    /**
     * 获取联系人列表
     *
     * @param params {@link GetMyAcquaintancesParams}
     * @return {@link GetMyAcquaintancesResponse}
     */
    @Override
    public Observable<GetMyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams params) {
        // No contact list is cached here; each call asks the API object again.
        return ApiSource.getNewApiVersion().getMyAcquaintances(params);
    }

    /**
     * 修改好友备注
     *
     * @param params {@link EditMyAcquaintancesParams}
     * @return {@link EditMyAcquaintancesResponse}
     */
    @Override
    public Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams params) {
        // Edits are forwarded as given, and nothing here checks that the contact exists.
        return ApiSource.getNewApiVersion().editMyAcquaintances(params);
    }

    /**
     * 获取群组列表
     *
     * @param params {@link GetGroupListParams}
     * @return {@link GetGroupListResponse}
     */
    @Override
    public Observable<GetGroupListResponse> getGroupList(GetGroupListParams params) {
        // This uses the same getNewApiVersion() route as the other contact and group calls.
        return ApiSource.getNewApiVersion().getGroupList(params);
    }

    /**
     * 获取组织列表
     *
     * @param params {@link GetOrganizationParams}
     * @return {@link GetOrganizationResponse}
     */
    @Override
    public Observable<GetOrganizationResponse> getOrganization(GetOrganizationParams params) {
        // This is a straight pass-through; params is not validated here.
        return ApiSource.getNewApiVersion().getOrganization(params);
    }

    /**
     * 添加好友
     *
     * @param params {@link AddMyAcquaintancesParams}
     * @return {@link AddMyAcquaintancesResponse}
     */
    @Override
    public Observable<AddMyAcquaintancesResponse> addMyAcquaintances(AddMyAcquaintancesParams params) {
        // Adding a contact does not refresh any list in this class, since no list is kept.
        return ApiSource.getNewApiVersion().addMyAcquaintances(params);
    }

    /**
     * 查询群成员
     *
     * @param params {@link QueryGroupUserParams}
     * @return {@link QueryGroupUserResponse}
     */
    @Override
    public Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams params) {
        // queryGroupUser reads members and synGroupUser pushes them. This class lets either be
        // called first.
        return ApiSource.getNewApiVersion().queryGroupUser(params);
    }

    /**
     * 群成员同步
     *
     * @param params {@link SynGroupUserParams}
     * @return {@link SynGroupUserResponse}
     */
    @Override
    public Observable<SynGroupUserResponse> synGroupUser(SynGroupUserParams params) {
        // The sync request is forwarded unchanged, and its result is returned exactly as the API
        // object produces it.
        return ApiSource.getNewApiVersion().synGroupUser(params);
    }
}
