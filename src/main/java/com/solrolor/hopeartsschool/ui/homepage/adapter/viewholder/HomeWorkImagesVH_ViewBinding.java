/*
 * Assigns HomeWorkImagesVH's five view fields from views found by id under the tile's root, and
 * nulls them all on unbind. Living in the holder's package lets it write the package-private
 * homeWorkImage field.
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

public class HomeWorkImagesVH_ViewBinding<T extends HomeWorkImagesVH> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkImagesVH_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // the tile layout has to carry all five ids.
    target.homeWorkImage = Utils.findRequiredViewAsType(source, R.id.homeWorkImage, "field 'homeWorkImage'", ImageView.class);
    target.homeworkAdd = Utils.findRequiredViewAsType(source, R.id.homeworkAdd, "field 'homeworkAdd'", LinearLayout.class);
    target.homeWorkDelete = Utils.findRequiredViewAsType(source, R.id.homeWorkDelete, "field 'homeWorkDelete'", ImageView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeWorkImage = null;
    target.homeworkAdd = null;
    target.homeWorkDelete = null;
    target.tv_duration = null;
    target.play = null;

    this.target = null;
  }
}
