/*
 * Binds a DataFragment's views into its fields and routes clicks on eighteen views to the
 * fragment's single onViewClicked method, then undoes both in unbind. The constructor looks up
 * twenty-six views in the given source view and assigns them to the fragment's fields. It also
 * attaches a debouncing click listener to each of the eighteen clickable views and keeps those
 * views in its own fields. unbind clears the twenty-six fragment fields and removes every
 * listener, and it can run only once for each constructor call. The target reference is the shared
 * state: set at construction and nulled at the end of unbind.
 */
package com.solrolor.hopeartsschool.ui.homedata.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

/**
 * Implements ButterKnife's Unbinder; an instance is valid from construction until its single
 * unbind call, and a second call fails because the target reference is then gone.
 */
public class DataFragment_ViewBinding<T extends DataFragment> implements Unbinder {
    /**
     * Holds the fragment between construction and unbind; unbind treats null here as a sign that
     * the bindings were already cleared.
     */
    protected T target;

    /**
     * Each of these eighteen fields keeps one clickable view so unbind can remove its listener
     * later. Sixteen of those views have no field in the fragment, so this is the only reference
     * to them.
     */
    private View view2131296271;
    private View view2131296528;
    private View view2131296730;
    private View view2131296731;
    private View view2131296536;
    private View view2131297180;
    private View view2131296393;
    private View view2131297290;
    private View view2131296729;
    private View view2131297595;
    private View view2131296801;
    private View view2131296802;
    private View view2131296384;
    private View view2131297596;
    private View view2131296385;
    private View view2131296425;
    private View view2131297594;
    private View view2131296550;

