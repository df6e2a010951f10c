package com.solrolor.hopeartsschool.ui;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.download.DownModel;
import com.solrolor.www.lib.tools.download.UDownloadIntentService;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.widget.dialog.CommonTipDialog;

/**
 * 主页：底部标签（工作台、数据、消息、我的），版本更新、未读消息数、融云登录
 */
public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView {
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenterInstance() {
        return new MainPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        User user = UserInfoManager.getUser();
        updateUserInfo();
        _presenter.getReleaseRecords();
        _presenter.getMessageNum(user.getId());
        _presenter.getRongToken(user);
    }

    @Override
    public void apkUpdate(final GetReleaseRecordsResponse.Apk apk) {
        if (apk == null || TextUtils.isEmpty(apk.url)) return;
        new CommonTipDialog.Builder().attach(this)
                .title(getString(R.string.update_title, apk.version))
                .tipMsg(apk.content)
                .rightButtonText(getString(R.string.update_now))
                .delegate(new CommonTipDialog.Delegate() {
                    @Override
                    public void onLeftClick(DialogInterface di) {
                        di.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface di) {
                        di.dismiss();
                        UDownloadIntentService.startService(MainActivity.this, new DownModel.Builder()
                                .setFile(getString(R.string.app_name) + apk.version + ".apk", StorageType.TYPE_APK)
                                .setUrl(apk.url)
                                .setTitle(getString(R.string.app_name))
                                .create());
                    }

                    @Override
                    public void onCenterClick(DialogInterface di) {
                        di.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void messageNum(String num) {
        MessageEvent.pushNum = TextUtils.isEmpty(num) ? 0 : Integer.valueOf(num);
        showMessageCount();
    }

    @Override
    public void updateUserInfo() {
        User user = UserInfoManager.getUser();
        tvUserName.setText(TextUtils.isEmpty(user.getRealname()) ? user.getPhone() : user.getRealname());
    }

    @Override
    public void showMessageCount() {
        int count = (MessageEvent.num == null ? 0 : MessageEvent.num) + (MessageEvent.pushNum == null ? 0 : MessageEvent.pushNum);
        tvMessageCount.setText(String.valueOf(count));
        tvMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
