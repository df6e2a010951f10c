/*
 * Moves a chosen set of students from one lesson to another. onViewCreated reads the source lesson
 * id from the "id" extra and asks the presenter for its students, which arrive in initStudent and
 * fill a four-column grid. The user picks students one at a time through studentSelect or all at
 * once through the select-all row. The target lesson is picked via AttendanceActivity, whose
 * answer returns in onActivityResult, and the switch button then sends the request. addComplete
 * closes the screen after the presenter reports success.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.event.SwitchClassEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ClassStudentAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.SwitchClassPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.SwitchClassView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SwitchClassActivity extends BaseActivity<SwitchClassView, SwitchClassPresenter>
        implements SwitchClassView, ClassStudentAdapter.OnStudentSelectListener {
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.rv_student)
    RecyclerView rvStudent;
    @BindView(R.id.tv_selected_course)
    TextView tvSelectedCourse;
    /**
     * Set only when a response carries at least one student; an empty response keeps the previous
     * list, which is null before the first load.
     */
    private List<ClassStudentsResponse.ResultBean.DataBean> dataList;
    /**
     * Holds the student ids sent to addSwitch; selectAll rebuilds it and studentSelect edits it
     * one id at a time.
     */
    private List<String> selectedDataList;
    private ClassStudentAdapter adapter;
    private User user;
    private String lessonId;
    /**
     * Filled only from onActivityResult; stays null until a target lesson is chosen.
     */
    private String targetLessonId;
    private boolean isSelectAll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_class;
    }

    @Override
    protected SwitchClassPresenter createPresenterInstance() {
        return new SwitchClassPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        lessonId = getIntent().getExtras().getString("id");
        _presenter.getClassStudents(lessonId);

    }

    @OnClick({R.id.ll_select_all, R.id.tv_select_course, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all:
                // The flag flips before selectAll reads it, so one tap selects every student and
                // the next clears them all.
                isSelectAll = !isSelectAll;
                selectAll();
                break;
            case R.id.tv_select_course:
                // The chosen lesson's date and id come back through onActivityResult with request
                // and result code 16.
                AttendanceActivity.startFrom(visitActivity(), "3");
                break;
            case R.id.tv_switch:
                // The checks run in this order, and the first failing one shows its toast and
                // stops: source lesson, target lesson, at least one student.
                if (TextUtils.isEmpty(lessonId)) {
                    showToastMsg("请先选择调整课程");
                    return;
                }
                if (TextUtils.isEmpty(targetLessonId)) {
                    showToastMsg("请先选择目标课程");
                    return;
                }
                if (selectedDataList == null || selectedDataList.size() == 0) {
                    showToastMsg("您还未选择任何学员");
                    return;
                }
                _presenter.addSwitch(user.getEmployee_id(), selectedDataList, lessonId, targetLessonId);
                break;
        }
    }

    private void selectAll() {
        if (dataList == null || dataList.size() <= 0)
            return;
        // A fresh list replaces any single picks; clearing with three students loaded leaves an
        // empty, non-null list, so the switch button then shows the no-student toast.
        selectedDataList = new ArrayList<>();
        for (ClassStudentsResponse.ResultBean.DataBean bean : dataList) {
            // Each bean is marked and the adapter refreshed so the grid matches the list of ids.
            bean.isSelect = isSelectAll;
            if (isSelectAll) selectedDataList.add(bean.student_id);
        }
        adapter.refresh(dataList);
        tvSelectAll.setTextColor(getResources().getColor(isSelectAll ? R.color.theme_color : R.color.color_333333));
        ivSelectAll.setImageResource(isSelectAll ? R.mipmap.ic_select_all : R.mipmap.ic_unselect_all);
    }

    @Override
    public void initStudent(ClassStudentsResponse.ResultBean date) {
        // The header shows the lesson number and the open date joined by a full-width colon.
        tvCourseTime.setText(date.lesson_num + "：" + date.open_date);
        if (date.data != null && date.data.size() > 0)
            dataList = date.data;
        // The adapter and grid are set up only on the first response; later responses just
        // refresh, even with empty or null data.
        if (adapter == null) {
            adapter = new ClassStudentAdapter(visitActivity(), this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(visitActivity(), 4);
            rvStudent.setLayoutManager(gridLayoutManager);
            rvStudent.setAdapter(adapter);

            adapter.refresh(date.data);
        } else {
            adapter.refresh(date.data);
        }

    }

    @Override
    public void addComplete() {
        showToastMsg("调课成功");
        // Posted on RxBus so that screens subscribed to SwitchClassEvent can react to the
        // completed switch.
        RxBus.post(new SwitchClassEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 16; data is read without a null check, so a result
        // with these codes must carry an Intent.
        if (requestCode == 16 && resultCode == 16) {
            //获取目标课程
            String date = data.getStringExtra("date");
            targetLessonId = data.getStringExtra("lesson_id");
            tvSelectedCourse.setText(date);
        }
    }

    @Override
    public void studentSelect(ClassStudentsResponse.ResultBean.DataBean dataBean, boolean isSelect) {
        if (selectedDataList == null) {
            selectedDataList = new ArrayList<>();
        }
        if (isSelect) {
            selectedDataList.add(dataBean.student_id);
        } else {
            selectedDataList.remove(dataBean.student_id);
        }
        //判断是否全选
        isSelectAll = selectedDataList.size() > 0 && dataList != null && selectedDataList.size() == dataList.size();
        tvSelectAll.setTextColor(getResources().getColor(isSelectAll ? R.color.theme_color : R.color.color_333333));
        ivSelectAll.setImageResource(isSelectAll ? R.mipmap.ic_select_all : R.mipmap.ic_unselect_all);
    }

    public static void startFrom(Context context, String lesson_id) {
        Bundle data = new Bundle();
        data.putString("id", lesson_id);
        // The cast requires context to be an Activity.
        LauncherManager.getLauncher().launch((Activity) context, SwitchClassActivity.class, data);
    }
}
