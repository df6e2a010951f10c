package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleDateParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleParams;
import com.solrolor.hopeartsschool.data.model.params.IsCanSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.SyncAttendanceParams;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleDateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.data.model.response.IsCanSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.SyncAttendResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.data.source.ClassswitchRepository;
import com.solrolor.hopeartsschool.event.SwitchClassEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.AttendanceView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the last selected date and a year/month index of class dates, so the calendar can be
 * remarked whenever the displayed month changes without another request.
 */
public class AttendancePresenter extends BaseRxPresenter<AttendanceView> {
    /**
     * Starts as the current moment, so a calendar refresh before any selection marks the current
     * month.
     */
    private Date lastSelectedDate = new Date();
    /**
     * Formats a date as yyyy-MM-dd to split out the year and month, and parses stored date strings
     * back into dates.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Maps a year string to a month string to the full date strings in that month. A string
     * "Y-MM-DD" is stored under key Y, then MM.
     */
    private Map<String, Map<String, List<String>>> dateMaps = new HashMap<>();
    /**
     * Holds the date last passed to getTimeTable and is what getTime returns. It is null until
     * that first call.
     */
    private Date temp;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // The bus registration's Disposable also goes through add, so it is held alongside the
        // request subscriptions.
        add(RxBus.register(SwitchClassEvent.class, new Consumer<SwitchClassEvent>() {
            @Override
            public void accept(SwitchClassEvent switchClassEvent) throws Exception {
                getView().finishActivity();
            }
        }));
    }

    public Date getTime() {
        return temp;
    }

    public void getTimeTable(Date selectedDate, String id) {
        this.lastSelectedDate = selectedDate;
        temp = selectedDate;
        String dateStr = DateUtil.getStringByFormat(selectedDate, "yyyy-MM-dd");
        // The date is sent as a yyyy-MM-dd string, and the third builder argument is always empty
        // here.
        GetScheduleParams params = new GetScheduleParams.Builder().setData(id, dateStr, "").build();
        AttendRepository.getInstance().getSchedule(params).subscribe(new RxNetworkResponseObserver<GetScheduleResponse>() {
            @Override
            protected void onBeforeResponseOperation() {
            }

            @Override
            protected void onResponseSuccess(GetScheduleResponse response) {
                // refresh runs even when data is null or empty. setEmpty then tells the view
                // whether there is anything to show.
                getView().refresh(response.result.data, response.result.campus_id);
                if (response.result.data != null && response.result.data.size() > 0) {
                    getView().setEmpty(false);
                } else {
                    getView().setEmpty(true);
                }
            }

            @Override
            protected void onResponseStatusFail(String code, String message, String show_type, String show_trace_id) {
                // A status failure shows the empty-data page. A transport failure, handled below,
                // also toasts the message and shows the network-error page.
                getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
            }

            @Override
            public void onResponseFail(Exception e) {
                getView().showToastMsg(e.getMessage());
                getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * 获取上课日期并标注日历
     */
    public void getTimeDate(String id) {
        // Clears the old marks and the date map before the request, so an empty or failed response
        // leaves no stale marks.
        getView().clearMarkedTimeTable();
        dateMaps.clear();
        GetScheduleDateParams params = new GetScheduleDateParams.Builder().setData(id, "", "").build();
        AttendRepository.getInstance().getScheduleDate(params).subscribe(new RxNetworkResponseObserver<GetScheduleDateResponse>() {
            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(GetScheduleDateResponse response) {
                // Groups the dates first, then marks the month of lastSelectedDate from the
                // freshly built map.
                sorted(response.result.data);
                generateMonthMarkedDate(lastSelectedDate);
            }


            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * 生成所选月份标注日期的Calendar
     */
    public void generateMonthMarkedDate(Date date) {
        // With no dates loaded yet, nothing is marked and lastSelectedDate is not updated either.
        if (date == null || dateMaps == null || dateMaps.isEmpty()) return;
        this.lastSelectedDate = date;
        // format yields yyyy-MM-dd, so index 0 is the year and index 1 the two-digit month. These
        // match sorted's keys when the server sends the same zero-padded form.
        String[] dateAry = format.format(date).split("-");
        String year = dateAry[0];
        String month = dateAry[1];
        ArrayList<Calendar> calendars = new ArrayList<>();
        try {
            // If the year has no entry, get(year) returns null. The resulting NullPointerException
            // lands in the outer catch, and the empty calendar list is still displayed at the end.
            List<String> days = dateMaps.get(year).get(month);
            if (days == null || days.size() == 0) {
                getView().displayCalendarTimeTableMarks(date, calendars);
            } else {
                for (String aday : days) {
                    // Each marked day needs its own Calendar instance, because the list keeps
                    // every one.
                    Calendar calendar = (Calendar) Calendar.getInstance().clone();
                    try {
                        // A string that fails to parse is skipped, so the remaining days of the
                        // month are still marked.
                        calendar.setTime(format.parse(aday));
                        calendars.add(calendar);
                    } catch (ParseException e) {
                        /* 忽略无法解析的日期 */
                    }
                }
            }
        } catch (Exception e) {
            /* 该年份无数据时忽略 */
        }
        getView().displayCalendarTimeTableMarks(date, calendars);
    }

    /**
     * Adds each well-formed date to dateMaps under its year and month, creating the inner map and
     * list on first use. It returns false only for null or empty input.
     */
    private boolean sorted(List<String> datas) {
        if (datas == null || datas.size() == 0) return false;
        for (String data : datas) {
            String[] dateAry = data.split("-");
            // Strings that do not split into exactly three parts on dashes are skipped. For
            // example, a string with one dash gives two parts.
            if (dateAry == null || dateAry.length != 3) continue;
            String year = dateAry[0];
            String month = dateAry[1];
            if (dateMaps.containsKey(year)) {
                if (!dateMaps.get(year).containsKey(month)) {
                    dateMaps.get(year).put(month, new ArrayList<String>());
                }
            } else {
                dateMaps.put(year, new HashMap<String, List<String>>());
                dateMaps.get(year).put(month, new ArrayList<String>());
            }
            // Duplicates are not removed, so a date listed twice produces two Calendar marks.
            dateMaps.get(year).get(month).add(data);
        }
        return true;
    }

    public void isCanSwitch(String stuId, String couId) {
        // This dialog is closed in onBeforeResponseOperation below.
        getView().showProgressingDialog(R.string.managing);
        IsCanSwitchParams params = new IsCanSwitchParams.Builder().setData(stuId, couId).build();
        ClassswitchRepository.getInstance().isCanSwitch(params).subscribe(new RxNetworkResponseObserver<IsCanSwitchResponse>() {
            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            protected void onResponseSuccess(IsCanSwitchResponse response) {
                // A true status moves on to the class-switch flow; false shows a fixed toast
                // instead.
                if (response.status) {
                    getView().toSwitchClass();
                } else {
                    getView().showToastMsg("此课程不能调课");
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    public void syncAttendance(String tecId, List<GetScheduleResponse.ResultBean.DataBean> stuId, String appId) {
        // Only the lessons_id of each given schedule item is sent, joined into one string by
        // listToString.
        SyncAttendanceParams params = new SyncAttendanceParams.Builder().setData(tecId, listToString(stuId), appId).build();
        AttendRepository.getInstance().syncAttend(params).subscribe(new RxNetworkResponseObserver<SyncAttendResponse>() {
            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            protected void onResponseSuccess(SyncAttendResponse response) {
                // The whole result object goes to the view, not just a status flag.
                getView().syncResult(response.result);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });

    }

    /**
     * Joins lessons_id values with commas, e.g. "a" and "b" become "a,b"; an empty list gives "".
     */
    public String listToString(List<GetScheduleResponse.ResultBean.DataBean> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).lessons_id).append(",");
        }
        // The loop appends a comma after every id, so the last character is cut. The length check
        // keeps an empty list from reaching substring(0, -1).
        if (sb.length() == 0) return "";
        String str = sb.toString().substring(0, sb.toString().length() - 1);
        return str;
    }
}
