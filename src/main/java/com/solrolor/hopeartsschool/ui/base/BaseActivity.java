/*
 * Base activity for MVP screens: it hides the status bar, wires an optional title bar and can pop
 * up the soft keyboard. onViewCreated runs all of the setup. The title bar's back button finishes
 * the activity, while its other buttons do nothing until a subclass overrides them.
 */
package com.solrolor.hopeartsschool.ui.base;

import android.view.View;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.utils.SoftKeyBoardJobber;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.mvp.BaseMvpActivity;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.mvp.base.BasePresenter;
import com.solrolor.www.lib.tools.bar.StatusBarJobber;

public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpActivity<V, P>
        implements IBaseView, TitleBar.OnTitleBarClickListener {
    protected TitleBar titleBar;

    @Override
    protected void onViewCreated() {
        StatusBarJobber.hideStatusBar(visitActivity());
        initActivityAttributes();
    }

    private void initActivityAttributes() {
        // A layout without R.id.titleBar leaves titleBar null, so subclasses must check it before
        // use.
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        if (titleBar != null) titleBar.setOnTitleBarClickListener(this);
        if (autoPopupKeyboard())
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoftKeyBoardJobber.show(visitActivity());
                }
            }, 500);
    }


    @Override
    public void onBack(View view) {
        finish();
    }

    @Override
    public void onTitleIconClick(View view) {

    }

    @Override
    public void onRightTextButtonClick(View view) {

    }

    @Override
    public void onRightImgButton1Click(View view) {

    }

    @Override
    public void onRightImgButton2Click(View view) {

    }

    /**
     * Override to return true to show the keyboard 500 ms after the view is created.
     */
    protected boolean autoPopupKeyboard() {
        return false;
    }
}
