/*
 * View contract for an attendance calendar. It receives a list of dates, calendar marks for a
 * given date, and schedule rows together with their schedule id. It also gets a sync result flag
 * and empty-state switches, plus commands to move to class switching or to finish the activity.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public interface AttendanceView extends IBaseView {

    void setDate(List<Date> yearMonthDay);

    void clearMarkedTimeTable();

    void displayCalendarTimeTableMarks(Date date, ArrayList<Calendar> watchOutMarks);
    
    void refresh(List<GetScheduleResponse.ResultBean.DataBean> data, String scheduleId);

    void toSwitchClass();

    void syncResult(boolean status);

    void finishActivity();

    void setEmpty(boolean empty);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);
}
