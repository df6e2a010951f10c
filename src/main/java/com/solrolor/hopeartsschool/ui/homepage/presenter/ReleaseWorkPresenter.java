/*
 * Publishes a homework assignment in two stages. First, upLoadImg runs on a ThreadExecutor worker
 * and turns the picked images and videos and an optional audio recording into remote object keys
 * and public URLs. It then uploads all of those files in one batch and hands the URLs to
 * addStudentWorks, which sends the save request. The progress dialog opened at the start stays up
 * until the failed upload or the save request's before-response hook closes it, and the view
 * learns the outcome through uploadStatus.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.SaveHomeworkParams;
import com.solrolor.hopeartsschool.data.model.response.SaveHomeworkResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ReleaseWorkView;
import com.solrolor.hopeartsschool.utils.oss.MyOSSException;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.utils.oss.UOSSFoldeType;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseWorkPresenter extends BaseRxPresenter<ReleaseWorkView> {
    /**
     * Shows the loading dialog on the calling thread, then does all path building and the blocking
     * upload on the executor so the caller returns at once. student_id and dura pass through
     * unchanged, while audio is dropped when its file is missing.
     */
    public void upLoadImg(List<LocalMedia> localMedia,String merchant_id,String platform_id,String employee_id,String lesson_id,String goods_id,String homework_name,String content,String deadline,List<String> student_id,String audio,long dura) {
        getView().showProgressingDialog(R.string.loading);
        ThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //上传oss
                List<String> bucketName = new ArrayList<>();
                // Public URLs of every picked image, in pick order; sent as the image list of the
                // save request.
                List<String> handCopyimage = new ArrayList<>();//oss图片地址
                List<String> imagePath = new ArrayList<>();
                // Maps each remote object key to the local file it is read from; a repeated key
                // keeps only the last path put under it.
                Map<String, String> ossParse = new HashMap<>();
                // Stay null when no video is picked, and the save request receives them as null.
                String videos=null;
                String times=null;
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia media = localMedia.get(i);
                    // 1 = 图片, 2 = 视频
                    if (1 == media.getMediaType()) {
                        String currentPath;
                        // Uses the compressed copy whenever the picker reports one, otherwise the
                        // original path.
                        if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            currentPath = media.getCompressPath();
                        } else {
                            currentPath = media.getPath();
                        }
                        String folde = UOSSFoldeType.getFolde("images", "artupload");
                        // The remote key is the image folder from getFolde plus the name
                        // getFileName derives from the local path; the same key is the map entry
                        // and, with the URL prefix, the saved image URL.
                        String imgUrl = folde + UOSSFoldeType.getFileName(currentPath);
                        Log.d("tb",imgUrl);
                        handCopyimage.add("http://homework-media.example/"+imgUrl);
                        ossParse.put(imgUrl,currentPath);

                    }else if (2 == media.getMediaType()){
                        String folde = UOSSFoldeType.getFolde("videos", "artupload");
                        String imgUrl = folde + UOSSFoldeType.getFileName(media.getPath());
                        // The cast applies before the division, so the millisecond duration
                        // becomes whole seconds, e.g. 65432 ms gives 65.
                        int d = (int)media.getDuration()/1000;
                        times=String.valueOf(d);
                        // Each video overwrites videos and times, so with several videos only the
                        // last one's URL and length are saved, although every one is queued for
                        // upload.
                        videos="http://homework-media.example/"+imgUrl;
                        ossParse.put(imgUrl,media.getPath());
                    }
                }
                String audios=null;
                String duration=null;
                // Audio is included only when a path is given and the file exists; otherwise
                // audios and duration stay null and the recording is left out without telling the
                // view.
                if(audio!=null){
                    if(new File(audio).exists()){
                        String folde = UOSSFoldeType.getFolde("audios", "artupload");
                        String imgUrl = folde + UOSSFoldeType.getFileName(audio);
                        audios="http://homework-media.example/"+imgUrl;
                        // dura is passed on as text with no unit conversion, unlike the video
                        // length above.
                        duration=dura+"";
                        ossParse.put(imgUrl,audio);
                    }
                }
                // With no media at all the upload is skipped, and the dialog stays open until the
                // save request's before-response hook closes it.
                if(!ossParse.isEmpty()){
                    //上传作业文件到oss
                    try {
                        // All files go in one batch call; any failure aborts the whole publish,
                        // nothing is saved and the view is told it failed.
                        UOSS.getInstance().putBatchObject("xiwangchina",ossParse);
                        getView().dismissProgressDialog();
                    } catch (MyOSSException e) {
                        e.printStackTrace();
                        getView().dismissProgressDialog();
                        getView().uploadStatus(false);
                        return;
                    }
                }
                // Reached only after a successful upload or when there was nothing to upload; it
                // still runs on the executor thread.
                addStudentWorks(merchant_id,platform_id,employee_id,lesson_id,goods_id,homework_name,content,deadline,student_id,handCopyimage,audios,duration,videos,times);
            }
        });
    }

    /**
     * Can also be called directly with URLs that are already hosted; it builds the save parameters
     * positionally in the given order and subscribes to the repository call.
     */
    public void addStudentWorks(String merchant_id,String platform_id,String employee_id,String lesson_id,String goods_id,String homework_name,String content,String deadline,List<String> student_id,List<String> image,String audio,String dura,String video,String times) {
        SaveHomeworkParams params= new SaveHomeworkParams.Builder().setData(merchant_id,platform_id,employee_id,lesson_id,goods_id,homework_name,content,deadline,student_id,image,audio,dura,video,times).build();
        HomeWorkRepository.getInstance().saveHomework(params)
                .subscribe(
                        new RxNetworkResponseObserver<SaveHomeworkResponse>() {
                            @Override
                            protected void onResponseSuccess(SaveHomeworkResponse result) {
                                // The server's status flag decides the outcome, so a request that
                                // completes can still report failure to the view.
                                getView().uploadStatus(result.status);
                            }
                            @Override
                            protected void onBeforeResponseOperation() {
                                getView().dismissProgressDialog();
                            }

                            @Override
                            public void onResponseFail(Exception e) {
                                // Delegates to the base observer's failure handling, so
                                // uploadStatus is not called here for a failed request.
                                super.onResponseFail(e);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Registers the subscription with the presenter through add.
                                add(disposable);
                            }
                        });
    }
}
