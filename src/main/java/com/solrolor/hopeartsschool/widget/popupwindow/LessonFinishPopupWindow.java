/*
 * Asks the user to confirm an attendance commit. display stores the type and writes the tip text.
 * Either button closes the window, and only confirm passes the stored type to the delegate, which
 * does the actual commit.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.base.BasePopupWindow;

/**
 * 考勤确认弹窗：显示所选人数与考勤类型（2 出勤，3 缺勤），确认后交给 delegate 提交
 */
public class LessonFinishPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private final OnStudentAttendanceActionDelegate delegate;
    private TextView tip;
    /**
     * The last value given to display, or 0 if display was never called.
     */
    private int type;

    public LessonFinishPopupWindow(Activity activity, OnStudentAttendanceActionDelegate delegate) {
        super(activity);
        this.delegate = delegate;
    }

    @Override
    protected void onViewCreated(View rootView) {
        // tip is assigned only here, so display relies on onViewCreated having run first.
        tip = rootView.findViewById(R.id.tv_finish_tip);
        rootView.findViewById(R.id.tv_finish_confirm).setOnClickListener(this);
        rootView.findViewById(R.id.tv_finish_cancel).setOnClickListener(this);
    }

    /**
     * 设置人数与考勤类型
     */
    public void display(int count, int type) {
        this.type = type;
        // Type 3 picks the truancy text and any other value picks the attend text; count fills the
        // string's format argument.
        tip.setText(baseActivity.getString(type == 3 ? R.string.lesson_finish_truancy : R.string.lesson_finish_attend, count));
    }

    @Override
    public void onClick(View v) {
        // The window is closed before the delegate runs, whichever button was pressed.
        dismiss();
        if (v.getId() == R.id.tv_finish_confirm) {
            delegate.commitStudentAttendance(type);
        }
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_lesson_finish;
    }

    public interface OnStudentAttendanceActionDelegate {
        void commitStudentAttendance(int type);
    }
}
