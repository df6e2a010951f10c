/*
 * Uploads one local image file to object storage through UOSS, then records it as a student work.
 * upLoadImg shows a progress dialog and moves the work onto ThreadExecutor. There it builds an
 * object key from a folder and the file's name, uploads the file, and on success calls
 * addStudentWorks with a single URL and its type code. addStudentWorks sends AddStudentWorksParams
 * through AttendRepository and passes only the status flag to the view.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.response.AddStudentWorksResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ArtUploadView;
import com.solrolor.hopeartsschool.utils.oss.MyOSSException;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.utils.oss.UOSSFoldeType;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ArtUploadPresenter extends BaseRxPresenter<ArtUploadView> {
    public void upLoadImg(final String filepath, final String operateType, final String merId, final String stuId, final String couId, final String admId) {
        // Opened on the calling thread before the background task starts. Both branches of the
        // task below dismiss it.
        getView().showProgressingDialog(R.string.loading);
        ThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // fileres and fileType are parallel lists. Here each holds one element: the stored
                // URL, and this type code sent as a string.
                int upLoadType = 1;
                List<String> fileres = new ArrayList<>();
                List<String> fileType = new ArrayList<>();
                // The key is the folder path from UOSSFoldeType.getFolde followed by a name
                // derived from filepath. The same key is used for the upload and inside the stored
                // URL, so the two always match.
                String fileName = UOSSFoldeType.getFolde("images", "artupload") + UOSSFoldeType.getFileName(filepath);
                fileres.add("http://demo-bucket.oss.example/" + fileName);
                fileType.add(String.valueOf(upLoadType));
                try {
                    // If putObject throws MyOSSException, control jumps to the catch block and
                    // addStudentWorks is never called, so no work record points at a file that
                    // failed to upload.
                    UOSS.getInstance().putObject("demo-bucket", fileName, filepath);
                    // Closes the upload dialog before the follow-up request, which is started from
                    // inside this background task.
                    getView().dismissProgressDialog();
                    addStudentWorks(operateType, merId, stuId, couId, admId, fileres, fileType);
                } catch (MyOSSException e) {
                    e.printStackTrace();
                    // On failure the dialog is closed and the exception's message is shown as a
                    // toast.
                    getView().dismissProgressDialog();
                    getView().showToastMsg(e.getMessage());
                }
            }
        });
    }

    /**
     * upLoadImg passes urls and url_type as parallel one-element lists, and upd_type receives its
     * operateType.
     */
    public void addStudentWorks(String upd_type, String mer_id, String stu_id,
                                String cou_id, String adm_id, List<String> urls, List<String> url_type) {
        AddStudentWorksParams params = new AddStudentWorksParams.Builder().setData(upd_type, mer_id, stu_id, cou_id, adm_id, urls, url_type).build();
        AttendRepository.getInstance().addStudentWorks(params).subscribe(new RxNetworkResponseObserver<AddStudentWorksResponse>() {
            @Override
            protected void onBeforeResponseOperation() {
                // Dismisses the dialog again. By the time this runs, upLoadImg has already closed
                // it once.
                getView().dismissProgressDialog();
            }

            @Override
            protected void onResponseSuccess(AddStudentWorksResponse response) {
                getView().uploadStatus(response.status);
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
}
