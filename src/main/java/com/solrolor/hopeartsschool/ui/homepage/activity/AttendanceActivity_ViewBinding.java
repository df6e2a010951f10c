/*
 * Binds and unbinds the attendance screen's views for ButterKnife. The constructor finds each view
 * by id inside the source view, checks its class and assigns it to the matching field of the
 * target activity. unbind sets those same fields and the stored target back to null. The
 * constructor must run before any bound field is used, and unbind may run only once per binding.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.calendarview.CalendarContainer;
import com.solrolor.hopeartsschool.widget.calendarview.ScrollableLayout;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class AttendanceActivity_ViewBinding<T extends AttendanceActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AttendanceActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout
        // or the view is not of the given class, and names the field in the message.
        target.timeTableCalender = Utils.findRequiredViewAsType(source, R.id.timeTableCalender, "field 'timeTableCalender'", LinearLayout.class);
        target.timeTableList = Utils.findRequiredViewAsType(source, R.id.timeTableList, "field 'timeTableList'", RecyclerView.class);
        target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.calendarContainer, "field 'calendarContainer'", CalendarContainer.class);
        target.scroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scroller'", ScrollableLayout.class);
        target.timeTableDate = Utils.findRequiredViewAsType(source, R.id.timeTableDate, "field 'timeTableDate'", TextView.class);
        target.tv_sync = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'tv_sync'", TextView.class);
        target.noTimeTableTip = Utils.findRequiredViewAsType(source, R.id.noTimeTableTip, "field 'noTimeTableTip'", TextView.class);
        target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.left_time = Utils.findRequiredViewAsType(source, R.id.left_time, "field 'left_time'", ImageView.class);
        target.right_time = Utils.findRequiredViewAsType(source, R.id.right_time, "field 'right_time'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.timeTableClassBuKe = Utils.findRequiredViewAsType(source, R.id.timeTableClassBuKe, "field 'timeTableClassBuKe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field drops the activity's references to its views.
        target.timeTableCalender = null;
        target.timeTableList = null;
        target.calendarContainer = null;
        target.scroller = null;
        target.timeTableDate = null;
        target.tv_sync = null;
        target.noTimeTableTip = null;
        target.emptyPage = null;
        target.back = null;
        target.left_time = null;
        target.right_time = null;
        target.time = null;
        target.timeTableClassBuKe = null;

        this.target = null;
    }
}
