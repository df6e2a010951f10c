/*
 * Screen for changing the user's phone number with SMS verification, opened for a result by
 * startFrom. onViewCreated shows the current number read-only. The get-code button asks
 * ModifyPhonePresenter for a code for the new number. The presenter drives the countdown view
 * through secondsEnable, startSeconds and stopSeconds, and returns a key through fillCode. Confirm
 * sends the employee id, both numbers, the typed code and that key, and modifyComplete sets the
 * result and finishes.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.mine.presenter.ModifyPhonePresenter;
import com.solrolor.hopeartsschool.ui.mine.view.ModifyPhoneView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SecondsView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * Describe: 修改电话号界面
 */

public class ModifyPhoneActivity extends BaseActivity<ModifyPhoneView, ModifyPhonePresenter>
        implements ModifyPhoneView {
    @BindView(R.id.oldPhone)
    EditText oldPhone;

    @BindView(R.id.newPhone)
    EditText newPhone;

    @BindView(R.id.et_smscode)
    EditText etSmsCode;

    @BindView(R.id.tv_getSmscode)
    SecondsView tvGetSmsCode;
    private User user;
    /**
     * Set by fillCode after a code request; it stays null until then and is passed unchanged to
     * modifyPhone.
     */
    private String key;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launchForResult((Activity) context, ModifyPhoneActivity.class
                , 17);
    }

    @Override
    protected ModifyPhonePresenter createPresenterInstance() {
        return new ModifyPhonePresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        if (user != null) {
            oldPhone.setText(user.getPhone());
            // Turning off focus keeps the current number visible but not editable.
            oldPhone.setFocusable(false);
        }
    }

    @OnClick({R.id.tv_getSmscode, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            //获得验证码
            case R.id.tv_getSmscode:
                _presenter.onGetVerifyCode(newPhone.getText().toString());
                break;

            //确定修改
            case R.id.tv_confirm:
                // The fields are sent exactly as typed; this method does no checking of its own.
                _presenter.modifyPhone(user.getEmployee_id(), oldPhone.getText().toString(),
                        newPhone.getText().toString(), etSmsCode.getText().toString(), key);
                break;
        }
    }

    @Override
    public void secondsEnable(boolean enable) {
        tvGetSmsCode.setClickable(enable);
    }

    @Override
    public void startSeconds() {
        tvGetSmsCode.start();
    }

    /**
     * unbind in the binding class sets tvGetSmsCode to null, and onDestroy calls this after
     * super.onDestroy, hence the null check.
     */
    @Override
    public void stopSeconds() {
        if (tvGetSmsCode != null)
            tvGetSmsCode.stop();
    }

    @Override
    public void fillCode(String key) {
        this.key = key;
    }

    @Override
    public void modifyComplete() {
        setResult(17);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running after the screen is destroyed.
        stopSeconds();
    }
}
