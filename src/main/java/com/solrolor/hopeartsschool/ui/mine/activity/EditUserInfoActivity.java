/*
 * Screen for editing one user-info field as free text, opened for a result by startFrom. The
 * title, edit type and current content travel in the launch Bundle, and onViewCreated loads the
 * current user before filling the EditText. Tapping the title bar's right button sends the
 * non-empty text and the user's employee id to EditUserInfoPresenter. editComplete then returns
 * the edit type and the submitted text to the caller and finishes.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.mine.presenter.EditUserInfoPresenter;
import com.solrolor.hopeartsschool.ui.mine.view.EditUserInfoView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * Describe: 编辑用户信息界面
 */

public class EditUserInfoActivity extends BaseActivity<EditUserInfoView,
        EditUserInfoPresenter> implements EditUserInfoView {

    @BindView(R.id.memberInformation)
    EditText etUserInfo;
    /**
     * editType is never interpreted here; it is carried from the launch Bundle to the presenter
     * and back in the result Intent.
     */
    private int editType;
    /**
     * Holds the text actually submitted, so editComplete returns exactly what was sent to the
     * presenter.
     */
    private String content;
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    /**
     * context is cast to Activity for launchForResult, so a non-Activity context throws
     * ClassCastException. The value 17 passed here matches the one setResult uses in editComplete.
     */
    public static void startFrom(Context context, String title, int editType, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("editType", editType);
        bundle.putString("content", content);
        LauncherManager.getLauncher().launchForResult((Activity) context, EditUserInfoActivity
                .class, bundle, 17);
    }

    @Override
    protected EditUserInfoPresenter createPresenterInstance() {
        return new EditUserInfoPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        initViews();
    }

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        String title = bundle.getString("title");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setCenterTitle(title);
        }
        editType = bundle.getInt("editType");
        // This local shadows the content field, which stays null until a submit.
        String content = bundle.getString("content");
        if (!TextUtils.isEmpty(content)) {
            etUserInfo.setText(content);
            etUserInfo.requestFocus();
            // Puts the cursor after the last character, for example at index 4 for a
            // four-character value, so typing appends.
            etUserInfo.setSelection(content.length());
        }
    }

    @Override
    public void onRightTextButtonClick(View v) {
        super.onRightTextButtonClick(v);
        // Empty text shows a toast and sends nothing. A null user sends nothing and shows no
        // message.
        if (TextUtils.isEmpty(etUserInfo.getText().toString())) {
            showToastMsg("内容不能为空");
        } else if (user != null) {
            this.content = etUserInfo.getText().toString();
            _presenter.editUserInfo(user.getEmployee_id(), editType, content);
        }

    }

    @Override
    public void editComplete() {
        Intent result = new Intent();
        result.putExtra("editType", editType);
        result.putExtra("content", content);
        setResult(17, result);
        finish();
    }
}
