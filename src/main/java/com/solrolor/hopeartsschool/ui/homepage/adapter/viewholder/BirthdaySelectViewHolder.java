/*
 * Renders a title with a pair of choices, giving each choice the theme colour when its item is
 * selected and the 333333 colour otherwise.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class BirthdaySelectViewHolder extends BaseViewHolder<StudentConditionResponse.ResultBean.TimecodeBean> {

    @BindView(R.id.title)
    TextView title;
    /**
     * Public, so code outside this holder can reach the two choice labels.
     */
    @BindView(R.id.select1)
    public TextView select1;
    @BindView(R.id.select2)
    public TextView select2;

    public BirthdaySelectViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        title.setText(model.name);
        // Reads exactly the first two entries of model.item. A list with fewer than two throws
        // IndexOutOfBoundsException, and entries after the second are never shown.
        select1.setText(model.item.get(0).name);
        select2.setText(model.item.get(1).name);
        // Both branches set a colour, so a recycled row never keeps the previous item's highlight.
        if (model.item.get(0).select) {
            select1.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            select1.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
        if (model.item.get(1).select) {
            select2.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            select2.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }
    }
}
