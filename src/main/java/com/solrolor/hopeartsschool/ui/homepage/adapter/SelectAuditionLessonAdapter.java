/*
 * Serves a ListView with the trial lessons the caller passes in. Each row shows a formatted lesson
 * number, the open date, and a select button. A lesson marked full gets the full label and a
 * disabled button; every other value, null included, stays selectable. Tapping an enabled button
 * hands that lesson's record to the AuditionListener.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;

import java.util.List;

/**
 * The lessons of a class offered for a trial: lesson number and date; a full lesson ("is_full" 1)
 * is marked and can't be picked.
 */
public class SelectAuditionLessonAdapter extends BaseAdapter {
    private Context mContext;
    private List<GetAuditionLessonResponse.ResultBean.DataBean> datas;
    private AuditionListener listener;

    public SelectAuditionLessonAdapter(Context context, List<GetAuditionLessonResponse.ResultBean.DataBean> datas, AuditionListener listener) {
        this.mContext = context;
        // Kept by reference, not copied, so a caller that changes the list must call
        // notifyDataSetChanged itself.
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated once and then reused; every view in the row is set again below, so
            // nothing from the previous lesson remains.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_audition_lesson, parent, false);
        }
        final GetAuditionLessonResponse.ResultBean.DataBean bean = datas.get(position);
        // Compared as a string with "1".equals, so a null is_full reads as not full.
        boolean full = "1".equals(bean.is_full);
        ((TextView) convertView.findViewById(R.id.tv_lesson_num)).setText(mContext.getString(R.string.audition_lesson_num, bean.lesson_num));
        ((TextView) convertView.findViewById(R.id.tv_open_date)).setText(bean.open_date);
        TextView select = (TextView) convertView.findViewById(R.id.tv_select);
        select.setText(full ? R.string.audition_lesson_full : R.string.audition_lesson_select);
        // A disabled view does not perform clicks, so the listener below only fires for lessons
        // that still have room.
        select.setEnabled(!full);
        // Replaced on every bind, so a recycled row reports its current lesson. The listener is
        // called without a null check, so the constructor must receive one.
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.audition(bean);
            }
        });
        return convertView;
    }

    public interface AuditionListener {
        void audition(GetAuditionLessonResponse.ResultBean.DataBean dataBean);
    }
}
