/*
 * Fills a PersonalMarketViewHolder's avatar image and two text views from the row. unbind reverses
 * this by nulling those fields and the held reference. A second unbind throws, because target is
 * null by then.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

/**
 * <pre>
 * description : PersonalMarketViewHolder_ViewBinding
 * </pre>
 */
public class PersonalMarketViewHolder_ViewBinding<T extends PersonalMarketViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PersonalMarketViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // iv_avatar is looked up as an ImageView. If that view has another type, the lookup throws
        // instead of returning a view of the wrong type.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects an unbind on a binding that has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatar = null;
        target.tv_name = null;
        target.tvDate = null;

        // Dropping the holder reference marks this binding as used up.
        this.target = null;
    }
}
