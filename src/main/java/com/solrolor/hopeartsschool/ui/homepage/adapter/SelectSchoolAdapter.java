/*
 * Groups schools by initial for a list that has a letter index. refreshData walks the schools
 * once, in the order given, and records where each run of one initial begins. hmAlpha maps that
 * initial to the run's first row for jumping, and sections marks the same row so getView shows the
 * letter above it. Grouping follows the list order, so the caller supplies the schools sorted by
 * initial; an initial split into two runs is marked twice, and hmAlpha keeps the later run.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Schools grouped by initial: the first row of each group shows its letter above the name.
 */
public class SelectSchoolAdapter extends BaseAdapter {
    private Context mContext;
    private List<AttendSchoolEntity> schools = new ArrayList<>();
    /** Each initial's first row, for the letter index. */
    public Map<String, Integer> hmAlpha = new HashMap<>();
    /** Per row: its initial if it starts a group, else null. */
    public String[] sections = new String[0];

    public SelectSchoolAdapter(Context context) {
        this.mContext = context;
    }

    public void refreshData(List<AttendSchoolEntity> list) {
        // The list is kept, not copied. Neither the list nor any school's initial may be null,
        // because both are used without checks.
        schools = list;
        // Both indexes are rebuilt from scratch, so letters from an earlier list can't remain.
        hmAlpha = new HashMap<>();
        sections = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            String initial = list.get(i).getInitial();
            // For example, initials A, A, B give sections {A, null, B} and hmAlpha {A=0, B=2}.
            if (i == 0 || !initial.equals(list.get(i - 1).getInitial())) {
                hmAlpha.put(initial, i);
                sections[i] = initial;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return schools.size();
    }

    @Override
    public Object getItem(int position) {
        return schools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_school, parent, false);
        }
        TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
        // Both text and visibility are set on every bind, because a reused row may have started a
        // group before.
        alpha.setText(sections[position]);
        alpha.setVisibility(sections[position] == null ? View.GONE : View.VISIBLE);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(schools.get(position).getName());
        return convertView;
    }
}
