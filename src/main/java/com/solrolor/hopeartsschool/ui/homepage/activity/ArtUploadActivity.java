/*
 * Uploads one image with an optional caption for a student, then announces the upload on RxBus and
 * closes. The image path comes from the launch extra "date" and is previewed with Glide. The title
 * bar's right text button sends the path, mode, merchant, student, employee and trimmed caption to
 * the presenter, which answers in uploadStatus. Storage and camera permissions are requested on
 * creation if any is missing. A bottom popup can open the camera or the gallery through
 * PictureSelector, and the pick returns in onActivityResult, replacing selectList.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.event.UploadSucessEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.GridImageAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ArtUploadPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ArtUploadView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.tools.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ArtUploadActivity extends BaseActivity<ArtUploadView, ArtUploadPresenter> implements ArtUploadView {
    @BindView(R.id.commentContentBox)
    EditText commentContentBox;
    private String studentId;
    private String mode;
    private User user;
    private int count;
    private GridImageAdapter adapter;
    /**
     * Caps both camera and gallery picks at one image.
     */
    private int maxSelectNum = 1;
    /**
     * Passed to the picker as the items already chosen, and replaced by each selection the picker
     * returns.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId = R.style.picture_default_style;

    /**
     * Stores the image path under the key "date", which onViewCreated reads into path; the context
     * must be an Activity because of the cast.
     */
    public static void startFrom(@NonNull Context context, @NonNull String str, @NonNull String mode, @NonNull String studentId) {
        Bundle bundle = new Bundle();
        bundle.putString("date", str);
        bundle.putString("type", mode);
        bundle.putString("status_id", studentId);
        LauncherManager.getLauncher().launch((Activity) context, ArtUploadActivity.class, bundle);
    }

    /**
     * This route sets no "date" extra, so path stays null and the upload button shows the no-image
     * toast.
     */
    public static void startFrom(@NonNull Context context, @NonNull String mode, @NonNull String studentId, int count) {
        Bundle bundle = new Bundle();
        bundle.putString("type", mode);
        bundle.putString("status_id", studentId);
        bundle.putInt("count", count);
        LauncherManager.getLauncher().launch((Activity) context, ArtUploadActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // path must be read before Glide loads it into imageLocal.
        path = getIntent().getStringExtra("date");
        Glide.with(visitActivity())
                .load(path)
                .into(imageLocal);

        mode = getIntent().getStringExtra("type");
        studentId = getIntent().getStringExtra("status_id");
        titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onBack(View v) {
                finish();
            }

            @Override
            public void onTitleIconClick(View v) {
            }

            @Override
            public void onRightImgButton1Click(View v) {
            }

            @Override
            public void onRightImgButton2Click(View v) {
            }

            // Only an empty or null path is refused; the caption may be empty and is sent trimmed.
            @Override
            public void onRightTextButtonClick(View v) {
                if(TextUtils.isEmpty(path)){
                    showToastMsg("您还没有选择要上传的图片");
                }else {
                    _presenter.upLoadImg(path, mode, user.getMerchantId(), studentId, user.getEmployee_id(), commentContentBox.getText().toString().trim());
                }

            }
        });
        // Requests the three permissions only when at least one is missing; the picker methods
        // check them again before opening.
        if (!PermissionsManager.getInstance().hasAllPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        })) {
            grantLocationPermissions();
        }
    }


    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.imageLocal)
    ImageView imageLocal;


    /**
     * Image to upload, set only from the launch extras.
     */
    private String path;

    /**
     * Created on the first showSelectPic call and reused after that.
     */
    private SelectPicWindow selectPicWindow;

    /**
     * Shows the popup at the bottom of ll_container; its two choices open the camera or the
     * gallery.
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


    @Override
    public void uploadStatus(boolean isSuccess) {
        // A failed upload keeps the screen open for another try; success posts UploadSucessEvent
        // before finish so listeners hear of it.
        showToastMsg(isSuccess?"上传成功":"上传失败");
        if (isSuccess) {
            RxBus.post(new UploadSucessEvent());
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_art_upload;
    }

    @Override
    protected ArtUploadPresenter createPresenterInstance() {
        return new ArtUploadPresenter();
    }

    /**
     * Opens the camera through PictureSelector. If any of the three permissions is missing, it
     * shows a toast and returns without opening. The result comes back in onActivityResult under
     * PictureConfig.CHOOSE_REQUEST.
     */
    public void takePhoto() {
        if (!PermissionsManager.getInstance().hasAllPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        })) {
            showToastMsg(getString(R.string.toast_error_sd_camera_permission_denied));
            return;
        }
        PictureSelector.create(visitActivity())
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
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
     * Uses the same permission check and picker settings as takePhoto, but opens the gallery in
     * four columns and shows a different toast when permissions are missing.
     */
    public void takePhotoLib() {
        if (!PermissionsManager.getInstance().hasAllPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        })) {
            showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
            return;
        }
        // 进入相册
        PictureSelector.create(visitActivity())
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .maxSelectVideoNum(1)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave selectList as it was, and only CHOOSE_REQUEST is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    break;
            }

        }
    }

    /**
     * Asks for the storage and camera permissions; a grant does nothing more, and a denial shows
     * the record-permission toast.
     */
    private void grantLocationPermissions() {
        PermissionsResultAction MypermissionsResultAction = new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
                showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
            }
        };
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, MypermissionsResultAction);
    }
}
