/*
 * Looks up the nine views of a ResourceListViewHolder row by id and stores them in the holder's
 * fields; unbind later nulls them all. findRequiredViewAsType fails when an id is missing or the
 * view has a different type, naming the field in its message. unbind may run once, after
 * construction.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class ResourceListViewHolder_ViewBinding<T extends ResourceListViewHolder> implements Unbinder {
  /**
   * The bound holder, or null once unbind has run.
   */
  protected T target;

  @UiThread
  public ResourceListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the row's own view tree, so the ids must exist in the row layout, not
    // the screen layout.
    target.studentPhoto = Utils.findRequiredViewAsType(source, R.id.studentPhoto, "field 'studentPhoto'", ImageView.class);
    target.subName = Utils.findRequiredViewAsType(source, R.id.subName, "field 'subName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvClassification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tvClassification'", TextView.class);
    target.tvConnectTime = Utils.findRequiredViewAsType(source, R.id.tv_connect_time, "field 'tvConnectTime'", TextView.class);
    target.tvStatus =Utils.findRequiredViewAsType(source,R.id.tv_status,"field 'tvStatus'",TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llMemo = Utils.findRequiredViewAsType(source, R.id.ll_memo, "field 'llMemo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the holder keeps no references to the
    // row's views.
    target.studentPhoto = null;
    target.subName = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvClassification = null;
    target.tvConnectTime = null;
    target.tvStatus=null;
    target.llPhone = null;
    target.llMemo = null;

    // Clearing target makes a repeated call fail at the check above.
    this.target = null;
  }
}
