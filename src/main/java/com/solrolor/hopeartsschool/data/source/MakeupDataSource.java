/*
 * Declares the four makeup calls that MakeupRepository implements, each mapping one params object
 * to an Observable of its response type.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;

import io.reactivex.Observable;

/**
 * 对外提供服务
 */
public interface MakeupDataSource {

    Observable<MissedListResponse> missedList(MissedListParams missedListParams);

    /**
     * MakeupRepository resolves this call, like the other three, from its local source when that
     * emits and otherwise from the remote source, delivering one item or an error.
     */
    Observable<AddMakeUpResponse> addMakeUp(AddMakeUpParams addMakeUpParams);

    Observable<GetStudentFilterResponse> getStudentFilter(GetStudentFilterParams getStudentFilterParams);

    Observable<MakeUpHistoryResponse> makeUpHistory(MakeUpHistoryParams makeUpHistoryParams);

}
