/*
 * Finds the teacher avatar ImageView and the comment TextView in a comment row and assigns them to
 * the holder's fields. A missing or mistyped view throws, naming the field. unbind clears both
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class ArtCommentAdapter$ViewHolder_ViewBinding<T extends ArtCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ArtCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_teacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher, "field 'iv_teacher'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_teacher = null;
    target.tv_comment = null;

    this.target = null;
  }
}
