/*
 * Bottom popup that lists audition lessons in a ListView and hands the tapped lesson to an
 * optional callback. The lesson adapter calls back into audition, which forwards the item and then
 * dismisses. The close icon and any touch outside the content panel also dismiss. The panel is
 * sized to four sevenths of the screen height and is animated each time showAtLocation runs, while
 * the rest of the window is a translucent dark backdrop.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.SelectAuditionLessonAdapter;
import com.solrolor.www.lib.tools.UUi;

import java.util.ArrayList;
import java.util.List;

public class AuditionLessonListPop extends PopupWindow implements SelectAuditionLessonAdapter.AuditionListener {

    private LinearLayout ll_container;
    private Activity mActivity;
    private List<GetAuditionLessonResponse.ResultBean.DataBean> datas;
    private SelectAuditionLessonAdapter adapter;
    private AuditionSelectCallback callback;


    public AuditionLessonListPop(Activity context, List<GetAuditionLessonResponse.ResultBean.DataBean> datas) {
        super(context);
        this.datas = datas;
        this.mActivity = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_audition_lesson_list, null);
        ImageView iv_close = (ImageView) inflate.findViewById(R.id.iv_close);
        ListView lv_lesson = (ListView) inflate.findViewById(R.id.lv_lesson);
        ll_container = (LinearLayout) inflate.findViewById(R.id.ll_container);
        int height = UUi.getHeight();
        // The cast requires ll_container's parent in pop_audition_lesson_list to be a
        // RelativeLayout; any other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_container.getLayoutParams();
        // Integer math: with a height of 1920, 1920 * 4 = 7680, and 7680 / 7 = 1097 pixels.
        layoutParams.height = height * 4 / 7;
        ll_container.setLayoutParams(layoutParams);
        // The adapter reports taps through this popup's audition method.
        adapter = new SelectAuditionLessonAdapter(context, datas, this);
        lv_lesson.setAdapter(adapter);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(inflate);
        /*设计宽度*/
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        /*设置高度*/
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        /*设置可以获取焦点*/
        this.setFocusable(true);
        //实例化一个颜色都的画笔对象
        ColorDrawable colorDrawable = new ColorDrawable(0x7f000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(colorDrawable);
        //设置触摸点击事件
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's window position plus its size gives its bounds. The comparisons are
                // strict, so a touch exactly on an edge counts as outside and dismisses.
                int[] location = new int[]{0, 0};
                ll_container.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int bottom = ll_container.getHeight() + top;
                int right = ll_container.getWidth() + left;
                if (event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom) {
                    // 点击位置在内容区域内，不做处理
                } else {
                    // 点击位置在内容区域外，关闭弹窗
                    dismiss();
                }
                // Every touch is consumed, whether or not it dismissed the window.
                return true;
            }
        });
    }

    public void refreshList(List<GetAuditionLessonResponse.ResultBean.DataBean> datas) {
        if (this.datas == null)
            this.datas = new ArrayList<>();
        // The stored list is emptied and refilled in place rather than replaced, and then the
        // adapter is told to redraw.
        this.datas.clear();
        this.datas.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void audition(GetAuditionLessonResponse.ResultBean.DataBean dataBean) {
        // The callback is optional; the popup closes after a pick either way.
        if (callback != null)
            callback.select(dataBean);
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The animation is started on the panel before the window is shown, so it plays as the
        // window appears.
        ll_container.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in));
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * May be set after construction; picks made before it is set reach no one.
     */
    public void setSelectCallback(AuditionSelectCallback callback) {
        this.callback = callback;
    }

    public interface AuditionSelectCallback {
        void select(GetAuditionLessonResponse.ResultBean.DataBean auditionBean);
    }

}
