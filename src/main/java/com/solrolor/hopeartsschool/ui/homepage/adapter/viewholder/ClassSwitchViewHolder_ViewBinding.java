/*
 * Looks up ClassSwitchViewHolder's nine view fields by id under the row's root and assigns them to
 * the holder, then clears all nine on unbind. It shares the holder's package because seven of
 * those fields are package-private. Both methods are marked to run on the UI thread.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class ClassSwitchViewHolder_ViewBinding<T extends ClassSwitchViewHolder> implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ClassSwitchViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every id must exist in the row layout with the matching view type, otherwise the lookup
    // throws with the quoted field name in its message. Adding a view field to the holder means
    // adding a line here and one in unbind.
    target.tvTitleDate = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tvTitleDate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvAlreadyCancel = Utils.findRequiredViewAsType(source, R.id.tv_already_cancel, "field 'tvAlreadyCancel'", TextView.class);
    target.tvSwitchClassName = Utils.findRequiredViewAsType(source, R.id.tv_switch_class_name, "field 'tvSwitchClassName'", TextView.class);
    target.tvSwitchClassDate = Utils.findRequiredViewAsType(source, R.id.tv_switch_class_date, "field 'tvSwitchClassDate'", TextView.class);
    target.tvTargetClassName = Utils.findRequiredViewAsType(source, R.id.tv_target_class_name, "field 'tvTargetClassName'", TextView.class);
    target.tvTargetClassDate = Utils.findRequiredViewAsType(source, R.id.tv_target_class_date, "field 'tvTargetClassDate'", TextView.class);
    target.tvSwitchStudent = Utils.findRequiredViewAsType(source, R.id.tv_switch_student, "field 'tvSwitchStudent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleDate = null;
    target.tvDate = null;
    target.tvCancel = null;
    target.tvAlreadyCancel = null;
    target.tvSwitchClassName = null;
    target.tvSwitchClassDate = null;
    target.tvTargetClassName = null;
    target.tvTargetClassDate = null;
    target.tvSwitchStudent = null;

    // Releases this binder's reference to the holder, which is also what the check above tests.
    this.target = null;
  }
}
