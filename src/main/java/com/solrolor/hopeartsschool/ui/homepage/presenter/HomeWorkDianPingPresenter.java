/*
 * Submits a review of a student answer, optionally with an audio recording, and loads an answer's
 * details. When the path names an existing file, the file is uploaded to object storage on a
 * ThreadExecutor worker, and the review request is sent only after the upload returns, carrying
 * the file's URL and length. Otherwise the request goes out at once without audio. Both paths end
 * in dianPingNet, whose result either finishes editing in the view or shows a failure toast.
 * studentHomeWork fetches one answer's detail and fills the view or an empty page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetAnswerDetailParams;
import com.solrolor.hopeartsschool.data.model.params.UpdateAnswerParams;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.UpdateAnswerResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkDianPingView;
import com.solrolor.hopeartsschool.utils.oss.MyOSSException;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.utils.oss.UOSSFoldeType;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HomeWorkDianPingPresenter extends BaseRxPresenter<HomeWorkDianPingView> {
    /**
     * audiolength is converted to a decimal string for the request, so 4500 becomes "4500"; its
     * unit is whatever the caller supplies.
     */
    public void dianPing(final String merchant_id, final String eid, final String content, final String is_good, final String answer_id, final String path, final long audiolength) {
        getView().showProgressingDialog(R.string.loading);

        // A null path, or one that does not name an existing file, skips the upload and sends the
        // review with a null audio URL and length.
        if (path != null && new File(path).exists()) {
            ThreadExecutor.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> map = new HashMap<>();
                    // The object key is a storage folder prefix followed by a name derived from
                    // the local path. The same key is appended to the fixed bucket host to form
                    // the URL sent in the review.
                    String objectKey = UOSSFoldeType.getFolde("audios", "artupload") + UOSSFoldeType.getFileName(path);
                    String url = "http://demo-bucket.example/" + objectKey;
                    String audiotime = audiolength + "";
                    map.put(objectKey, path);
                    if (!map.isEmpty()) {
                        try {
                            // The upload blocks this worker thread, and the review request is sent
                            // only if it does not throw, so that request is issued from the worker
                            // rather than the calling thread.
                            UOSS.getInstance().putBatchObject("demo-bucket", map);
                            dianPingNet(merchant_id, eid, content, is_good, answer_id, url, audiotime);
                        } catch (MyOSSException e) {
                            e.printStackTrace();
                            // On upload failure the dialog is closed here, because no network
                            // observer will run to close it, and the review is reported as failed.
                            getView().dismissProgressDialog();
                            getView().showToastMsg("点评失败");
                            return;
                        }
                    }
                }
            });
        } else {
            dianPingNet(merchant_id, eid, content, is_good, answer_id, null, null);
        }
    }

    /**
     * Sends the review; audio_url and audio_length are both null when no recording was uploaded. A
     * response with status false shows the failure toast, and a failed request goes only through
     * the base observer's handling.
     */
    public void dianPingNet(String merchant_id, String eid, String content, String is_good, String answer_id, String audio_url, String audio_length) {

        UpdateAnswerParams params = new UpdateAnswerParams.Builder().
                getData(merchant_id, AppEnvironmentFactory.getAppModel().getPacKey(), answer_id, content, is_good, eid, audio_url, audio_length)
                .build();
        HomeWorkRepository.getInstance().updateAnswer(params)
                .subscribe(new RxNetworkResponseObserver<UpdateAnswerResponse>() {
                    @Override
                    protected void onResponseSuccess(UpdateAnswerResponse response) {
                        if (response.status) {
                            getView().editfinish();
                        } else {
                            getView().showToastMsg("点评失败");
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    /**
     * Fetches the detail of one answer by id; a null result shows the empty-data page and a failed
     * request shows the network-error page.
     */
    public void studentHomeWork(String answer_id) {
        getView().showProgressingDialog();
        getView().showProgressingDialog();
        GetAnswerDetailParams params = new GetAnswerDetailParams.Builder().
                getData(answer_id)
                .build();
        HomeWorkRepository.getInstance().getAnswerDetail(params)
                .subscribe(new RxNetworkResponseObserver<GetAnswerDetailResponse>() {
                    @Override
                    protected void onResponseSuccess(GetAnswerDetailResponse response) {
                        if (response.result != null) {
                            getView().showStudentHomeWorkContext(response.result);
                        } else {
                            getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
