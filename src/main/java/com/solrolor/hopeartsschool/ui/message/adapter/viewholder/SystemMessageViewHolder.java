/*
 * Fills one system-message row with its title, content, creation time and an icon chosen from the
 * push type. The unread marker is hidden for every row.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class SystemMessageViewHolder extends BaseViewHolder<GetSystemMessageResponse.ResultBean.DataBean> {

    @BindView(R.id.messageCenterTime)
    TextView messageCenterTime;
    @BindView(R.id.messageCenterImage)
    ImageView messageCenterImage;
    @BindView(R.id.itemNotificationTitle)
    TextView itemNotificationTitle;
    @BindView(R.id.messageCenterContent)
    TextView messageCenterContent;
    @BindView(R.id.red)
    TextView red;

    public SystemMessageViewHolder(View view) {
        super(view);
    }

    @Override
    public void load(Context context) {

        messageCenterContent.setText(model.push_content);
        // created is parsed with the pattern yyyy-MM-dd HH:mm:ss and printed again as yyyy-MM-dd
        // HH:mm, so the row shows the same moment without seconds.
        messageCenterTime.setText(DateUtil.getStringByFormat(
                DateUtil.date2TimeStamp(model.created, "yyyy-MM-dd HH:mm:ss")
                , "yyyy-MM-dd HH:mm")
        );

        itemNotificationTitle.setText(model.push_title);
        red.setVisibility(View.GONE);						//暂时都设置已读
        // push_type is the receiver of equals, so it must not be null; types 1 and 4, and any type
        // not listed below, share the notice icon.
        if (model.push_type.equals("1") || model.push_type.equals("4")) {           //通知
            messageCenterImage.setImageResource(R.mipmap.message_notice);
        } else if (model.push_type.equals("2")) {  //考勤
            messageCenterImage.setImageResource(R.mipmap.message_kaoqing);
        } else if (model.push_type.equals("3") || model.push_type.equals("5")) {      //评价
            messageCenterImage.setImageResource(R.mipmap.message_pingjia);
        } else if (model.push_type.equals("7")) {                  //预警
            messageCenterImage.setImageResource(R.mipmap.message_yujing);
        } else if (model.push_type.equals("0")) {                  //其他
            messageCenterImage.setImageResource(R.mipmap.message_other);
        } else {
            // Fallback for push types such as 6 that have no icon of their own.
            messageCenterImage.setImageResource(R.mipmap.message_notice);
        }


    }
}
