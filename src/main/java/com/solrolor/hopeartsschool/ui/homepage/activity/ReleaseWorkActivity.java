/*
 * Collects a work release (media chosen through PictureSelector, a comment, a deadline, an
 * optional voice recording and a set of students) and hands it to ReleaseWorkPresenter.upLoadImg
 * when the title bar's right text button is tapped. startFrom puts the lesson id, goods id and
 * goods name into extras, and onViewCreated reads them back. Picker and student-selection results
 * arrive in onActivityResult, which replaces selectList or studentIds. The presenter reports back
 * through uploadStatus, which closes the screen only on success.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.GridImageAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ReleaseWorkPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReleaseWorkView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.FullyGridLayoutManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.hopeartsschool.widget.record.RecordVoiceView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布作品
 */
public class ReleaseWorkActivity extends BaseActivity<ReleaseWorkView, ReleaseWorkPresenter> implements ReleaseWorkView {

    /**
     * Set in onViewCreated and passed to both PictureSelector builders, so camera and gallery
     * share one style.
     */
    private int themeId;
    /**
     * The adapter shows this list, and both pickers receive it through selectionMedia so they open
     * with it preselected; onActivityResult replaces it with a new list rather than appending.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * One cap of 9 applies to the adapter's slots and to both pickers.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter adapter;
    // 图片资源
    private SelectPicWindow selectPicWindow;
    @BindView(R.id.homeworkPhoto)
    RecyclerView recyclerView;
    @BindView(R.id.commentContentBox)
    EditText commentContentBox;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    //  录音文件
    private String audioFile = null;

    /**
     * Stays 0 while audioFile stays null until RecordVoiceView reports a finished recording; both
     * are passed to the upload as they stand, so a release without a recording sends null and 0.
     */
    private long audioLength = 0;

    @BindView(R.id.recordView)
    RecordVoiceView recordView;

    //  选择截止时间
    @BindView(R.id.deadLine)
    TextView deadLine;

    /**
     * Built on the first tap of the deadline view and reused afterwards, so later taps reopen the
     * same picker.
     */
    private TimePickerView pvEndTime;
    /**
     * Null until a time is confirmed in the picker; the release check rejects an empty value, so
     * no upload happens without a deadline.
     */
    String endTime;

    //  已点课堂id
    private String lesson_id;
    /**
     * Read from the "goods_id" and "name" extras and passed unchanged to the selection screen and
     * the upload.
     */
    private String goods_id;
    private String goods_name;

    /**
     * Captured once in onViewCreated; its merchant id and employee id are read only when the
     * release is sent.
     */
    private User user;

    @BindView(R.id.selectStu)
    TextView selectStu;

    /**
     * Starts empty, is handed to the selection screen so it can show the current choice, and is
     * replaced by that screen's result; the release check does not look at it.
     */
    private List<String> studentIds = new ArrayList<>();

    /**
     * The context is cast to Activity, so callers must pass an Activity; goods_name travels under
     * the key "name", which onViewCreated reads.
     */
    public static void startFrom(Context context, String lesson_id, String goods_id, String goods_name) {
        Bundle bundle = new Bundle();
        bundle.putString("lesson_id", lesson_id);
        bundle.putString("goods_id", goods_id);
        bundle.putString("name", goods_name);
        LauncherManager.getLauncher().launch((Activity) context, ReleaseWorkActivity.class, bundle);
    }

