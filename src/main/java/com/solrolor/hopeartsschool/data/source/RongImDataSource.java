/*
 * Declares the ten calls that RongImRepository implements, each turning one params object into an
 * Observable of the matching response type. The repository answers every one from a local source
 * first and a remote one second.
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

import io.reactivex.Observable;

/**
 * 对外提供服务
 */
public interface RongImDataSource {
    
    /**
     * In RongImRepository the returned Observable emits a single GetSystemMessageResponse and
     * completes, or signals an error.
     */
    Observable<GetSystemMessageResponse> getSystemMessage(GetSystemMessageParams getSystemMessageParams);

    Observable<GetUnreadTotalResponse> getUnreadTotal(GetUnreadTotalParams getUnreadTotalParams);

    /**
     * The token comes from the local source if it emits one; only otherwise is the remote source
     * subscribed.
     */
    Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams getRongTokenParams);

    Observable<GetMyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams getMyAcquaintancesParams);

    /**
     * Editing goes through the same local-first lookup as the reads: when the local source emits,
     * the remote edit call is built but never subscribed.
     */
    Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams editMyAcquaintancesParams);

    Observable<GetGroupListResponse> getGroupList(GetGroupListParams getGroupListParams);

    Observable<GetOrganizationResponse> getOrganization(GetOrganizationParams getOrganizationParams);

    /**
     * Adding likewise stops at the first item, so a local response means the remote add is not
     * subscribed.
     */
    Observable<AddMyAcquaintancesResponse> addMyAcquaintances(AddMyAcquaintancesParams addMyAcquaintancesParams);

    Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams queryGroupUserParams);

    /**
     * If both local and remote complete without an item, RongImRepository delivers
     * NoSuchElementException.
     */
    Observable<SynGroupUserResponse> synGroupUser(SynGroupUserParams synGroupUserParams);
    

}
