/*
 * A two-option bottom window with a cancel button. onViewCreated finds the option views and routes
 * all three clicks to onClick. onClick always dismisses first and then calls the callback that
 * matches the view id. The text setters only change the labels, so subclasses can reuse the same
 * callbacks with other meanings.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.base.BasePopupWindow;

/**
 * 底部弹出的二选一窗口（默认“拍照”/“从相册选择”，文字可改），点哪项回调哪项后关闭
 */
public class SelectPicWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView takePicture;
    private TextView selectPicture;
    private CallBack callBack;

    public SelectPicWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_select_pic;
    }

    @Override
    protected void onViewCreated(View rootView) {
        takePicture = (TextView) rootView.findViewById(R.id.take_picture);
        selectPicture = (TextView) rootView.findViewById(R.id.select_picture);
        takePicture.setOnClickListener(this);
        selectPicture.setOnClickListener(this);
        // Cancel has no branch in onClick, so it only dismisses the window.
        rootView.findViewById(R.id.cancel).setOnClickListener(this);
    }

    public void setTake_picture(String text) {
        // Throws a NullPointerException if called before onViewCreated has assigned takePicture.
        takePicture.setText(text);
    }

    public void setSelect_picture(String text) {
        selectPicture.setText(text);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // With no callback set, any option only closes the window.
        if (callBack == null) {
            return;
        }
        if (v.getId() == R.id.take_picture) {
            callBack.onTakePicture();
        } else if (v.getId() == R.id.select_picture) {
            callBack.onSelectPicture();
        }
    }

    public interface CallBack {
        void onTakePicture();

        void onSelectPicture();
    }
}