    /**
     * Both views route here through ReleaseWorkActivity_ViewBinding's click listeners.
     */
    @OnClick({R.id.deadLine, R.id.selectStu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.deadLine:
                if (pvEndTime == null) {
                    // The picker starts one hour ahead (opened at 14:20 it shows 15:20), but
                    // endTime stays unset until the user confirms a time.
                    pvEndTime = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH_DAY_HOURS_MINS);

                    // 默认一小时后
                    pvEndTime.setTime(DateUtil.getDateByOffset(new Date(), Calendar.HOUR_OF_DAY, 1));
                    pvEndTime.setCyclic(false);
                    pvEndTime.setCancelable(true);
                    //时间选择后回调
                    pvEndTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // A confirmed time becomes text such as "2020-05-01 15:20:00", which
                            // is both displayed and sent to the presenter.
                            endTime = DateUtil.getStringByFormat(date, "yyyy-MM-dd HH:mm:ss");
                            deadLine.setText(endTime);
                        }
                    });
                }
                pvEndTime.show();
                break;

            case R.id.selectStu:
                // The current studentIds go along with the request, and the chosen list returns
                // through onActivityResult.
                HomeWorkSelectStudentActivity.startFrom(visitActivity(), goods_name, lesson_id, "", "", "", studentIds);
                break;
        }
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        user = UserInfoManager.getUser();
        themeId = R.style.picture_default_style;
        lesson_id = getIntent().getStringExtra("lesson_id");
        goods_id = getIntent().getStringExtra("goods_id");
        goods_name = getIntent().getStringExtra("name");
        // The left button closes the screen, the right text button sends the release, and the icon
        // and image callbacks do nothing.
        titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onBack(View v) {
                finish();
            }

            @Override
            public void onTitleIconClick(View v) {

            }

            @Override
            public void onRightTextButtonClick(View v) {
                // Checks run in a fixed order: recording in progress, then no media, then no
                // deadline. Only the first failing check shows its toast.
                if (recordView != null && recordView.isRecoreing()) {
                    showToastMsg("录音中，请结束录音后发布");
                    return;
                }

                // At least one selected item is required, but an empty comment is allowed and is
                // sent trimmed.
                if (adapter.getList().isEmpty()) {
                    showToastMsg("您还没有选择要上传的图片");
                    return;
                }

                if (TextUtils.isEmpty(endTime)) {
                    showToastMsg("您还没有选择截止时间");
                    return;
                }

                // The presenter performs the upload and answers through uploadStatus.
                _presenter.upLoadImg(adapter.getList(),
                        user.getMerchantId(),
                        AppEnvironmentFactory.getAppModel().getPacKey(),
                        user.getEmployee_id(),
                        lesson_id,
                        goods_id,
                        goods_name,
                        commentContentBox.getText().toString().trim(),
                        endTime,
                        studentIds,
                        audioFile,
                        audioLength);
            }

            @Override
            public void onRightImgButton1Click(View v) {

            }

            @Override
            public void onRightImgButton2Click(View v) {

            }
        });
        // All four permissions, including audio, are requested up front if any is missing;
        // takePhoto and takePhotoLib later re-check only the three storage and camera ones.
        if (!PermissionsManager.getInstance().hasAllPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})) {
            grantLocationPermissions();
        }

        // Four columns.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(visitActivity(), 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // The adapter receives selectList by reference, and onActivityResult calls setList again
        // whenever selectList is replaced.
        adapter = new GridImageAdapter(visitActivity(), onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);

        // Each finished recording overwrites the previous path and length, so only the latest one
        // is uploaded.
        recordView.setRecordVoiceListener(new RecordVoiceView.RecordVoiceListener() {
            @Override
            public void onFinishRecord(long fileLength, String strLength, String filePath) {
                ULog.d("filePath--->", filePath);
                ULog.d("length--->", fileLength + "");
                ULog.d("strLength--->", strLength + "");

                audioFile = filePath;
                audioLength = fileLength;
            }
        });
    }

    /**
     * This is a field initializer, so it runs during construction and is already set when
     * onViewCreated passes it to the adapter.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showSelectPic();
        }
    };

    /**
     * The popup is built once and reused, and it is shown at the bottom of ll_container.
     */
    private void showSelectPic() {
        if (selectPicWindow == null) {
            selectPicWindow = new SelectPicWindow(this);
            selectPicWindow.setOutsideTouchable(true);
            selectPicWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    takePhoto();
                }

                @Override
                public void onSelectPicture() {
                    takePhotoLib();
                }
            });
        }
        selectPicWindow.showAtLocation(ll_container, Gravity.BOTTOM, 0, 0);
    }

    /**
     * On failure the screen stays open and keeps its inputs, so the user can send again.
     */
    @Override
    public void uploadStatus(boolean isDone) {
        showToastMsg(isDone ? "发布成功" : "发布失败");

        if(isDone) {
            finish();
        }
    }

    @Override
    protected ReleaseWorkPresenter createPresenterInstance() {
        return new ReleaseWorkPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_upload;
    }

    /**
     * Opens the camera for images only, with the current selection passed in. The result comes
     * back under PictureConfig.CHOOSE_REQUEST.
     */
    public void takePhoto() {
        if (!PermissionsManager.getInstance().hasAllPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            showToastMsg(getString(R.string.toast_error_sd_camera_permission_denied));
            return;
        }
        // 拍照
        PictureSelector.create(visitActivity())
                .openCamera(PictureMimeType.ofImage())
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .withAspectRatio(1, 1)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Opens the gallery for all media types, four per row, with at most one video among the nine
     * items and recording capped at 30 seconds. The result uses the same CHOOSE_REQUEST code as
     * the camera.
     */
    public void takePhotoLib() {

        if (!PermissionsManager.getInstance().hasAllPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
            return;
        }
        // 进入相册
        PictureSelector.create(visitActivity())
                .openGallery(PictureMimeType.ofAll())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .maxSelectVideoNum(1) // 视频最大选择数量
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)
                .compress(true)
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅
                .withAspectRatio(1, 1)//裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .recordVideoSecond(30) //录制视频秒数 默认60s
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Canceled or failed results are ignored, so the previous selection and students stay as
        // they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Because the picker was seeded with the old selection, its result is the
                    // whole new selection rather than just the additions.
                    selectList = PictureSelector.obtainMultipleResult(intent);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;

                case 7:
                    // Request code 7 carries the student id list under the extra key "date". A
                    // missing or empty list resets the label, and otherwise it shows the count,
                    // e.g. 3 ids give the stdent_count text with "3".
                    studentIds = (List<String>)intent.getSerializableExtra("date");
                    if(studentIds == null || studentIds.isEmpty()) {
                        selectStu.setText("请选择学生");
                    } else {
                        selectStu.setText(getString(R.string.stdent_count, "" + studentIds.size()));
                    }
                    break;
            }
        }
    }

    /**
     * 所需要的权限
     */
    private void grantLocationPermissions() {
        // onGranted does nothing, and a denial only shows a toast, so the media checks in
        // takePhoto and takePhotoLib still guard later use.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String permission) {
                        showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops playback of the recording whenever the screen loses the foreground.
        recordView.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
