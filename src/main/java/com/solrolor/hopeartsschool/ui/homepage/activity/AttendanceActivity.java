/*
 * Shows the user's course schedule (by employee id) as a month calendar above a list of lessons,
 * and opens a next step for a tapped lesson depending on the "type" extra. On creation it asks the
 * presenter for today's lessons. Date taps, empty-page retries and a RESULT_OK return for request
 * 7 ask again, and results come back through the AttendanceView methods such as refresh, setEmpty
 * and displayEmptyPage. itemClick stores the tapped lesson in dataBean, which toSwitchClass reads
 * later, while refresh stores the lessons and campus id used by the sync button and the attendance
 * screen. selectedRow ties the calendar to the scroll listener, so the calendar's offset depends
 * on the chosen row.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.nineoldandroids.view.ViewHelper;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.AttendanceAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AttendancePresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AttendanceView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.calendarview.CalendarContainer;
import com.solrolor.hopeartsschool.widget.calendarview.ScrollableHelper;
import com.solrolor.hopeartsschool.widget.calendarview.ScrollableLayout;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.CalendarView;
import com.solrolor.hopeartsschool.widget.calendarview.timessquare.MonthCellDescriptor;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 课程出勤
 */

public class AttendanceActivity extends BaseActivity<AttendanceView, AttendancePresenter> implements AttendanceView, ScrollableHelper.ScrollableContainer, AttendanceAdapter.OnItemViewClickListener {
    public static final String TAG = "AttendanceActivity";
    @BindView(R.id.timeTableCalender)
    LinearLayout timeTableCalender;
    @BindView(R.id.timeTableList)
    RecyclerView timeTableList;
    @BindView(R.id.calendarContainer)
    CalendarContainer calendarContainer;
    @BindView(R.id.scroller)
    ScrollableLayout scroller;
    @BindView(R.id.timeTableDate)
    TextView timeTableDate;
    @BindView(R.id.tv_sync)
    TextView tv_sync;
    @BindView(R.id.noTimeTableTip)
    TextView noTimeTableTip;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.left_time)
    ImageView left_time;
    @BindView(R.id.right_time)
    ImageView right_time;
    @BindView(R.id.time)
    TextView time;
    /**
     * Row of the selected calendar date. It starts at 0, is set to today's row by the posted
     * runnable, and changes on each tap of a cell tagged with a MonthCellDescriptor.
     */
    private int selectedRow = 0;
    private User user;
    /**
     * Lesson last tapped in itemClick; toSwitchClass reads it, so it must be set before that call.
     */
    private GetScheduleResponse.ResultBean.DataBean dataBean;
    /**
     * Mode from the launch extras: "1" opens student attendance, "2" asks about switching and
     * opens the switch screen, and "3" returns the chosen lesson to the caller.
     */
    private String type;
    private AttendanceAdapter adapter;
    private String campus_id;
    private List<CalendarView.TimeTableRole> list = null;
    /**
     * Lessons from the last refresh; the sync button sends these with campus_id and does nothing
     * while this is null or empty.
     */
    private List<GetScheduleResponse.ResultBean.DataBean> currentModels;
    @BindView(R.id.timeTableClassBuKe)
    TextView timeTableClassBuKe;


    /**
     * The context must be an Activity because it is cast for launchForResult; request code 16 is
     * the same code toSwitchClass passes to setResult when type is "3".
     */
    public static void startFrom(Context context, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        LauncherManager.getLauncher().launchForResult((Activity) context, AttendanceActivity.class, bundle, 16);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance;
    }


    @Override
    protected AttendancePresenter createPresenterInstance() {
        return new AttendancePresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // Relies on the extras bundle that startFrom supplies; getExtras() returns null for an
        // intent without extras, and this line would then throw a NullPointerException.
        type = getIntent().getExtras().getString("type");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBack(view);
            }
        });
        // Both requests use the current user's employee id, and the second loads lessons for
        // today's date.
        _presenter.getTimeDate(user.getEmployee_id());
        _presenter.getTimeTable(new Date(), user.getEmployee_id());
        //添加 周
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        // The loop runs for i = 0..6, adding seven header labels that share one LayoutParams with
        // weight 1, so they split the row evenly.
        int count = 6;
        for (int i = 0; i <= count; i++) {
            TextView tv = new TextView(this);
            tv.setText(DateUtil.getWeekNumber(DateUtil.Week.NULL, i));
            tv.setTextColor(ContextCompat.getColor(visitActivity(), R.color.white));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            tv.setLayoutParams(params);
            timeTableCalender.addView(tv);
        }
        Calendar calendar = Calendar.getInstance();


        setTime(calendar.getTime());
        time.setText(DateUtil.getStringByFormat(calendar.getTime(), "yyyy年MM月"));
        adapter = new AttendanceAdapter(visitActivity(), this);
        timeTableList.setLayoutManager(new LinearLayoutManager(visitActivity()));
        timeTableList.setHasFixedSize(true);

        timeTableList.setAdapter(adapter);
        // The empty page is shown before any data arrives.
        setEmpty(true);
        //嵌套滑动相关的代码
        scroller.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                //按选中行计算日历的位移
                int rows = 5;
                // The calendar moves by currentY times (rows - selectedRow) / 5. With selectedRow
                // 2 and currentY 100 that is 100 * 0.2 * 3 = 60 px, with row 0 it is the full 100,
                // and with row 5 it is 0.
                int translateY = (int) (currentY * ((float) 1 / rows * (rows - selectedRow)));
                ViewHelper.setTranslationY(calendarContainer, translateY);
                Log.i(TAG, String.format("currentY:%s,maxY/5:%s,translateY:%s", currentY, (maxY / rows), translateY));
            }
        });
        // Hands this activity to the scroll helper, which reaches the lesson list through
        // getScrollableView.
        scroller.getHelper().setCurrentScrollableContainer(this);
        //实现日期的回调,更新展示
        calendarContainer.setDateSelectedDelegate(new CalendarContainer.DateSelectedDelegate() {
            @Override
            public void onDateSelected(View cellView, Date date) {
                CalendarView.isFirst = false;
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月dd日").format(date));
                // Only cells tagged with a MonthCellDescriptor update selectedRow; for any other
                // cell the previous row keeps driving the scroll offset.
                if (cellView.getTag() instanceof MonthCellDescriptor) {
                    MonthCellDescriptor monthCellDescriptor = (MonthCellDescriptor) cellView.getTag();
                    selectedRow = monthCellDescriptor.getRow();
                    Log.i(TAG, monthCellDescriptor.toString());
                }
                setTime(date);
                // The header text is updated before the lessons for the tapped date are requested.
                _presenter.getTimeTable(date, user.getEmployee_id());
            }
        });
        //实现月份的回调,更新展示
        calendarContainer.setMonthSelectedDelegate(new CalendarContainer.MonthSelectedDelegate() {
            @Override
            public void onMonthSelected(Date date) {
                Log.i(TAG, new SimpleDateFormat("yyyy年MM月").format(date));
                // A month change only requests calendar marks; the selected date and the lesson
                // list are not reloaded here.
                _presenter.generateMonthMarkedDate(date);
            }
        });

        //顶部翻页旁边的显示详情切换
        calendarContainer.setOnPageChangeListener(new CalendarContainer.PageChangeListener() {
            @Override
            public void onDisplayInfo(String info) {
                time.setText(info);
            }
        });
        //计算今天所在的行
        calendarContainer.post(new Runnable() {
            @Override
            public void run() {
                // post defers this to a later message on the UI thread, so it runs after
                // onViewCreated has finished rather than during setup.
                selectedRow = calendarContainer.getTodayRow();
            }
        });
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                // Retries with the date the presenter returns from getTime instead of today's
                // date.
                _presenter.getTimeTable(_presenter.getTime(), user.getEmployee_id());
            }
        });
        left_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarContainer.prevPage();
            }
        });
        right_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calendarContainer.nextPage();
            }
        });
        tv_sync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is synced until a refresh has delivered at least one lesson; the outcome
                // of a sync is shown by syncResult.
                if (currentModels == null || currentModels.isEmpty()) {
                    return;
                }
                _presenter.syncAttendance(user.getEmployee_id(), currentModels, campus_id);
            }
        });
        timeTableClassBuKe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void setTime(Date date) {
        // A full-width comma is appended before the text is inserted into the time_table_date
        // string resource.
        String time = DateUtil.getTimeShowString(date) + "，";
        String showString = getString(R.string.time_table_date, time);
        timeTableDate.setText(showString);
    }

    @Override
    public void refresh(List<GetScheduleResponse.ResultBean.DataBean> data, String campus_id) {
        this.campus_id = campus_id;
        currentModels = data;
        timeTableList.setVisibility(View.VISIBLE);
        adapter.refresh(data);
    }

    @Override
    public void setDate(List<Date> dates) {
    }

    @Override
    public void setEmpty(boolean status) {
        if (status) {
            emptyPage.setEmptyType(Configer.emptyData);
            emptyPage.setVisibility(View.VISIBLE);
        } else {
            emptyPage.setVisibility(View.GONE);
        }
    }

    @Override
    public void syncResult(boolean status) {
        Toast.makeText(visitActivity(), status ? "同步成功" : "同步失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty error) {
        // The page is made visible for any value. Only a network error hides the list, empty data
        // switches to the configured empty type, and other values keep the current type. The
        // adapter is cleared in every case, so no earlier lessons stay on screen.
        emptyPage.setVisibility(View.VISIBLE);
        if (error == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(error);
            timeTableList.setVisibility(View.GONE);
        } else if (error == EmptyPageLayout.libEmptyData) {
            setEmpty(true);
        }
        if (adapter != null) {
            adapter.clean();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 清除日历上的课表标记
     */
    @Override
    public void clearMarkedTimeTable() {
        calendarContainer.clearMarked();
    }

    @Override
    public void displayCalendarTimeTableMarks(Date date, ArrayList<Calendar> resultByMonthList) {
        calendarContainer.markDatesOfMonth(date, resultByMonthList, list);
    }

    @Override
    public void toSwitchClass() {
        // Type "2" opens the switch screen for the stored lesson. Type "3" returns the lesson with
        // result code 16 and finishes; its "date" extra is class_date, goods_name, lesson_num and
        // open_time joined by single spaces. Other types do nothing here.
        if ("2".equals(type)) {
            SwitchClassActivity.startFrom(visitActivity(), dataBean.lessons_id);
        } else if ("3".equals(type)) {
            String date = dataBean.class_date;
            String course = dataBean.goods_name;
            String num = dataBean.lesson_num;
            String time = dataBean.open_time;
            Intent intent = new Intent();
            intent.putExtra("lesson_id", dataBean.lessons_id);
            intent.putExtra("date", date + " " + course + " " + num + " " + time);
            setResult(16, intent);
            finish();
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public View getScrollableView() {
        return timeTableList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns are handled, and only request code 7 reloads the lessons, using
        // the presenter's getTime date.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 7) {
            _presenter.getTimeTable(_presenter.getTime(), user.getEmployee_id());
        }
    }

    @Override
    public void itemClick(GetScheduleResponse.ResultBean.DataBean dataBean) {
        this.dataBean = dataBean;
        // Lessons with is_usable "2" are blocked with a toast unless type is "2" or "3", so
        // switching and picking still work for them.
        if ("2".equals(dataBean.is_usable) && !"2".equals(type) && !"3".equals(type)) {
            showToastMsg("您的课程暂时未开始,请耐心等待");
            return;
        }
        if ("1".equals(type)) {
            StudentAttendActivity.startFrom(visitActivity(), dataBean.goods_name, dataBean.lessons_id, dataBean.class_date, dataBean.lesson_num, campus_id);
        } else if ("2".equals(type)) {
            // Types "2" and "3" both ask the presenter whether the lesson can be switched, passing
            // "1" and null respectively; toSwitchClass reads the dataBean stored above.
            _presenter.isCanSwitch(dataBean.lessons_id, "1");
        } else if ("3".equals(type)) {
            _presenter.isCanSwitch(dataBean.lessons_id, null);
        }
    }
}
