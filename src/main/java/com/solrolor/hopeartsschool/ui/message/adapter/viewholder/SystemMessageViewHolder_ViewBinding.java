/*
 * Finds the time, icon, title, content and unread-marker views of a system-message row and stores
 * them in the holder, then clears them on unbind. The holder's load depends on all five fields
 * being set first.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class SystemMessageViewHolder_ViewBinding<T extends SystemMessageViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public SystemMessageViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws when the id is missing or the view is not of the given
        // class, and names the field in the message.
        target.messageCenterTime = Utils.findRequiredViewAsType(source, R.id.messageCenterTime, "field 'messageCenterTime'",
                TextView.class);
        target.messageCenterImage = Utils.findRequiredViewAsType(source, R.id.messageCenterImage, "field 'messageCenterImage'",
                ImageView.class);
        target.itemNotificationTitle = Utils.findRequiredViewAsType(source, R.id.itemNotificationTitle, "field 'itemNotificationTitle'",
                TextView.class);
        target.messageCenterContent = Utils.findRequiredViewAsType(source, R.id.messageCenterContent, "field 'messageCenterContent'",
                TextView.class);
        // red must be a TextView here, matching the field type that load hides.
        target.red = Utils.findRequiredViewAsType(source, R.id.red, "field 'red'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.messageCenterTime = null;
        target.messageCenterImage = null;
        target.itemNotificationTitle = null;
        target.messageCenterContent = null;
        target.red = null;

        this.target = null;
    }
}
