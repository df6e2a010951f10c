/*
 * Binds the six view fields of a TerminateClassViewHolder from a source view and nulls them again
 * in unbind. The target reference marks whether the binding is live. Target is set before any
 * lookup, so a failed lookup still leaves it pointing at the holder.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class TerminateClassViewHolder_ViewBinding<T extends TerminateClassViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TerminateClassViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is absent under source or the
    // view has another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.retrunSubject = Utils.findRequiredViewAsType(source, R.id.retrunSubject, "field 'retrunSubject'", TextView.class);
    target.retrunResaon = Utils.findRequiredViewAsType(source, R.id.retrunResaon, "field 'retrunResaon'", TextView.class);
    target.returnStatus = Utils.findRequiredViewAsType(source, R.id.returnStatus, "field 'returnStatus'", ImageView.class);
    target.classDate = Utils.findRequiredViewAsType(source, R.id.classDate, "field 'classDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind is single-use; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tv_name = null;
    target.retrunSubject = null;
    target.retrunResaon = null;
    target.returnStatus = null;
    target.classDate = null;

    // Nulling target after the fields makes the check above trip on any later call.
    this.target = null;
  }
}
