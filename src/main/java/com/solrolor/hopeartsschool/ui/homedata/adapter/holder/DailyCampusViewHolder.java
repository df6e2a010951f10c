/*
 * Shows one campus entry in a list row by writing the department name of the inherited model into
 * a single bound text view.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * <pre>
 * description : DailyCampusViewHolder
 * </pre>
 */
public class DailyCampusViewHolder extends BaseViewHolder<GetEmpDataAuthCampusResponse.ResultBean.Campus> {

    /**
     * ButterKnife fills this from R.id.tvCampus. It stays null until that binding has run, so load
     * must not be called before it.
     */
    @BindView(R.id.tvCampus)
    TextView tvCampus;
    public LinearLayout itemLayout;

    public DailyCampusViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Dereferences model, so the model must be set before this runs. A null department_name shows
     * as empty text.
     */
    @Override
    public void load(Context context) {
        tvCampus.setText(model.department_name);
    }
}
