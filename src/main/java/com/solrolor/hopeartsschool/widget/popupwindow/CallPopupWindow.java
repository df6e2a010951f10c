/*
 * Bottom popup built on BasePopupWindow from popupwindow_call, offering two call options plus
 * cancel. onViewCreated looks up the views and wires their clicks; setTitle and onlyStatus fill
 * those views, so they need that lookup done first. Showing the popup dims the activity to 0.5 and
 * the dismiss listener restores it. Each button dismisses the popup before telling the optional
 * CallDelegate which option was picked.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.textview.AutofitTextView;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.widget.base.BasePopupWindow;

public class CallPopupWindow extends BasePopupWindow implements View.OnClickListener {

    TextView normal;
    TextView only;
    TextView cancel;
    TextView status;
    AutofitTextView autofitTextView;

    /**
     * String codes accepted by onlyStatus; its switch matches their literal values.
     */
    public static final String STATUS_OFF="0";
    public static final String STATUS_NOSET="1";
    public static final String STATUS_OPEN="2";




    private CallDelegate delegate;

    public CallPopupWindow(Activity activity) {
        super(activity);
    }

    @Override
    protected void onViewCreated(View view) {
        normal = (TextView) getContentView().findViewById(R.id.normal);
        only = (TextView) getContentView().findViewById(R.id.only);
        cancel = (TextView) getContentView().findViewById(R.id.cancel);

        status = (TextView) getContentView().findViewById(R.id.status);
        autofitTextView = (AutofitTextView) getContentView().findViewById(R.id.autofitTextView);

        normal.setOnClickListener(this);
        only.setOnClickListener(this);
        cancel.setOnClickListener(this);

        setAnimationStyle(R.style.CallPopupWindowAnimStyle);

        // Pairs with becomeDark in showAtLocation, so the dimming is undone however the window
        // closes.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UUi.becomeNormal(baseActivity);
            }
        });
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        UUi.becomeDark(baseActivity,0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setTitle(String letter){
        // Adds a fixed prefix to the given text; autofitTextView must already have been set by
        // onViewCreated.
        autofitTextView.setText("呼叫 "+letter);
    }

    /**
     * Codes "0" and "1" show the status label with their own text, and "2" hides it. Any other
     * code leaves the label as it was, and null throws NullPointerException in the String switch.
     */
    public void onlyStatus(String statusCode){
        switch (statusCode){
            case "0":
                status.setText("未开通");
                status.setVisibility(View.VISIBLE);
                break;
            case "1":
                status.setText("未分配座席");
                status.setVisibility(View.VISIBLE);
                break;
            case "2":
                status.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal:
                // Dismissing first restores the activity brightness before the delegate acts.
                dismiss();
                if (delegate != null) {
                    delegate.onNormal();
                }
                break;
            case R.id.only:
                dismiss();
                if (delegate != null) {
                    delegate.onOnly();
                }
                break;
            // Cancel only closes the window; the delegate is not told.
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * Optional; without it the buttons just close the window.
     */
    public void setDelegate(CallDelegate delegate){
        this.delegate=delegate;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_call;
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public interface CallDelegate {
        void onNormal();

        void onOnly();
    }

}
