/*
 * Binds the avatar, name and type-label views of a group row into the holder on construction and
 * clears them on unbind, which may run only once.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;

public class GroupListViewHolder_ViewBinding<T extends GroupListViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public GroupListViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent from the layout or names a view of another type,
        // so the row layout must contain all three.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SelectableRoundedImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        target.tvTypeMark = Utils.findRequiredViewAsType(source, R.id.tv_type_mark, "field 'tvTypeMark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAvatar = null;
        target.tvGroupName = null;
        target.tvTypeMark = null;

        // Clearing target is what makes a later unbind throw instead of running twice.
        this.target = null;
    }
}
