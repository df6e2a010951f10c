/*
 * Built only through Builder: create picks a delegate, builds the dialog from a layout that must
 * contain left and right views, then fills the text views and applies the outside-touch and
 * back-key settings. Both button clicks and every dismissal go to the same Delegate, and a click
 * does not close the dialog unless the delegate does so.
 */
package com.solrolor.hopeartsschool.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * 提示对话框：标题、提示信息与左右两个按钮，按钮点击交给 Delegate 处理
 */
public class SimpleTipDialog extends Dialog {

    /**
     * Set by Builder.create after construction; when false the back key neither cancels nor
     * dismisses.
     */
    private boolean backPressDismissEnable = true;

    /**
     * The layout must contain views with ids left and right, or the listener calls throw
     * NullPointerException.
     */
    private SimpleTipDialog(@NonNull Context context, @LayoutRes int layout, final Delegate delegate) {
        super(context, R.style.SimpleTipDialog);
        setContentView(layout);
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onLeftClick(SimpleTipDialog.this);
            }
        });
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onRightClick(SimpleTipDialog.this);
            }
        });
        // The delegate hears about every dismissal, whether by a button, the back key or an
        // outside touch.
        setOnDismissListener(delegate);
    }

    @Override
    public void onBackPressed() {
        if (backPressDismissEnable) {
            // Dialog's own handling cancels the dialog when it is cancelable.
            super.onBackPressed();
        }
    }

    private void setText(int id, String text) {
        TextView view = findViewById(id);
        // A null text keeps the layout's own text, and a missing view is skipped, so a custom
        // layout may omit the title or message.
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    /**
     * Extends OnDismissListener so one object handles both clicks and dismissal.
     */
    public interface Delegate extends DialogInterface.OnDismissListener {
        void onLeftClick(DialogInterface dialog);

        void onRightClick(DialogInterface dialog);
    }

    /**
     * 左右按钮由调用方实现，关闭时默认不做处理
     */
    public static abstract class SimpleCanceledDelegate implements Delegate {
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * 左按钮关闭对话框，只需实现右按钮
     */
    public static abstract class SimpleRightClickDelegate extends SimpleCanceledDelegate {
        @Override
        public void onLeftClick(DialogInterface dialog) {
            // dismiss also reaches the delegate's onDismiss.
            dialog.dismiss();
        }
    }

    public static final class Builder {
        private Context context;
        private int layout = R.layout.dialog_simple_tip;
        private String title, tipMsg, leftButtonText, rightButtonText;
        private Delegate delegate;
        /**
         * Both default to true: an outside touch and the back key close the dialog unless turned
         * off.
         */
        private boolean canceledOnTouchOutSide = true;
        private boolean backPressDismissEnable = true;

        /**
         * Required: create hands the context straight to Dialog without a check.
         */
        public Builder attach(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder layout(@LayoutRes int layout) {
            this.layout = layout;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder tipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
            return this;
        }

        public Builder leftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder rightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder delegate(Delegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public Builder canceledOnTouchOutSide(boolean canceledOnTouchOutSide) {
            this.canceledOnTouchOutSide = canceledOnTouchOutSide;
            return this;
        }

        public Builder backPressDismissEnable(boolean backPressDismissEnable) {
            this.backPressDismissEnable = backPressDismissEnable;
            return this;
        }

        public SimpleTipDialog create() {
            // 未给 delegate 时两个按钮都只关闭对话框
            Delegate d = delegate != null ? delegate : new SimpleRightClickDelegate() {
                @Override
                public void onRightClick(DialogInterface dialog) {
                    dialog.dismiss();
                }
            };
            // Texts are applied after construction because setContentView has run by then, so the
            // ids can be found.
            SimpleTipDialog dialog = new SimpleTipDialog(context, layout, d);
            dialog.setText(R.id.title, title);
            dialog.setText(R.id.tipMsg, tipMsg);
            dialog.setText(R.id.left, leftButtonText);
            dialog.setText(R.id.right, rightButtonText);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutSide);
            // Builder is nested, so it can set the private field directly.
            dialog.backPressDismissEnable = backPressDismissEnable;
            return dialog;
        }
    }
}
