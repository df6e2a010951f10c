/*
 * Finds HomeWorkStudentVH's three views by id under the row's root and stores them in the holder,
 * then clears them on unbind. studentPhoto and studentName are package-private, which ties this
 * class to the holder's package.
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

public class HomeWorkStudentVH_ViewBinding<T extends HomeWorkStudentVH> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkStudentVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must be present with the matching view type or the lookup throws, naming the field.
    target.studentPhoto = Utils.findRequiredViewAsType(source, R.id.studentPhoto, "field 'studentPhoto'", ImageView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    target.releaseType = Utils.findRequiredViewAsType(source, R.id.releaseType, "field 'releaseType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.studentPhoto = null;
    target.studentName = null;
    target.releaseType = null;

    this.target = null;
  }
}
