/*
 * Shows one student's homework answer (text, optional audio, at most one video, and images) and,
 * in Edit mode, lets the user submit a text and/or recorded-audio comment on it. startFrom packs
 * the ids and mode into a Bundle, and onViewCreated reads them back, sets up the image grid and
 * requests the answer with studentHomeWork(answer_id). The view callback
 * showStudentHomeWorkContext fills the views and stores answaid, which onClick needs before it
 * calls dianPing. The recorder listener keeps the latest recording in audioFile/audioLength for
 * that call. editfinish posts a CommentEvent and closes the screen, while onPause and onDestroy
 * stop or release every audio view.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.tools.DateUtils;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.event.CommentEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkImagesAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkDianPingPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkDianPingView;
import com.solrolor.hopeartsschool.utils.AnimationUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.widget.record.NetVoiceView;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.hopeartsschool.widget.record.RecordVoiceView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeWorkDianPingActivity extends BaseActivity<HomeWorkDianPingView, HomeWorkDianPingPresenter> implements HomeWorkDianPingView, View.OnClickListener {
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.content_hite)
    TextView contentHite;
    /**
     * Read from the "type" extra in onViewCreated; it must be non-null, because the switch on it
     * there throws a NullPointerException for a null enum.
     */
    Type type;
    @BindView(R.id.image_recycle)
    RecyclerView imageRecycle;
    private User user;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.recordView)
    RecordVoiceView recordView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * answer_id is the key for loading the answer, both on first load and on every empty-page
     * refresh.
     */
    String id, title, homeworkId, answer_id;
    @BindView(R.id.netVoiceView)
    NetVoiceView netVoiceView;
    HomeWorkImagesAdapter imagesAdapter;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.recordViewComment)
    RecordReaderVoiceView recordViewComment;
    @BindView(R.id.home_work_context)
    TextView homeWorkContext;
    @BindView(R.id.recordReaderView)
    RecordReaderVoiceView recordReaderView;

    /**
     * The context is cast to Activity, so callers must pass one. The Bundle keys ("id", "title",
     * "work_id", "ANSWID", "type") must match those read back in onViewCreated.
     */
    public static void startFrom(Context context, String id, String title, String homeworkId, String ANSWID, Type type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putString("work_id", homeworkId);
        bundle.putString("ANSWID", ANSWID);
        bundle.putSerializable("type", type);
        LauncherManager.getLauncher().launch((Activity) context, HomeWorkDianPingActivity.class, bundle);
    }

    public static enum Type {
        Edit, Info,
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_dian_ping;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Pan rather than resize when the soft keyboard opens, so the layout keeps its size while
        // the comment box is edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Permissions are requested only when at least one of the four is missing. Loading
        // continues either way, and a denial only produces a toast.
        if (!PermissionsManager.getInstance().hasAllPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO})) {
            grantLocationPermissions();
        }
        user = UserInfoManager.getUser();
        type = (Type) getIntent().getSerializableExtra("type");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        homeworkId = getIntent().getStringExtra("work_id");
        answer_id = getIntent().getStringExtra("ANSWID");
        // Three-column grid, seeded with an empty list until the answer detail arrives.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(visitActivity(), 3);
        imagesAdapter = new HomeWorkImagesAdapter(visitActivity());
        imagesAdapter.setLayoutId(R.layout.item_homework_image_113);
        imageRecycle.setLayoutManager(gridLayoutManager);
        imageRecycle.setHasFixedSize(true);
        imageRecycle.setAdapter(imagesAdapter);
        imagesAdapter.refreshAll(new ArrayList<>());

        // The load is requested before the mode-specific setup below, so that setup does not wait
        // on the network.
        _presenter.studentHomeWork(answer_id);
        switch (type) {
            case Edit:
                commit.setVisibility(View.VISIBLE);
                content.setHint("请输入您的点评");
                contentHite.setVisibility(View.VISIBLE);
                contentFrame.setBackgroundColor(Color.parseColor("#F0EFF5"));
                break;
            case Info:
                commit.setVisibility(View.GONE);
                content.setHint("");
                content.setEnabled(false);
                contentHite.setVisibility(View.GONE);
                contentFrame.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        commit.setOnClickListener(this);
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                _presenter.studentHomeWork(answer_id);
            }
        });
        // Each finished recording overwrites the previous path and length, so only the last
        // recording is submitted.
        recordView.setRecordVoiceListener(new RecordVoiceView.RecordVoiceListener() {
            @Override
            public void onFinishRecord(long length, String strLength, String filePath) {
                ULog.d("filePath--->", filePath);
                ULog.d("length--->", length + "");
                ULog.d("strLength--->", strLength + "");
                audioFile = filePath;
                audioLength = length;
            }
        });
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {

    }

    /**
     * null means nothing has been recorded. onClick also treats a path whose file no longer exists
     * as no audio.
     */
    private String audioFile = null;
    private long audioLength = 0;

    /**
     * Last observed keyboard state, so the layout listener reacts only to a change and not to
     * every layout pass.
     */
    private boolean check_laast = false;

    /**
     * Kept so onDestroy can unregister the same listener instance.
     */
    private ViewTreeObserver.OnGlobalLayoutListener check_onGloba = null;

    /**
     * Id of the loaded answer detail. It stays null until showStudentHomeWorkContext runs, and
     * onClick submits nothing while it is null.
     */
    String answaid = null;

    /**
     * 监听软键盘的显示与隐藏
     */
    @SuppressWarnings("deprecation")
    public void checkKeyboard() {
        // Watches decor-view layouts to infer the soft keyboard's state from how much of the
        // window stays visible.
        final View decorView = getWindow().getDecorView();
        check_onGloba = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int screenHeight = rect.bottom - rect.top;
                final int height = decorView.getHeight();
                boolean isshow = false;
                // The keyboard counts as shown when under 80% of the decor height is visible. For
                // example, 1200 of 1920 px gives 0.625 (shown), and 1840 of 1920 gives about 0.96
                // (hidden).
                isshow = screenHeight / (double) height < 0.8;
                if (isshow != check_laast) {
                    // 显示
                    if (!isshow) {
                        // The submit button is restored only in Edit mode, because Info mode keeps
                        // it hidden throughout.
                        if (type.equals(Type.Edit)) {
                            commit.setVisibility(View.VISIBLE);
                            commit.setAnimation(AnimationUtil.moveToViewLocation());
                        }
                    }
                    if (isshow) {
                        // Posted so the scroll runs after the current layout pass. Scrolling to
                        // the bottom keeps the input in view while the submit button is hidden.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                                commit.setVisibility(View.GONE);
                                commit.setAnimation(AnimationUtil.moveToViewBottom());
                            }
                        });
                    }
                }
                check_laast = isshow;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(check_onGloba);
    }

    @Override
    public void showStudentHomeWorkContext(GetAnswerDetailResponse.Result result) {


        emptyPage.setVisibility(View.GONE);

        // Edit shows the recorder for a new comment. Info shows the player for the saved comment
        // audio instead.
        if (type.equals(Type.Edit)) {
            commit.setVisibility(View.VISIBLE);
            recordView.setVisibility(View.VISIBLE);
            recordViewComment.setVisibility(View.GONE);
        } else {
            commit.setVisibility(View.GONE);
            recordView.setVisibility(View.GONE);
            recordViewComment.setVisibility(View.VISIBLE);
        }

        scrollView.setVisibility(View.VISIBLE);
        answaid = result.data.id;
        homeWorkContext.setText(result.data.content);
        if (result.data.score != null) {
            Float score = Float.parseFloat(result.data.score);
        }
        // Prefills any saved comment. In Info mode the field was disabled in onViewCreated, so the
        // comment is read-only there.
        if (result.data.comment != null) {
            content.setText(result.data.comment);
        }
        // Plays the student's own audio. When there is none, both netVoiceView and
        // recordReaderView are hidden.
        if (result.data.audio != null) {
            recordReaderView.setLength(result.data.audio.duration);
            recordReaderView.setPath(result.data.audio.url, StorageType.TYPE_AUDIO, recordReaderView, this);
        } else {
            netVoiceView.setVisibility(View.GONE);
            recordReaderView.setVisibility(View.GONE);
        }
        // Comment audio is only loaded in Info mode; in Edit mode recordViewComment was already
        // hidden above.
        if (type.equals(Type.Info)) {
            if (result.data.comment_audio != null) {

                recordViewComment.setLength(result.data.comment_audio.duration);
                recordViewComment.setPath(result.data.comment_audio.url, StorageType.TYPE_AUDIO, recordViewComment, this);
            } else {
                recordViewComment.setVisibility(View.GONE);
            }
        }
        // The video tile, if any, is added first, so it always sits at grid position 0, ahead of
        // the images.
        List<HomeWorkImagesAdapter.ImagesHomeWork> items = new ArrayList<>();
        if (result.data.video != null) {
            HomeWorkImagesAdapter.ImagesHomeWork object = new HomeWorkImagesAdapter.ImagesHomeWork(UOSS.getInstance().getVideoImage(result.data.video.url), HomeWorkImagesAdapter.Type.VIDEO, true, false);
            object.setVideosrc(result.data.video.url);
            // The duration is in seconds, so it is multiplied by 1000 for timeParse, then colons
            // become ' and '' is appended. If timeParse returns "01:15" for 75 s, the label reads
            // 01'15''.
            object.setDuration(DateUtils.timeParse(Long.valueOf(result.data.video.duration) * 1000).replace(":", "'") + "''");
            items.add(object);
        }
        // img is iterated directly, so the response must carry a list here, which may be empty.
        for (String image : result.data.img) {
            HomeWorkImagesAdapter.ImagesHomeWork object = new HomeWorkImagesAdapter.ImagesHomeWork(image, HomeWorkImagesAdapter.Type.NOMERA, true, false);
            items.add(object);
        }
        // Replaces the empty placeholder list set in onViewCreated.
        imagesAdapter.refreshAll(items);
    }

    @Override
    public void editfinish() {
        RxBus.post(new CommentEvent());
        showToastMsg("点评成功");
        visitActivity().finish();
    }

    /**
     * The checks run in order: an active recording blocks the submit, then an empty comment with
     * no usable audio, then a missing answaid. Each one returns without calling the presenter.
     */
    @Override
    public void onClick(View view) {//点击提交
        switch (view.getId()) {
            case R.id.commit:
                String contents = content.getText().toString();
                if (recordView != null&&recordView.isRecoreing()) {
                    showToastMsg("录音中，请结束录音后提交");
                    return;
                }
                // For example, text "   " trims to empty; with audioFile null this shows the
                // toast. Empty text with an existing recorded file still submits audio only.
                if ((contents == null || contents.trim().length() == 0) && (audioFile == null||!new File(audioFile).exists())) {
                    showToastMsg("请输入点评内容");
                    return;
                }
                // An empty string is passed for the fifth argument. If the detail has not loaded
                // yet, answaid is still null and nothing is submitted.
                if (answaid == null) {
                    return;
                }
                // The text is read and trimmed again. The merchant and employee ids come from the
                // user loaded in onViewCreated, which must therefore be non-null.
                _presenter.dianPing(user.getMerchantId(), user.getEmployee_id(), content.getText().toString().trim(), "", answaid, audioFile, audioLength);
                break;
        }
    }

    @Override
    protected HomeWorkDianPingPresenter createPresenterInstance() {
        return new HomeWorkDianPingPresenter();
    }

    @Override
    protected void onPause() {
        // Stops all four audio views so nothing keeps playing once the screen leaves the
        // foreground. Each view is null-checked first.
        super.onPause();
        if (recordViewComment != null) {
            recordViewComment.stopPlay();
        }
        if (recordReaderView != null) {
            recordReaderView.stopPlay();
        }
        if (recordView != null) {
            recordView.stopPlay();
        }
        if (netVoiceView != null) {
            netVoiceView.pause();
        }


    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed only if checkKeyboard registered it. API 16 and later use
        // removeOnGlobalLayoutListener; older versions fall back to the deprecated name.
        if (check_onGloba != null) {
            final View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(check_onGloba);
            } else {
                decorView.getViewTreeObserver().removeGlobalOnLayoutListener(check_onGloba);
            }
        }
        // Releases the players, while the recorder only has its playback stopped.
        if (recordReaderView != null) {
            recordReaderView.destory();
        }
        if (recordViewComment != null) {
            recordViewComment.destory();
        }
        if (recordView != null) {
            recordView.stopPlay();
        }
        if (netVoiceView != null) {
            netVoiceView.destory();
        }
    }


    //-------------------------------------- 权限处理 --------------------------------------

    private void grantLocationPermissions() {
        // Asks for the same four permissions checked in onViewCreated. Granting needs no action
        // here, and a denial only shows a toast.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, new PermissionsResultAction() {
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
