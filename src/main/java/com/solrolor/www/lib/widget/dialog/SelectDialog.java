/*
 * Builder collects the entries, title, colour and text sizes, then build inflates the layout and
 * adds one row per entry in list order. Each row's tap passes its list index and model to onSure,
 * the cancel row goes to onDiscard, and both close the window through BaseNoticeWindow. The
 * constructor is private, so Builder is the only way to make one.
 */
package com.solrolor.www.lib.widget.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.data.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom choice list: a title, one button per {@link SelectModel} (showing its name) and a cancel
 * button last. A choice reaches onSureListener, cancel reaches onDiscardListener.
 */
public class SelectDialog extends BaseNoticeWindow {

    private SelectDialog(View contentView) {
        super(contentView);
    }

    public static class Builder {
        private final Context context;
        private List<SelectModel> dataList = new ArrayList<>();
        private String titleText;
        private int buttonColor;
        /**
         * Both sizes stay at 16 sp unless a setter changes them.
         */
        private int buttonSize = 16, lastButtonSize = 16;

        public Builder(Context context) {
            this.context = context;
            // The default colour comes from the library's colour resource, read when the builder
            // is made.
            this.buttonColor = ContextCompat.getColor(context, R.color.libSelectButtonColor);
        }

        public Builder setDataList(List<SelectModel> dataList) {
            // The list is kept by reference, not copied, so changes to it before build show up in
            // the dialog.
            this.dataList = dataList;
            return this;
        }

        /** @param color a colour value, not a resource id */
        public Builder setButtonColor(int color) {
            this.buttonColor = color;
            return this;
        }

        /** @param sp text size of the choice buttons */
        public Builder setButtonSize(int sp) {
            this.buttonSize = sp;
            return this;
        }

        /** @param sp text size of the cancel button */
        public Builder setLastButtonSize(int sp) {
            this.lastButtonSize = sp;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public SelectDialog build() {
            View root = LayoutInflater.from(context).inflate(R.layout.lib_dialog_select, null);
            final SelectDialog dialog = new SelectDialog(root);
            TextView title = root.findViewById(R.id.selectTitle);
            // With no title the title view is set to GONE, so it takes no space instead of showing
            // empty.
            if (titleText == null) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(titleText);
            }
            LinearLayout items = root.findViewById(R.id.selectItems);
            for (int i = 0; i < dataList.size(); i++) {
                // The index is copied into a final local so each click listener keeps its own
                // row's position, e.g. the second entry always passes 1.
                final int position = i;
                final SelectModel model = dataList.get(i);
                // Inflating against items without attaching gives the row the container's layout
                // params; addView below then attaches it.
                TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.lib_item_select, items, false);
                item.setText(model.getName());
                item.setTextColor(buttonColor);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonSize);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.onSure(v, position, model);
                    }
                });
                items.addView(item);
            }
            TextView cancel = root.findViewById(R.id.selectCancel);
            // The cancel row shares the choice colour but uses its own text size.
            cancel.setTextColor(buttonColor);
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, lastButtonSize);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.onDiscard(v);
                }
            });
            return dialog;
        }
    }
}
