/*
 * Connects a PersonalBuKeViewHolder to its row layout. The constructor looks up six views by id
 * and stores them in the holder's fields, and unbind clears those fields again. One binding serves
 * one holder, and unbind may run only once, because a second call finds target already null and
 * throws.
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
 * description : PersonalBuKeViewHolder_ViewBinding
 * </pre>
 */
public class PersonalBuKeViewHolder_ViewBinding<T extends PersonalBuKeViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PersonalBuKeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type. A layout change therefore fails here and not later as a null dereference.
        target.buKeAdress = Utils.findRequiredViewAsType(source, R.id.buKeAdress, "field 'buKeAdress'", TextView.class);
        target.buKeKeCi = Utils.findRequiredViewAsType(source, R.id.buKeKeCi, "field 'buKeKeCi'", TextView.class);
        target.buKeClass = Utils.findRequiredViewAsType(source, R.id.buKeClass, "field 'buKeClass'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this check rejects a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.buKeAdress = null;
        target.buKeKeCi = null;
        target.buKeClass = null;
        target.tv_name = null;
        target.tvDate = null;
        target.iv_photo = null;

        // Releases the holder and leaves this binding spent.
        this.target = null;
    }
}
