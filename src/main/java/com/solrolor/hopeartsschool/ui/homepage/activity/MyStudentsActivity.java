/*
 * Shows the signed-in employee's students in a list with a letter index, and lets the user search,
 * filter, phone a student and upload art or cut pictures for one. The list is loaded by asking the
 * presenter for data, which arrives in initStudents. The search and filter screens report back
 * through onActivityResult, which asks for the list again with new arguments. The upload path runs
 * from an adapter callback through the picture window and PictureSelector, then to
 * SelectPhotoBgActivity, and uploadSucess reloads the list. The call path runs from callStudent
 * through a permission check and a confirm dialog to ACTION_CALL, and callFinish later records
 * outgoing calls; both paths share studentId.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.pojo.CallPhonePojo;
import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.MyStudentsAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MyStudentsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MyStudentsView;
import com.solrolor.hopeartsschool.utils.phone.AppCallPhoneListener;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.LetterListView;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;

import java.util.ArrayList;
import java.util.List;

public class MyStudentsActivity extends BaseActivity<MyStudentsView, MyStudentsPresenter> implements MyStudentsView, AdapterView.OnItemClickListener, MyStudentsAdapter.PhoneCallBack, AppCallPhoneListener.CallPhoneListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.lv_student)
    ListView lvStudent;
    @BindView(R.id.lv_letter)
    LetterListView lvLetter;
    @BindView(R.id.tvLetter)
    TextView tvLetter;

    private MyStudentsAdapter adapter;

    /**
     * Posted to handler to hide the letter bubble after a jump on the letter bar.
     */
    private OverlayRunnable overlayRunnable;
    private Handler handler;

    private TelephonyManager tm;
    private AppCallPhoneListener appCallPhoneListener;
    private User user;
    /**
     * Media picked in the last picker session; it is passed back to the picker as the preselection
     * and is cleared only in uploadSucess.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Written by both the upload callbacks and the call dialog, so it holds whichever student was
     * last chosen for either; callFinish and the picker result both read it.
     */
    private String studentId;
    private String classId;
    private String statusId;
    /**
     * This filter state persists across filter round trips, so onRightImgButton1Click can reopen
     * the filter screen with the previous choices.
     */
    boolean typeCode = true;
    private String birthdayName;
    private String birthdayId;
    private String startTime;
    private String endTime;
    private SelectPicWindow selectPicWindow;
    /**
     * Upload kind (art or cut) chosen by the adapter callback; the picker result is forwarded only
     * when this and studentId are set.
     */
    private String mode;

    /**
     * Handles the per-row art and cut buttons from the adapter, either starting an upload for that
     * student or opening the viewing screen.
     */
    MyStudentsAdapter.ArtCtrlClickListener artCtrlClickListener = new MyStudentsAdapter.ArtCtrlClickListener() {
        @Override
        public void uploadArt(MyStudentEntity myStudentEntity) {
            studentId = myStudentEntity.getId();
            showSelectPic();
            // mode is set after the window is shown, but it is read only when the picker result
            // arrives, so the order does not matter.
            mode = ArtCollectionActivity.ArtCollectionEnum.art.getValue();
        }

        @Override
        public void uploadCut(MyStudentEntity myStudentEntity, int videoNum) {
            // Caps cut uploads by the row's current count: with 14 the picker opens, with 15 only
            // the toast is shown.
            if (videoNum < 15) {
                studentId = myStudentEntity.getId();
                mode = ArtCollectionActivity.ArtCollectionEnum.cut.getValue();
                showSelectPic();
            } else {
                showToastMsg("最多只能上传15张剪影");
            }
        }

        @Override
        public void showArt(MyStudentEntity myStudentEntity, int artNum) {
            // Art viewing opens ArtCommentActivity, while cut viewing opens ArtCollectionActivity.
            if (artNum > 0) {
                ArtCommentActivity.startFrom(visitActivity(), ArtCollectionActivity.ArtCollectionEnum.art.getValue(), myStudentEntity.getId());
            } else {
                showToastMsg("该学员无作品");
            }
        }

        @Override
        public void showCut(MyStudentEntity myStudentEntity, int videoNum) {
            if (videoNum > 0) {
                ArtCollectionActivity.startFrom(visitActivity(), ArtCollectionActivity.ArtCollectionEnum.cut.getValue(), myStudentEntity.getId());
            } else {
                showToastMsg("该学员无剪影");
            }
        }
    };
    /**
     * Only one picture is picked per upload, even though both pickers use MULTIPLE selection mode.
     */
    private int maxSelectNum = 1;
    private int themeId = R.style.picture_default_style;


    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity)context, MyStudentsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_students;
    }

    @Override
    protected MyStudentsPresenter createPresenterInstance() {
        return new MyStudentsPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // Resets the filter screen's static selection lists, which onActivityResult reads later
        // through CrmFilterAdapter.getSelectId.
        MyStudentFilterActivity.cleanData();

        // The user is dereferenced right away and again in every later reload, so it must be
        // present when this screen opens.
        user = UserInfoManager.getUser();
        search.setHint(R.string.student_hint);

        // 刷新数据
        _presenter.getStudentList(user.getEmployee_id(), "", "", "", "", "", "");

        initView();
    }

    /**
     * Checks tvLetter for null because the delayed run can happen after the view bindings have
     * been cleared.
     */
    private class OverlayRunnable implements Runnable {

        @Override
        public void run() {
            if (tvLetter != null) {
                tvLetter.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        handler = new Handler();
        overlayRunnable = new OverlayRunnable();

        // Asks for storage and camera permissions on entry; takePhoto and takePhotoLib check them
        // again and stop with a toast if they are missing.
        if (!PermissionsManager.getInstance().hasAllPermissions(MyStudentsActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            grantLocationPermissions();
        }

        // hmAlpha maps a letter to the first list position for that letter, and sections[position]
        // gives the text shown in the bubble; a letter that is not in the map is ignored.
        lvLetter.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                try {
                    if (adapter.hmAlpha.get(s) != null) {
                        int position = adapter.hmAlpha.get(s);
                        lvStudent.setSelection(position);
                        tvLetter.setText(adapter.sections[position]);
                        tvLetter.setVisibility(View.VISIBLE);
                        // Every jump posts another hide 1500 ms later, so the bubble disappears
                        // 1.5 s after a touch.
                        handler.postDelayed(overlayRunnable, 1500);
                    }
                } catch (Exception e) {
                }
            }
        });

        // The call-state listener reports the end of a call back through callFinish; it is
        // unregistered in onDestroy.
        tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        appCallPhoneListener = new AppCallPhoneListener(this);
        tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void initStudents(List<MyStudentEntity> myStudentEntities) {
        // The adapter and its listeners are set up once, on the first result, and later reloads
        // only refresh its data.
        if (adapter == null) {
            adapter = new MyStudentsAdapter(visitActivity(), this);
            adapter.setArtCtrlClickListener(artCtrlClickListener);
            lvStudent.setAdapter(adapter);
            lvStudent.setOnItemClickListener(this);
        }

        // A null result is shown as an empty list.
        if (myStudentEntities == null) {
            adapter.refreshData(new ArrayList<MyStudentEntity>());
        } else {
            adapter.refreshData(myStudentEntities);
        }
    }

    @Override
    public void addNoteComplete() {

    }

    @Override
    public void uploadSucess() {
        // Clearing the selection means the next picker opens with nothing preselected; the reload
        // uses no filters or search text.
        selectList.clear();
        _presenter.getStudentList(user.getEmployee_id(), "", "", "", "", "", "");
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        SearchActivity.startFrom(visitActivity(), search.getText().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
    }

    @Override
    public void callStudent(MyStudentEntity myStudentEntity) {
        // When the permission is missing, the request flow calls callPhone after it is granted, so
        // the dialog shows on both paths.
        if (!PermissionsManager.getInstance().hasPermission(MyStudentsActivity.this, Manifest.permission.CALL_PHONE)) {
            toCallPermission(myStudentEntity);
        } else {
            callPhone(myStudentEntity);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Search result: the text is the third argument, for example "Li" gives
        // getStudentList(emp, "", "Li", "", "", "", ""), and any earlier filters are dropped.
        if (requestCode == 3 && resultCode == 3) {
            String result = data.getStringExtra("search_result");
            search.setText(result);
            _presenter.getStudentList(user.getEmployee_id(), "", result, "", "", "", "");
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            classId = CrmFilterAdapter.getSelectId(MyStudentFilterActivity.classList);
            statusId = CrmFilterAdapter.getSelectId(MyStudentFilterActivity.statusList);

            if (data != null) {
                typeCode = data.getBooleanExtra("type_code", true);
                birthdayId = data.getStringExtra("code");
                birthdayName = data.getStringExtra("birthday_name");
                startTime = data.getStringExtra("start");
                endTime = data.getStringExtra("end");
            }

            // The argument order is employee, status, search text, class, birthday code, start,
            // end; the current search text is kept alongside the filters.
            _presenter.getStudentList(user.getEmployee_id(), statusId, search.getText().toString(), classId, birthdayId, startTime, endTime);
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (!TextUtils.isEmpty(studentId) && !TextUtils.isEmpty(mode)) SelectPhotoBgActivity.startFrom(visitActivity(), selectList, studentId, mode);
        }
    }

    /**
     * Shows a confirm dialog that cannot be closed by touching outside it or pressing back; only
     * Confirm starts the call.
     */
    private void callPhone(final MyStudentEntity myStudentEntity) {
        new SimpleTipDialog.Builder().attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg("确定拨打电话？")
                .leftButtonText("取消")
                .rightButtonText("确认")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @SuppressLint("MissingPermission")
                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // The call details are stored on the phone-state listener before the
                        // dialer starts, so they are there when the call ends; the task code is
                        // the MD5 of this class's simple name.
                        setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode())
                                .setCallIdTo(myStudentEntity.getId())
                                .setCallNameTo(myStudentEntity.getName())
                                .setCallNumberTo(myStudentEntity.getPhone())
                                .setCallType("1"));
                        // Recorded here so that callFinish knows which student to log the call
                        // for.
                        MyStudentsActivity.this.studentId = myStudentEntity.getId();
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + myStudentEntity.getPhone()));
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create().show();
    }

    /**
     * On denial only a toast is shown with the permission name, and no call is made.
     */
    private void toCallPermission(final MyStudentEntity myStudentEntity) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(MyStudentsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                callPhone(myStudentEntity);
            }

            @Override
            public void onDenied(String permission) {
                showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
            }
        });
    }

    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {
        ULog.o(callPhonePojo);
        // Only outgoing calls are logged, and only when a student id is known and the user is
        // loaded.
        if (!callPhonePojo.isCallIn()) {
            if (!TextUtils.isEmpty(studentId) && user != null) {
                _presenter.addEmployeeCallRecord(studentId, user.getEmployee_id());
            }
        }
    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
        appCallPhoneListener.setCallPhonePojo(callPhonePojo);
    }

    public String getTaskCode() {
        String simpleName = this.getClass().getSimpleName();
        ULog.i(simpleName);
        // Depends only on the class's simple name, so every instance of this screen produces the
        // same code.
        return HString.makeMd5(simpleName);
    }

    @Override
    public void onRightImgButton1Click(View v) {
        super.onRightImgButton1Click(v);

        // Passes the current filter state so the filter screen opens showing the previous choices.
        MyStudentFilterActivity.startFrom(visitActivity(), classId, statusId, birthdayName, typeCode, birthdayId, startTime, endTime);
    }

    @Override
    protected void onDestroy() {
        // tm is assigned together with appCallPhoneListener in initView, so it is non-null
        // whenever this check passes; unregistering stops callbacks into this activity after it is
        // destroyed.
        if (appCallPhoneListener != null) { //电话状态监听
            tm.listen(appCallPhoneListener, PhoneStateListener.LISTEN_NONE);
        }

        super.onDestroy();
    }

    private void showSelectPic() {
        // The popup is built once and reused; its two choices lead to the camera or the gallery
        // picker.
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
     * 启动照相
     */
    public void takePhoto() {
        // This only checks the permissions; it never asks for them, so a denied permission ends
        // the flow with a toast.
        if (!PermissionsManager.getInstance().hasAllPermissions(MyStudentsActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            showToastMsg(getString(R.string.toast_error_sd_camera_permission_denied));
            return;
        }

        // 启动相机
        PictureSelector.create(visitActivity())
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 相册
     */
    public void takePhotoLib() {
        // Same permission check as takePhoto, but it uses the record-permission toast text.
        if (!PermissionsManager.getInstance().hasAllPermissions(MyStudentsActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
            return;
        }

        // 进入相册
        PictureSelector.create(visitActivity())
                .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId) // 主题样式设置 具体参考 values/styles
                .maxSelectNum(maxSelectNum) // 最大图片选择数量 int
                .minSelectNum(1) // 最小选择数量 int
                .imageSpanCount(4) // 每行显示个数 int
                .maxSelectVideoNum(1) // 视频最大选择数量 int
                .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true) // 是否可预览图片 true or false
                .previewVideo(false) // 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true) // 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false) // 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .glideOverride(160, 160) // int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1) // int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true) // 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false) // 是否显示gif图片 true or false
                .freeStyleCropEnabled(false) // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true) // 是否圆形裁剪 true or false
                .showCropFrame(false) // 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .openClickSound(false) // 是否开启点击声音 true or false
                .selectionMedia(selectList) // 是否传入已选图片 List<LocalMedia> list
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); // 结果回调onActivityResult code
    }

    /**
     * Requests the same three permissions as the picker checks; granting needs no follow-up
     * because the pickers check again when opened.
     */
    private void grantLocationPermissions() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(MyStudentsActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {
                showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
            }
        });
    }
}
