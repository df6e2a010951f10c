/*
 * Binds the six view fields of a TerminateClassRecordViewHolder from a source view and nulls all
 * six in unbind, so the holder keeps no views after release. The lookups run in a different order
 * from the field declarations in the holder. That is harmless, because each lookup is independent
 * and writes only its own field.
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

public class TerminateClassRecordViewHolder_ViewBinding<T extends TerminateClassRecordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TerminateClassRecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each call throws, naming the field, if the id is missing under source or the view found is
    // not the requested type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.retrunSubject = Utils.findRequiredViewAsType(source, R.id.retrunSubject, "field 'retrunSubject'", TextView.class);
    target.retrunData = Utils.findRequiredViewAsType(source, R.id.retrunData, "field 'retrunData'", TextView.class);
    target.returnStatus = Utils.findRequiredViewAsType(source, R.id.returnStatus, "field 'returnStatus'", ImageView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tv_name = null;
    target.retrunSubject = null;
    target.retrunData = null;
    target.returnStatus = null;
    target.reason = null;

    // Clearing target last keeps the null check above meaningful for the next call.
    this.target = null;
  }
}