    @UiThread
    public DataFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused as a scratch reference for each clickable view, because those views need both a
        // field and a listener.
        View view;
        target.revenue = Utils.findRequiredViewAsType(source, R.id.revenue, "field 'revenue'", TextView.class);
        target.classCount = Utils.findRequiredViewAsType(source, R.id.classCount, "field 'classCount'", TextView.class);
        target.signCount = Utils.findRequiredViewAsType(source, R.id.signCount, "field 'signCount'", TextView.class);
        target.paidanliang = Utils.findRequiredViewAsType(source, R.id.paidanliang, "field 'paidanliang'", TextView.class);
        target.dainhualiang = Utils.findRequiredViewAsType(source, R.id.dainhualiang, "field 'dainhualiang'", TextView.class);
        target.chengjiaoliang = Utils.findRequiredViewAsType(source, R.id.chengjiaoliang, "field 'chengjiaoliang'", TextView.class);
        target.paidanliangTuanDui = Utils.findRequiredViewAsType(source, R.id.paidanliangTuanDui, "field 'paidanliangTuanDui'", TextView.class);
        target.dainhualiangTuanDui = Utils.findRequiredViewAsType(source, R.id.dainhualiangTuanDui, "field 'dainhualiangTuanDui'", TextView.class);
        target.chengjiaoliangTuanDui = Utils.findRequiredViewAsType(source, R.id.chengjiaoliangTuanDui, "field 'chengjiaoliangTuanDui'", TextView.class);
        target.personalMarketView = Utils.findRequiredViewAsType(source, R.id.personalMarketView, "field 'personalMarketView'", LinearLayout.class);
        target.teamMarketView = Utils.findRequiredViewAsType(source, R.id.teamMarketView, "field 'teamMarketView'", LinearLayout.class);
        target.xufeirenci = Utils.findRequiredViewAsType(source, R.id.xufeirenci, "field 'xufeirenci'", TextView.class);
        target.daibanliang = Utils.findRequiredViewAsType(source, R.id.daibanliang, "field 'daibanliang'", TextView.class);
        target.yibuke = Utils.findRequiredViewAsType(source, R.id.yibuke, "field 'yibuke'", TextView.class);
        target.zhengbaoliang = Utils.findRequiredViewAsType(source, R.id.zhengbaoliang, "field 'zhengbaoliang'", TextView.class);
        target.huifangliang = Utils.findRequiredViewAsType(source, R.id.huifangliang, "field 'huifangliang'", TextView.class);
        target.chuqinlv = Utils.findRequiredViewAsType(source, R.id.chuqinlv, "field 'chuqinlv'", TextView.class);
        target.banjun = Utils.findRequiredViewAsType(source, R.id.banjun, "field 'banjun'", TextView.class);
        target.manyuanlv = Utils.findRequiredViewAsType(source, R.id.manyuanlv, "field 'manyuanlv'", TextView.class);
        target.shishengbi = Utils.findRequiredViewAsType(source, R.id.shishengbi, "field 'shishengbi'", TextView.class);
        target.manbanlv = Utils.findRequiredViewAsType(source, R.id.manbanlv, "field 'manbanlv'", TextView.class);
        target.xufeilv = Utils.findRequiredViewAsType(source, R.id.xufeilv, "field 'xufeilv'", TextView.class);
        target.zaidurenshu = Utils.findRequiredViewAsType(source, R.id.zaidurenshu, "field 'zaidurenshu'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        // Looked up as a plain View first, so the same object can be cast into the fragment field
        // and also get a click listener and be stored for unbind.
        view = Utils.findRequiredView(source, R.id.TeamJiaoWu, "field 'TeamJiaoWu' and method 'onViewClicked'");
        target.TeamJiaoWu = Utils.castView(view, R.id.TeamJiaoWu, "field 'TeamJiaoWu'", ImageView.class);
        // Kept so unbind can detach the listener; without it the listener, and the fragment it
        // captures, would stay attached to the view.
        view2131296271 = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so one tap does not start a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this constructor calls the same fragment method with the
                // clicked view, so any difference between the eighteen views has to be made by
                // that argument.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.geRenJiaoWu, "field 'geRenJiaoWu' and method 'onViewClicked'");
        target.geRenJiaoWu = Utils.castView(view, R.id.geRenJiaoWu, "field 'geRenJiaoWu'", TextView.class);
        view2131296528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here on the views are bound only for clicks; the fragment gets no field for them,
        // and the reference stored below is only used for listener removal.
        view = Utils.findRequiredView(source, R.id.marketPersonalDaily, "method 'onViewClicked'");
        view2131296730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.marketTeamDaily, "method 'onViewClicked'");
        view2131296731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.healthCheck, "method 'onViewClicked'");
        view2131296536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.revenueView, "method 'onViewClicked'");
        view2131297180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.classCountView, "method 'onViewClicked'");
        view2131296393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.signCountView, "method 'onViewClicked'");
        view2131297290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.marketDailyCheck, "method 'onViewClicked'");
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.youXiaoPhoneClick, "method 'onViewClicked'");
        view2131297595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.paiDanPersonalClick, "method 'onViewClicked'");
        view2131296801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.paiDanTeamClick, "method 'onViewClicked'");
        view2131296802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.chengjiaoClick, "method 'onViewClicked'");
        view2131296384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.youXiaoPhoneTeamClick, "method 'onViewClicked'");
        view2131297596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.chengjiaoTeamClick, "method 'onViewClicked'");
        view2131296385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.daibanliangView, "method 'onViewClicked'");
        view2131296425 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.yibukeView, "method 'onViewClicked'");
        view2131297594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.huifangliangView, "method 'onViewClicked'");
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the null check and the field clearing below all use the same
        // reference.
        T target = this.target;
        // A second unbind call fails here, because the last step of the first call nulled the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields stops the fragment from holding views of a layout that has been
        // torn down.
        target.revenue = null;
        target.classCount = null;
        target.signCount = null;
        target.paidanliang = null;
        target.dainhualiang = null;
        target.chengjiaoliang = null;
        target.paidanliangTuanDui = null;
        target.dainhualiangTuanDui = null;
        target.chengjiaoliangTuanDui = null;
        target.personalMarketView = null;
        target.teamMarketView = null;
        target.xufeirenci = null;
        target.daibanliang = null;
        target.yibuke = null;
        target.zhengbaoliang = null;
        target.huifangliang = null;
        target.chuqinlv = null;
        target.banjun = null;
        target.manyuanlv = null;
        target.shishengbi = null;
        target.manbanlv = null;
        target.xufeilv = null;
        target.zaidurenshu = null;
        target.container = null;
        target.TeamJiaoWu = null;
        target.geRenJiaoWu = null;

        // Each listener is an anonymous class that captures the fragment, so the listener is
        // removed before the reference is dropped; this breaks the chain from view to listener to
        // fragment.
        view2131296271.setOnClickListener(null);
        view2131296271 = null;
        view2131296528.setOnClickListener(null);
        view2131296528 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;
        view2131296731.setOnClickListener(null);
        view2131296731 = null;
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
        view2131296393.setOnClickListener(null);
        view2131296393 = null;
        view2131297290.setOnClickListener(null);
        view2131297290 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
        view2131297595.setOnClickListener(null);
        view2131297595 = null;
        view2131296801.setOnClickListener(null);
        view2131296801 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
        view2131296384.setOnClickListener(null);
        view2131296384 = null;
        view2131297596.setOnClickListener(null);
        view2131297596 = null;
        view2131296385.setOnClickListener(null);
        view2131296385 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;
        view2131297594.setOnClickListener(null);
        view2131297594 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;

        // Done last, so the guard at the top only takes effect once every field and listener above
        // has been cleared.
        this.target = null;
    }
}
