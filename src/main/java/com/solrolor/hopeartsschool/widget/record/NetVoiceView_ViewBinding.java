/*
 * Connects a NetVoiceView to its inflated children. The constructor looks up each id in the source
 * view and assigns it to the matching field, and unbind clears those fields. ButterKnife.bind in
 * the view finds this class by its name.
 */
package com.solrolor.hopeartsschool.widget.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class NetVoiceView_ViewBinding<T extends NetVoiceView> implements Unbinder {
  protected T target;

  @UiThread
  public NetVoiceView_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails if the layout lacks the id or the view has another type, so the
    // layout must contain all five children.
    target.playRing = Utils.findRequiredViewAsType(source, R.id.playRing, "field 'playRing'", ImageView.class);
    target.playPause = Utils.findRequiredViewAsType(source, R.id.playPause, "field 'playPause'", ImageView.class);
    target.musicProgress = Utils.findRequiredViewAsType(source, R.id.musicProgress, "field 'musicProgress'", SeekBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.allTime = Utils.findRequiredViewAsType(source, R.id.allTime, "field 'allTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playRing = null;
    target.playPause = null;
    target.musicProgress = null;
    target.time = null;
    target.allTime = null;

    this.target = null;
  }
}
