/*
 * Backs the audition class list. request fetches one page of audition classes at a time, filtered
 * by the criteria stored through setParams. It reports each page into the inherited list state
 * through setResponseSize, setData and setTotal, and shows the empty page when the load fails or
 * returns nothing. getAuditionLesson and getRecentlyLesson are one-shot lookups whose results go
 * to the view together with the class name the caller passed in. setParams has to run before the
 * first page is requested, because request reads only these fields and they start as null.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetLatestLessonParams;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetLatestLessonResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionClassView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

/**
 * 试听课管理Presenter
 */

public class AuditionClassPresenter extends BaseRecycleEmptypagePresenter<AuditionClassView, GetAuditionClassResponse.ResultBean.DataBean> {

  private String name;
  private String campus;

  private String branch;

  private String subject1;
  private String subject2;
  private String lessonType;

  private String suitGrade;

  /**
   * Stores the filter that every later call to request sends. The parameters are built when each
   * page is requested, so calling this again changes only pages loaded afterwards, not requests
   * already sent.
   */
  public void setParams(String name, String campus, String branch, String subject1, String subject2, String lessonType, String suitGrade) {
    this.name = name;
    this.campus = campus;
    this.branch = branch;
    this.subject1 = subject1;
    this.subject2 = subject2;
    this.lessonType = lessonType;
    this.suitGrade = suitGrade;
  }

  @Override
  protected void request(int pageIndex) {
    // The page index and the fixed page size are sent as strings, so page 2 becomes "2" alongside
    // String.valueOf(Constants.DEFAULT_PAGE_SIZE). Any criterion setParams never set reaches the
    // builder as null.
    GetAuditionClassParams params = new GetAuditionClassParams.Builder()
        .setData(name, campus, branch, subject1, subject2, lessonType, suitGrade, String.valueOf(pageIndex), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
        .build();

    ClueRepository.getInstance().getAuditionClass(params)
        .subscribe(new LoadRxNetworkResponseObserver<GetAuditionClassResponse>() {

          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }

          @Override
          protected void onLoadFail(NetWorkException ex) {
            // A network failure and an empty result both end in the empty page and differ only in
            // the Configer message shown.
            getView().displayEmptyPage(Configer.networkError);
          }

          @Override
          protected void onEmpty() {
            getView().displayEmptyPage(Configer.emptyData);
          }

          @Override
          protected void onInit(GetAuditionClassResponse response) {
            if (response != null && response.result != null) {
              // A result without data still records a response size of 0, and setTotal runs in
              // both branches, so the list state is updated whenever result is present. A null
              // response or result changes nothing here.
              if (response.result.data != null) {
                setResponseSize(response.result.data.size());
                setData(response.result.data);
              } else {
                setResponseSize(0);
              }

              setTotal(Integer.valueOf(response.result.total));
            }
          }
        });
  }

  // 获取试听课详情
  public void getAuditionLesson(String lessonId, final String className) {
    // className is final so the anonymous observer can capture it and hand it back to the view
    // with the lesson data.
    getView().showProgressingDialog(R.string.receiving);
    GetAuditionLessonParams params = new GetAuditionLessonParams.Builder()
        .setData(lessonId)
        .build();
    ClueRepository.getInstance().getAuditionLesson(params)
        .subscribe(new RxNetworkResponseObserver<GetAuditionLessonResponse>() {
          @Override
          protected void onResponseSuccess(GetAuditionLessonResponse response) {
            // A null or empty data list means initAuditionLesson is not called, and the only
            // visible effect is the dialog closing.
            if (Predictor.isNotEmpty(response.result.data)) {
              getView().initAuditionLesson(response.result.data,className);
            }
          }

          @Override
          protected void onBeforeResponseOperation() {
            // Closes the dialog opened at the start of getAuditionLesson, so that dialog stays on
            // screen until this hook runs.
            getView().dismissProgressDialog();
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }
        });
  }

  // 获取最近课程
  public void getRecentlyLesson(String lessonId, final String className) {
    getView().showProgressingDialog(R.string.managing);
    GetLatestLessonParams params = new GetLatestLessonParams.Builder()
        .setData(lessonId)
        .build();
    ClueRepository.getInstance().getLatestLesson(params)
        .subscribe(new RxNetworkResponseObserver<GetLatestLessonResponse>() {
          @Override
          protected void onResponseSuccess(GetLatestLessonResponse response) {
            // Unlike getAuditionLesson, only null is filtered here, so an empty data list still
            // reaches initRecentlyLesson.
            if (response.result.data != null) {
              getView().initRecentlyLesson(response.result.data, className);
            }
          }

          @Override
          protected void onBeforeResponseOperation() {
            getView().dismissProgressDialog();
          }

          @Override
          public void onSubscribe(Disposable disposable) {
            add(disposable);
          }
        });
  }

}
