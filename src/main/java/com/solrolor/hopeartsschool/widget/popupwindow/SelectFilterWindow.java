/*
 * Reuses the two-choice picture window with filter texts. The first option shows
 * homework_filter_date and calls onTakePicture; the second shows homework_filter_time and calls
 * onSelectPicture.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;

/**
 * 筛选方式选择：onTakePicture 为按日期筛选，onSelectPicture 为按时间段筛选
 */
public class SelectFilterWindow extends SelectPicWindow {

    public SelectFilterWindow(Activity activity) {
        super(activity);
        // The setters write to text views that SelectPicWindow finds in onViewCreated, so those
        // views must exist once super returns.
        setTake_picture(activity.getString(com.solrolor.hopeartsschool.R.string.homework_filter_date));
        setSelect_picture(activity.getString(com.solrolor.hopeartsschool.R.string.homework_filter_time));
    }
}
