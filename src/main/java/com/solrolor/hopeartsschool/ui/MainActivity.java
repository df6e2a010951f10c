/*
 * Hosts the home screen: a row of bottom tabs swaps pages inside fl_content, while the mine tab
 * instead reveals the ll_mine panel with the user's name, phone and avatar. On start it reads the
 * stored user, fills that panel, and asks MainPresenter for release records, the message count and
 * getRongToken. The MainView methods below, such as apkUpdate and messageNum, receive those
 * results. The unread badge adds MessageEvent.num and MessageEvent.pushNum, static counts shared
 * with other code, so whoever changes either of them must call showMessageCount to redraw it.
 */
package com.solrolor.hopeartsschool.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.fragment.DataFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomePageFragment;
import com.solrolor.hopeartsschool.ui.mine.activity.EditUserInfoActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.ModifyPhoneActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.SettingsActivity;
import com.solrolor.hopeartsschool.ui.mine.presenter.EditUserInfoPresenter;
import com.solrolor.hopeartsschool.ui.message.fragment.ImFragment;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.download.DownModel;
import com.solrolor.www.lib.tools.download.UDownloadIntentService;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.widget.dialog.CommonTipDialog;

/**
 * 主页：底部标签（工作台、数据、消息、我的），版本更新、未读消息数、融云登录
 */
public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView {
    /**
     * Unread badge; within this class only showMessageCount writes its text and visibility.
     */
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    /**
     * Its direct children are the tab views that onTabClick compares with the clicked view.
     */
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;

    /**
     * Mine panel; onTabClick drives its visibility, since the mine tab has no fragment.
     */
    @BindView(R.id.ll_mine)
    LinearLayout llMine;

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
        // Needs a stored user: user.getId() below is read without a null check.
        User user = UserInfoManager.getUser();
        updateUserInfo();
        _presenter.getReleaseRecords();
        _presenter.getMessageNum(user.getId());
        _presenter.getRongToken(user);
        // Opens the work tab first by going through onTabClick, so selection, fragment add and
        // ll_mine visibility are set exactly as for a user tap.
        onTabClick(findViewById(R.id.tv_tab_work));
    }

    /**
     * 底部标签：点中的标签选中并在 fl_content 里显示它的页面（"我的"是 ll_mine），其余页面隐藏
     */
    @OnClick({R.id.tv_tab_work, R.id.tv_tab_data, R.id.fl_tab_message, R.id.tv_tab_mine})
    public void onTabClick(View tab) {
        // Only the clicked view ends up selected; the check is by identity, so a tab must be a
        // direct child of ll_tabs to show as selected.
        for (int i = 0; i < llTabs.getChildCount(); i++) {
            llTabs.getChildAt(i).setSelected(llTabs.getChildAt(i) == tab);
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hides every fragment this manager holds, including the pages of other tabs, so at most
        // the page shown below stays visible.
        for (Fragment f : fm.getFragments()) {
            ft.hide(f);
        }
        // The tab's view id doubles as the fragment tag, so each tab gets one page that is created
        // on the first tap and reused on later ones.
        String tag = String.valueOf(tab.getId());
        Fragment page = fm.findFragmentByTag(tag);
        if (page != null) {
            ft.show(page);
        } else if ((page = newTabPage(tab.getId())) != null) {
            ft.add(R.id.fl_content, page, tag);
        }
        ft.commit();
        // page is null only for the mine tab or an id newTabPage does not know, so ll_mine shows
        // there and is hidden on the other tabs.
        llMine.setVisibility(page == null ? View.VISIBLE : View.GONE);
    }

    /**
     * 标签的页面；"我的"没有页面（null）
     */
    private Fragment newTabPage(int tabId) {
        switch (tabId) {
            case R.id.tv_tab_work:
                return HomePageFragment.newInstance();
            case R.id.tv_tab_data:
                return DataFragment.newInstance();
            case R.id.fl_tab_message:
                return ImFragment.newInstance();
        }
        return null;
    }

    /**
     * 标签页从本页打开的界面（如消息页的搜索）的结果交给标签页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment, shown or hidden, receives each result, so a page must check requestCode
        // itself and ignore codes it did not start.
        for (Fragment f : getSupportFragmentManager().getFragments()) f.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * "我的"：点头像或姓名改姓名，点手机号换手机号，点设置进设置；改好后 UpdateUserEvent 刷新本页
     */
    @OnClick({R.id.iv_avatar, R.id.tv_user_name, R.id.tv_user_phone, R.id.tv_settings})
    public void onMineClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_phone:
                ModifyPhoneActivity.startFrom(this);
                break;
            case R.id.tv_settings:
                LauncherManager.getLauncher().launch(this, SettingsActivity.class);
                break;
            // Reached for both the avatar and the name; each opens the real-name editor preloaded
            // with the current name.
            default:
                EditUserInfoActivity.startFrom(this, getString(R.string.account_edit_name),
                        EditUserInfoPresenter.TYPE_REALNAME, UserInfoManager.getUser().getRealname());
        }
    }

    @Override
    public void apkUpdate(final GetReleaseRecordsResponse.Apk apk) {
        // No dialog is shown when there is no record or the record has no download url.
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
                        // Downloads through a background service; the file name is the app name,
                        // then the version, then .apk, so version 2.1 gives the app name followed
                        // by 2.1.apk.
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
        // An empty or null count is stored as 0; otherwise the text is parsed as a decimal integer
        // before the badge is redrawn.
        MessageEvent.pushNum = TextUtils.isEmpty(num) ? 0 : Integer.valueOf(num);
        showMessageCount();
    }

    @Override
    public void updateUserInfo() {
        User user = UserInfoManager.getUser();
        // Falls back to the phone number when no real name is set.
        tvUserName.setText(TextUtils.isEmpty(user.getRealname()) ? user.getPhone() : user.getRealname());
        tvUserPhone.setText(user.getPhone());
        UGlide.loadCircleImg(this, user.getAvatar(), ivAvatar, R.drawable.ic_avatar, R.drawable.ic_avatar);
    }

    @Override
    public void showMessageCount() {
        // A null count is treated as 0; for example, num 3 and pushNum 2 give a badge of 5.
        int count = (MessageEvent.num == null ? 0 : MessageEvent.num) + (MessageEvent.pushNum == null ? 0 : MessageEvent.pushNum);
        tvMessageCount.setText(String.valueOf(count));
        // The badge is hidden when the total is 0.
        tvMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
