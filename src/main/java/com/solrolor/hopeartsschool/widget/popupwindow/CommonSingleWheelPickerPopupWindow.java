/*
 * Popup with a single wheel picker over a list of arbitrary objects, plus cancel and confirm
 * buttons. The constructor stores the list, puts the wheel on its first item and registers a
 * change listener that keeps selectData in step with the wheel's current item. Confirm passes
 * selectData to the required delegate. Views are bound with ButterKnife in onViewCreated, and
 * showing the popup dims the activity to 0.5 while the dismiss listener restores it.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.utils.Assert;
import com.solrolor.hopeartsschool.widget.wheelview.adapter.ArrayWheelAdapter;
import com.solrolor.hopeartsschool.widget.wheelview.widget.OnWheelChangedListener;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.widget.base.BasePopupWindow;

import java.util.List;

public class CommonSingleWheelPickerPopupWindow extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.leftWheelView)
    WheelView leftWheelView;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_sure)
    TextView tvSure;


    private OnSingleWheelPickerSelectDelegate selectDelegate;
    private ArrayWheelAdapter leftWheelViewAdapter;
    private List datas;
    private Object selectData;

    public CommonSingleWheelPickerPopupWindow(Activity activity, List data, OnSingleWheelPickerSelectDelegate delegate) {
        super(activity);
        // The delegate is required; Assert rejects null before anything is stored.
        Assert.notNull(delegate);
        selectDelegate = delegate;
        // Both calls dereference leftWheelView, which is bound in onViewCreated, so that binding
        // must have happened by the time super returns.
        setData(data);
        setUpListener();
    }

    @Override
    protected void onViewCreated(View view) {
        ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        setAnimationStyle(R.style.ExitPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UUi.becomeNormal(baseActivity);
            }
        });
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        UUi.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setData(List data) {

        datas = data;
        // When the list fails this check, selectData stays null and no adapter is set, so
        // confirming reports null.
        if (Predictor.isNotEmpty(datas)) {
            selectData = datas.get(0);
            // The items are copied to an array for the adapter, so later changes to the list do
            // not reach the wheel.
            leftWheelViewAdapter = new ArrayWheelAdapter<>(baseActivity, datas.toArray());
            leftWheelView.setViewAdapter(leftWheelViewAdapter);
            leftWheelView.setCurrentItem(0);
            // Seven rows are shown at once.
            leftWheelView.setVisibleItems(7);
        }
    }


    private void setUpListener() {
        leftWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue,
                                  int newValue) {
                if (Predictor.isNotEmpty(datas)) {
                    // Maps the wheel position back to the list: for [A, B, C] with the wheel on 2,
                    // this stores C. A fresh array is built on each change.
                    selectData = datas.toArray()[leftWheelView.getCurrentItem()];
                }
            }
        });

    }

    public void setLeftVisibility() {
        leftWheelView.setVisibility(View.VISIBLE);
    }

    public void setLeftWheelPickerTextSize(int type) {
    }

    /**
     * Moves the wheel only; selectData is updated by the change listener above, not directly here.
     */
    public void setLeftCount(int leftCount) {
        leftWheelView.setCurrentItem(leftCount);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_sure:
                // Only confirm reports a value; cancel and any other click fall through to
                // dismiss.
                if (selectDelegate != null)
                    selectDelegate.onSelected(selectData);
                break;
            default:
                break;
        }
        // Every click closes the window, and for confirm this happens after the delegate has run.
        dismiss();
    }


    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_wheelview;
    }

    @Override
    protected int getWindowWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }


    public interface OnSingleWheelPickerSelectDelegate {
        void onSelected(Object obj);
    }

}
