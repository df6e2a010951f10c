/*
 * Lets the user pick a school from an alphabetical list and returns the choice to the activity
 * that launched it. The presenter loads schools into initSchool, which fills the adapter and keeps
 * the same list in dataBeans so onItemClick can look up the tapped row. Touching a letter in the
 * side index jumps the list to that letter's first row and briefly shows the letter in an overlay.
 * Tapping the search box opens SearchActivity; its result is written into the box and used to load
 * the list again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.SelectSchoolAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.SelectSchoolPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.SelectSchoolView;
import com.solrolor.hopeartsschool.widget.LetterListView;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.ArrayList;
import java.util.List;

public class SelectSchoolActivity extends BaseActivity<SelectSchoolView, SelectSchoolPresenter> implements SelectSchoolView, AdapterView.OnItemClickListener {
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.search_layout)
    FrameLayout searchLayout;
    @BindView(R.id.lv_school)
    ListView lvSchool;
    @BindView(R.id.lv_letter)
    LetterListView lvLetter;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvLetter)
    TextView tvLetter;
    private SelectSchoolAdapter adapter;
    private List<AttendSchoolEntity> dataBeans;
    private Handler handler;
    private OverlayRunnable overlayRunnable;


    /**
     * 请求入口
     */
    public static void startFrom(Context context) {
        // The context is cast to Activity, so a context that is not an Activity throws
        // ClassCastException; the launch uses request code 2.
        LauncherManager.getLauncher().launchForResult((Activity) context, SelectSchoolActivity.class, 2);
    }

    @Override
    protected SelectSchoolPresenter createPresenterInstance() {
        return new SelectSchoolPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // An empty key loads the list before the user has typed any search.
        _presenter.getSchool("");
        search.setHint(R.string.school_hint);
        initView();
    }

    private void initView() {
        handler = new Handler();
        overlayRunnable = new OverlayRunnable();
        lvLetter.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String letter) {
                // 该字母首次出现的位置
                try {
                    // The lookup is checked for null first, so a letter with no matching school is
                    // ignored. If the adapter has not been created yet, the exception is swallowed
                    // below and the touch does nothing.
                    if (adapter.hmAlpha.get(letter) != null) {
                        // hmAlpha maps a letter to the row where that letter's schools begin, and
                        // sections gives the letter label for that row.
                        int position = adapter.hmAlpha.get(letter);
                        lvSchool.setSelection(position);
                        tvLetter.setText(adapter.sections[position]);
                        tvLetter.setVisibility(View.VISIBLE);
                        // The overlay letter stays on screen for 1500 ms, then OverlayRunnable
                        // hides it.
                        handler.postDelayed(overlayRunnable, 1500);

                    }

                } catch (Exception ignored) {

                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_school;

    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {

        //SearchActivity
        SearchActivity.startFrom(visitActivity(), search.getText().toString());


    }

    @Override
    public void initSchool(List<AttendSchoolEntity> dataList) {
        // A null or empty result empties the list on screen, so a search with no matches shows
        // no results.
        if (Predictor.isNotEmpty(dataList)) {
            this.dataBeans = dataList;
            // The adapter and click listener are created only on the first non-empty result; later
            // results reuse them through refreshData.
            if (adapter == null) {
                adapter = new SelectSchoolAdapter(visitActivity());
                lvSchool.setAdapter(adapter);
                lvSchool.setOnItemClickListener(this);
            }
            adapter.refreshData(dataList);
        } else if (adapter != null) {
            this.dataBeans = new ArrayList<>();
            adapter.refreshData(this.dataBeans);
        }

    }

    /**
     * Hides the letter overlay. The null check covers a run that happens after the view bindings
     * have been cleared.
     */
    private class OverlayRunnable implements Runnable {

        @Override
        public void run() {
            if (tvLetter != null)
                tvLetter.setVisibility(View.GONE);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes dataBeans, which holds the same list last passed to refreshData.
        AttendSchoolEntity attendSchoolEntity = dataBeans.get(position);


        Intent intent = new Intent();
        intent.putExtra("selected_school", attendSchoolEntity);
        // The caller gets result code 2, with the chosen entity in the "selected_school" extra.
        setResult(2, intent);
        finish();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 3 and result code 3 counts as a search result. The key
        // is shown in the box and the list is loaded again for that key.
        if (requestCode == 3 && resultCode == 3) {
            String searchKey = data.getStringExtra("search_result");
            search.setText(searchKey);
             _presenter.getSchool(searchKey);
        }


    }
}
