/*
 * Declares the homework operations as a contract where each call takes one params object and
 * returns an Observable of its matching response type. HomeWorkRepository implements it by asking
 * its local source first and its remote source second.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.DelHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.EditHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetAnswerDetailParams;
import com.solrolor.hopeartsschool.data.model.params.GetGoodsWorkListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeWorkStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkSaiXuanGoodsListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworksParams;
import com.solrolor.hopeartsschool.data.model.params.SaveHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.UpdateAnswerParams;
import com.solrolor.hopeartsschool.data.model.response.DelHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.EditHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkSaiXuanGoodsListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.UpdateAnswerResponse;

import io.reactivex.Observable;

/**
 * Callers get every result, success or failure, only through the returned Observable. In
 * HomeWorkRepository that Observable emits one response and completes, or it errors.
 */
public interface HomeWorkDataSource {



    /**
     * Deletion is reported as a DelHomeworkResponse item, not as a plain completion signal.
     */
    Observable<DelHomeworkResponse> delHomework(DelHomeworkParams params);

    Observable<EditHomeworkResponse> editHomework(EditHomeworkParams params);

    /**
     * Pairs with getHomework below. The two take different params and return different response
     * types.
     */
    Observable<GetHomeworksResponse> getHomeworks(GetHomeworksParams params);

    /**
     * getHomeworkSaiXuanGoodsList and getGoodsWorkList have separate params and response types, so
     * neither can stand in for the other.
     */
    Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(GetHomeworkSaiXuanGoodsListParams params);

    Observable<GetGoodsWorkListResponse> getGoodsWorkList(GetGoodsWorkListParams params);

    Observable<GetHomeworkResponse> getHomework(GetHomeworkParams params);

    /**
     * Returns a GetHomeWorkStudentListResponse built from the given GetHomeWorkStudentListParams.
     */
    Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(GetHomeWorkStudentListParams params);

    /**
     * saveHomework and editHomework each have their own params and response classes.
     */
    Observable<SaveHomeworkResponse> saveHomework(SaveHomeworkParams params);

    /**
     * getAnswerDetail reads and updateAnswer writes, each through its own params type.
     */
    Observable<GetAnswerDetailResponse> getAnswerDetail(GetAnswerDetailParams params);

    Observable<UpdateAnswerResponse> updateAnswer(UpdateAnswerParams params);
}
