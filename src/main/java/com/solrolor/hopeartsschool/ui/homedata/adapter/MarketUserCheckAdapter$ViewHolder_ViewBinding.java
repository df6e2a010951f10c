/*
 * Butter Knife view binding for MarketUserCheckAdapter.ViewHolder. The constructor finds the name
 * text view and the check image inside the row view and writes them into the holder. unbind nulls
 * both fields and drops the holder.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class MarketUserCheckAdapter$ViewHolder_ViewBinding<T extends MarketUserCheckAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MarketUserCheckAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of this method, so a second unbind call throws here instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_name = null;
        target.ivCheck = null;

        this.target = null;
    }
}
