/*
 * Builds a tip dialog with a title, a message and either a left/right button pair or a single
 * center button, and routes each button click to a Delegate. The constructor sets the layout and
 * wires the three buttons. Without a delegate it falls back to CommonDelegate, which dismisses on
 * any click. Builder gathers texts, colors, theme, delegate and the outside-touch flag, and
 * create() builds the dialog and then writes those values into its views. attach must come before
 * create, because create passes the context to the dialog and to ContextCompat.getColor.
 */
package com.solrolor.www.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.listener.OnOnceClickListener;

public class CommonTipDialog extends Dialog {

    // Dialog

    public CommonTipDialog(@NonNull Context context, Delegate delegate) {
        this(context, R.style.SimpleTipDialog, delegate);
    }

    public CommonTipDialog(@NonNull Context context, int themeResId, Delegate delegate) {
        super(context, themeResId);
        // Taken into a final local so the anonymous listeners can capture it, and a null delegate
        // never reaches a click handler.
        final Delegate d = delegate == null ? new CommonDelegate() : delegate;
        setContentView(R.layout.lib_dialog_common_tip);
        findViewById(R.id.left).setOnClickListener(new OnOnceClickListener() {
            @Override
            public void onOnceClick(View v) {
                d.onLeftClick(CommonTipDialog.this);
            }
        });
        findViewById(R.id.right).setOnClickListener(new OnOnceClickListener() {
            @Override
            public void onOnceClick(View v) {
                d.onRightClick(CommonTipDialog.this);
            }
        });
        // Unlike the left and right buttons, the center button uses a plain View.OnClickListener.
        findViewById(R.id.center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.onCenterClick(CommonTipDialog.this);
            }
        });
    }

    //interface

    public interface Delegate {
        void onLeftClick(DialogInterface di);

        void onRightClick(DialogInterface di);

        void onCenterClick(DialogInterface di);
    }

    //Builder

    public static final class Builder {
        private Context context;
        /**
         * -1 marks the theme as unset, so create() uses the two-argument constructor and its
         * SimpleTipDialog style, and passing -1 to themeResId has the same effect.
         */
        private int themeResId = -1;
        private Delegate delegate = null;
        private boolean canceledOnTouchOutSide = true;
        /**
         * Zero means no override, so the view keeps the text color from the layout.
         */
        int titleColor = 0, tipColor = 0,
                leftColor = 0, rightColor = 0,
                centerColor = 0;
        /**
         * These defaults are read from SApplication's context when the Builder is created, so that
         * context must already be available then, even before attach.
         */
        private String title = SApplication.getAppContext().getString(R.string.libTip)
                , tipMsg = SApplication.getAppContext().getString(R.string.libTipMsg)
                , leftButtonText = SApplication.getAppContext().getString(R.string.libCancle)
                , rightButtonText = SApplication.getAppContext().getString(R.string.libSure)
                , centerButtonText = SApplication.getAppContext().getString(R.string.libCancle);

        private boolean centerShow;


        public Builder attach(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder themeResId(@StyleRes int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder centerShow(boolean centerShow) {
            this.centerShow = centerShow;
            return this;
        }

        public Builder tipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
            return this;
        }

        /**
         * Sets only the colors for the left/right form, and centerColor keeps any earlier value.
         */
        public Builder setColor(@ColorRes int titleColor, @ColorRes int tipColor, @ColorRes int leftColor, @ColorRes int rightColor) {
            this.titleColor = titleColor;
            this.tipColor = tipColor;
            this.leftColor = leftColor;
            this.rightColor = rightColor;
            return this;
        }

        /**
         * Sets the colors for the single-button form, and leftColor and rightColor keep any
         * earlier value.
         */
        public Builder setColor(@ColorRes int titleColor, @ColorRes int tipColor, @ColorRes int centerColor) {
            this.titleColor = titleColor;
            this.tipColor = tipColor;
            this.centerColor = centerColor;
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

        public Builder centerButtonText(String centerButtonText) {
            this.centerButtonText = centerButtonText;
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

        public CommonTipDialog create() {
            final CommonTipDialog dialog;
            // For example, a Builder with no themeResId call keeps -1 and goes to the else branch.
            if (themeResId != -1) {
                dialog = new CommonTipDialog(context, themeResId, delegate);
            } else {
                dialog = new CommonTipDialog(context, delegate);
            }
            TextView view = dialog.findViewById(R.id.left);
            view.setText(leftButtonText);
            if (leftColor != 0) {
                // Color fields hold resource ids, so they are resolved against the attached
                // context here.
                view.setTextColor(ContextCompat.getColor(context, leftColor));
            }
            view = dialog.findViewById(R.id.right);
            view.setText(rightButtonText);
            if (rightColor != 0) {
                view.setTextColor(ContextCompat.getColor(context, rightColor));
            }
            view = dialog.findViewById(R.id.center);
            view.setText(centerButtonText);
            if (centerColor != 0) {
                view.setTextColor(ContextCompat.getColor(context, centerColor));
            }
            // Only a true value swaps to the center row; when it is false, both rows keep the
            // visibility set in the layout.
            if (centerShow) {
                dialog.findViewById(R.id.llCenter).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.llLeftRight).setVisibility(View.GONE);
            }
            view = dialog.findViewById(R.id.title);
            view.setText(title);
            if (titleColor != 0) {
                view.setTextColor(ContextCompat.getColor(context, titleColor));
            }
            view = dialog.findViewById(R.id.tipMsg);
            view.setText(tipMsg);
            if (tipColor != 0) {
                view.setTextColor(ContextCompat.getColor(context, tipColor));
            }

            // Defaults to true, so a touch outside the dialog cancels it unless the builder was
            // told otherwise.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutSide);
            return dialog;
        }

    }

    /**
     * 显示信息
     *
     * @param tipMsg 显示信息
     */
    public void show(String tipMsg) {
        // Only the message text changes, and the title, buttons and colors from create() stay as
        // they were.
        TextView textView = findViewById(R.id.tipMsg);
        textView.setText(tipMsg);
        show();
    }

    // delegate

    public static class CommonDelegate implements Delegate {

        @Override
        public void onLeftClick(DialogInterface di) {
            di.dismiss();
        }

        @Override
        public void onRightClick(DialogInterface di) {
            di.dismiss();
        }

        @Override
        public void onCenterClick(DialogInterface di) {
            di.dismiss();
        }
    }

    /**
     * The right button dismisses, and subclasses must still implement onLeftClick and
     * onCenterClick.
     */
    public static abstract class CommonLeftClickDelegate implements Delegate {

        @Override
        public void onRightClick(DialogInterface di) {
            di.dismiss();
        }
    }

    /**
     * The left button dismisses, and subclasses must still implement onRightClick and
     * onCenterClick.
     */
    public static abstract class CommonRightClickDelegate implements Delegate {

        @Override
        public void onLeftClick(DialogInterface di) {
            di.dismiss();
        }
    }
}
