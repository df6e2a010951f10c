/*
 * Connects a RecordReaderVoiceView to its play icon and length label by id when ButterKnife.bind
 * runs, and clears both fields on unbind.
 */
package com.solrolor.hopeartsschool.widget.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class RecordReaderVoiceView_ViewBinding<T extends RecordReaderVoiceView> implements Unbinder {
  protected T target;

  @UiThread
  public RecordReaderVoiceView_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookups fail if the layout lacks either id or the view has another type.
    target.playRecord = Utils.findRequiredViewAsType(source, R.id.playRecord, "field 'playRecord'", ImageView.class);
    target.recordLength = Utils.findRequiredViewAsType(source, R.id.recordLength, "field 'recordLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playRecord = null;
    target.recordLength = null;

    this.target = null;
  }
}
