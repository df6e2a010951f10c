/*
 * Gives the app one shared object for the remote homework calls: creating, editing, deleting and
 * reading homework, listing submissions and selected works, and reviewing answers. getInstance
 * creates the object lazily with double-checked locking. Each of the ten methods forwards its
 * params unchanged to the same-named method on ApiSource.getApiVersion() and returns that
 * Observable as is. No state is held beyond the singleton reference, so the class imposes no call
 * order. Scheduling, retries and error handling are left to the subscriber.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.ApiSource;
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
import com.solrolor.hopeartsschool.data.source.HomeWorkDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Implementing HomeWorkDataSource lets code that depends on that interface receive this remote
 * version.
 */
public class HomeWorkRemoteDataSource extends BaseRemoteDataSource implements HomeWorkDataSource {



    /**
     * volatile is required by the double-checked locking in getInstance. Without it, another
     * thread could read a non-null reference before construction is visible to it.
     */
    private static volatile HomeWorkRemoteDataSource instance = null;


    /**
     * The constructor is private, so the only way to get an instance is through getInstance.
     */
    private HomeWorkRemoteDataSource() {}


    public static HomeWorkRemoteDataSource getInstance() {
        // After the first creation, this lock-free check returns the existing object without
        // entering the synchronized block.
        if(instance == null) {
            synchronized(HomeWorkRemoteDataSource.class) {
                // This re-check under the class lock stops a second thread, which also saw null,
                // from creating another object.
                if (instance == null)
                    instance = new HomeWorkRemoteDataSource();
            }
        }
        return instance;
    }


    /**
     * 删除作业
     *
     * @param params {@link DelHomeworkParams}
     * @return {@link DelHomeworkResponse}
     */
    @Override
    public Observable<DelHomeworkResponse> delHomework(DelHomeworkParams params) {
        // ApiSource is queried on each call and the result is not stored, so any change in what it
        // returns takes effect on the next call.
        return ApiSource.getApiVersion().delHomework(params);
    }

    /**
     * 编辑作业
     *
     * @param params {@link EditHomeworkParams}
     * @return {@link EditHomeworkResponse}
     */
    @Override
    public Observable<EditHomeworkResponse> editHomework(EditHomeworkParams params) {
        // params is handed on without a null check or copy made here.
        return ApiSource.getApiVersion().editHomework(params);
    }

    /**
     * 作业详情列表
     *
     * @param params {@link GetHomeworksParams}
     * @return {@link GetHomeworksResponse}
     */
    @Override
    public Observable<GetHomeworksResponse> getHomeworks(GetHomeworksParams params) {
        // getHomeworks and getHomework are separate endpoints, with different params and response
        // types; they differ only by the plural.
        return ApiSource.getApiVersion().getHomeworks(params);
    }

    /**
     * 精选作品预览状态
     *
     * @param params {@link GetHomeworkSaiXuanGoodsListParams}
     * @return {@link GetHomeworkSaiXuanGoodsListResponse}
     */
    @Override
    public Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(GetHomeworkSaiXuanGoodsListParams params) {
        // This is a one-line forward; the response type is exactly what the matching API method
        // declares.
        return ApiSource.getApiVersion().getHomeworkSaiXuanGoodsList(params);
    }

    /**
     * 优秀作品列表
     *
     * @param params {@link GetGoodsWorkListParams}
     * @return {@link GetGoodsWorkListResponse}
     */
    @Override
    public Observable<GetGoodsWorkListResponse> getGoodsWorkList(GetGoodsWorkListParams params) {
        return ApiSource.getApiVersion().getGoodsWorkList(params);
    }

    /**
     * 作业信息
     *
     * @param params {@link GetHomeworkParams}
     * @return {@link GetHomeworkResponse}
     */
    @Override
    public Observable<GetHomeworkResponse> getHomework(GetHomeworkParams params) {
        // No result is cached here, so calling getHomework twice goes to the API object twice.
        return ApiSource.getApiVersion().getHomework(params);
    }

    /**
     * 提交作业列表
     *
     * @param params {@link GetHomeWorkStudentListParams}
     * @return {@link GetHomeWorkStudentListResponse}
     */
    @Override
    public Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(GetHomeWorkStudentListParams params) {
        // The returned Observable is passed back untouched; no operators are added before the
        // caller subscribes.
        return ApiSource.getApiVersion().getHomeWorkStudentList(params);
    }

    /**
     * 新增作业
     *
     * @param params {@link SaveHomeworkParams}
     * @return {@link SaveHomeworkResponse}
     */
    @Override
    public Observable<SaveHomeworkResponse> saveHomework(SaveHomeworkParams params) {
        // Creating homework is a pass-through like reading it; this method does no validation of
        // the params.
        return ApiSource.getApiVersion().saveHomework(params);
    }

    /**
     * 老师批阅信息
     *
     * @param params {@link GetAnswerDetailParams}
     * @return {@link GetAnswerDetailResponse}
     */
    @Override
    public Observable<GetAnswerDetailResponse> getAnswerDetail(GetAnswerDetailParams params) {
        // getAnswerDetail reads review information, and updateAnswer below writes it. This class
        // does not require them to be called in any order.
        return ApiSource.getApiVersion().getAnswerDetail(params);
    }

    /**
     * 批阅作业
     *
     * @param params {@link UpdateAnswerParams}
     * @return {@link UpdateAnswerResponse}
     */
    @Override
    public Observable<UpdateAnswerResponse> updateAnswer(UpdateAnswerParams params) {
        // Failures surface only through the returned Observable or the API call itself, since
        // nothing is caught here.
        return ApiSource.getApiVersion().updateAnswer(params);
    }
}
