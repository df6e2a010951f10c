/*
 * Renders a flat list of section titles and menu entries as a two-type list, and turns a tap on an
 * entry into navigation. The constructor maps each view type to a layout. convert casts each item
 * to MenuTitle or MenuItem according to the holder's view type, so every item's type value must
 * match its class. Each entry's alias drives both its icon lookup and, through intentEvent, the
 * screen it opens.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.model.response.MenuItem;
import com.solrolor.hopeartsschool.data.model.response.MenuTitle;
import com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ClassSwitchRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.InviteParentWebViewActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.LHWebViewActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MissedLessonListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceInputActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceManageActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ShaerWebViewActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SwitchSchoolActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassActivity;
import com.solrolor.hopeartsschool.utils.ResourceParser;

import java.util.List;

public class WorkMenuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type for section titles, bound as MenuTitle; TYPE_LEVEL_1 is for tappable entries,
     * bound as MenuItem.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public WorkMenuAdapter(List<MultiItemEntity> list) {
        super(list);
        // Only these two view types are given layouts here, so list items must report 0 or 1 as
        // their type.
        addItemType(TYPE_LEVEL_0, R.layout.item_menu_title);
        addItemType(TYPE_LEVEL_1, R.layout.item_menu_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // Only the title at adapter position 0 hides its divider, so the first section has
                // no separator line above it.
                if (holder.getAdapterPosition() == 0) {
                    holder.setVisible(R.id.devider_view, false);
                }
                MenuTitle title = (MenuTitle) item;
                holder.setText(R.id.tv_menu_title, title.title);
                break;
            case TYPE_LEVEL_1:
                MenuItem menuItem = (MenuItem) item;
                holder.setText(R.id.tv_menu_name, menuItem.name);
                ImageView iv = holder.getView(R.id.iv_menu_icon);
                // The icon resource name is built from the alias. For example, alias "homework"
                // looks up the mipmap "icon_menu_homework", so a new entry needs a drawable named
                // to match.
                iv.setImageResource(ResourceParser.getMipmapId(mContext, "icon_menu_" + menuItem.alias));
                // The listener is set again on every bind and replaces the one left on a recycled
                // view, so a tap always acts on the entry currently shown.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentEvent(menuItem.alias);
                    }
                });
                break;
        }
    }

    /**
     * Maps an entry's alias to the screen it opens, and aliases not listed here do nothing on tap.
     * A switch on a String throws NullPointerException for a null alias, so menu data must always
     * carry one.
     */
    private void intentEvent(String alias) {
        switch (alias) {
            case "entry_thread":
                ResourceInputActivity.startFrom(mContext, null);
                break;
            case "my_thread":
                ResourceManageActivity.startFrom(mContext);
                break;
            case "attendance":
                AttendanceActivity.startFrom(mContext, "1");
                break;
            case "my_students":
                MyStudentsActivity.startFrom(mContext);
                break;
            case "makeup_missedlesson":
                MissedLessonListActivity.startFrom(mContext);
                break;
            case "switch_lesson":
                ClassSwitchRecordActivity.startFrom(mContext);
                break;
            case "homework":
                HomeWorkListActivity.startFrom(mContext);
                break;
            case "enter_return_premium":
                ReturnPremiumActivity.startFrom(mContext);
                break;
            case "enter_transfer_school":
                SwitchSchoolActivity.startFrom(mContext);
                break;
            case "entry_suspend_classes":
                TerminateClassActivity.startFrom(mContext);
                break;
            case "entry_share":
                InviteParentWebViewActivity.startFrom(mContext);
                break;
            case "share_course":
                ShaerWebViewActivity.startFrom(mContext);
                break;
            case "market_monthly_report":
                // The three report entries open the same web view on the app model's share domain
                // plus a hash route. For example, a share domain D becomes D +
                // "#/marketMonthReport", so changing the domain moves all three targets.
                LHWebViewActivity.startFrom(mContext, AppEnvironmentFactory.getAppModel().getShareDomain() + "#/marketMonthReport");
                break;
            case "operate_weekly":
                LHWebViewActivity.startFrom(mContext, AppEnvironmentFactory.getAppModel().getShareDomain() + "#/opertationReport");
                break;
            case "market_weekly":
                LHWebViewActivity.startFrom(mContext, AppEnvironmentFactory.getAppModel().getShareDomain() + "#/marketWeekReport");
                break;
        }
    }
}
