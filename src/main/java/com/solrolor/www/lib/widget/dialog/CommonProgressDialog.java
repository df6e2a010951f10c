/*
 * Shows a modal loading dialog built from an inflated layout that holds a message label and an
 * animated load view. The dialog is its own dismiss listener, so the load view's animators stop
 * whenever it closes. The constructors that take a message first run the base constructor, then
 * set the text, which makes the label visible.
 */
package com.solrolor.www.lib.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.widget.animview.LibLoadView;

public class CommonProgressDialog extends Dialog implements DialogInterface.OnDismissListener {

    private TextView message;
    private LibLoadView libLoadView;

    @SuppressLint("InflateParams")
    public CommonProgressDialog(Activity context) {
        super(context, R.style.ProgressDialogStyle);
        // Inflating with a null root is what the InflateParams suppression covers, so the
        // wrap-content size is given explicitly in setContentView below.
        View view = LayoutInflater.from(context).inflate(R.layout.lib_dialog_common_progressing, null);
        this.message = view.findViewById(R.id.progressMessage);
        this.libLoadView = view.findViewById(R.id.loadView);
        setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Calling setOnDismissListener elsewhere would replace this listener, and stopAnimators
        // would no longer run on dismiss.
        setOnDismissListener(this);
    }

    public CommonProgressDialog(Activity context, String message) {
        this(context);
        setMessage(message);
    }

    public CommonProgressDialog(Activity context, int resId) {
        this(context);
        setMessage(resId);
    }

    public void setMessage(String message) {
        this.message.setVisibility(View.VISIBLE);
        this.message.setText(message);
    }

    /**
     * 设置文本资源
     * <p>
     * 资源为string或者null
     * <p>
     * 传入非string资源id会导致 {@link android.content.res.Resources.NotFoundException}
     * <p>
     * 该方法捕获了该异常，正常使用时不会发生，请捐心使用
     *
     * @param resId 文本资源
     */
    public void setMessage(int resId) {
        try {
            // The label is made visible before setting text, so a failed lookup must undo it in
            // the catch block.
            this.message.setVisibility(View.VISIBLE);
            this.message.setText(resId);
        } catch (Resources.NotFoundException e) {
            // The dialog then shows only the load view instead of crashing on a bad id.
            this.message.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        libLoadView.stopAnimators();
    }
}
