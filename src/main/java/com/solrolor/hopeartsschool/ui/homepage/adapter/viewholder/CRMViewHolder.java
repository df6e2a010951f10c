/*
 * Shows one resource category row with a status-based icon, an underlined count and a name. A tap
 * opens ResourceListActivity for that category's name and status.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceListActivity;
import com.solrolor.hopeartsschool.utils.ResourceParser;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class CRMViewHolder extends BaseViewHolder<ResourceManageResponse.ResultBean.DataBean> {

    @BindView(R.id.crm_module_img)
    ImageView crmModuleImg;
    @BindView(R.id.crm_module_people)
    TextView crmModulePeople;
    @BindView(R.id.crm_module_title)
    TextView crmModuleTitle;

    public CRMViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(final Context context) {
        // The icon is looked up by a name built from the status. For example, status 2 looks for
        // mipmap "icon_resource_2", so every possible status needs a matching image.
        crmModuleImg.setImageResource(ResourceParser.getMipmapId(context, "icon_resource_" + model.status));
        crmModulePeople.setText(model.number);
        // In the paint calls below, setFlags replaces all paint flags with the underline flag
        // alone, which clears anti-aliasing; that is why anti-aliasing is switched back on
        // afterwards.
        crmModuleTitle.setText(model.name);
        // 设置下划线
        crmModulePeople.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 下划线抗锯齿
        crmModulePeople.getPaint().setAntiAlias(true);
        // The listener reads model only when tapped, so it opens the list for whatever item this
        // holder holds at that moment.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResourceListActivity.startFrom(context, model.name, model.status);
            }
        });
    }
}
