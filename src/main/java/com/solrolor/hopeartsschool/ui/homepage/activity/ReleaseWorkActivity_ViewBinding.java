/*
 * Wires ReleaseWorkActivity's view fields to views found in a source view, and routes clicks on
 * the deadline and student views to onViewClicked. unbind undoes both steps and can run only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.record.RecordVoiceView;

public class ReleaseWorkActivity_ViewBinding<T extends ReleaseWorkActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the deadLine view so unbind can detach its listener.
   */
  private View view2131296432;

  /**
   * Holds the selectStu view for the same reason.
   */
  private View view2131297268;

  @UiThread
  public ReleaseWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent or the view has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.homeworkPhoto, "field 'recyclerView'", RecyclerView.class);
    target.commentContentBox = Utils.findRequiredViewAsType(source, R.id.commentContentBox, "field 'commentContentBox'", EditText.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.recordView = Utils.findRequiredViewAsType(source, R.id.recordView, "field 'recordView'", RecordVoiceView.class);
    view = Utils.findRequiredView(source, R.id.deadLine, "field 'deadLine' and method 'onViewClicked'");
    target.deadLine = Utils.castView(view, R.id.deadLine, "field 'deadLine'", TextView.class);
    view2131296432 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectStu, "field 'selectStu' and method 'onViewClicked'");
    target.selectStu = Utils.castView(view, R.id.selectStu, "field 'selectStu'", TextView.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.commentContentBox = null;
    target.ll_container = null;
    target.recordView = null;
    target.deadLine = null;
    target.selectStu = null;

    // Removing the listeners drops the anonymous classes that hold target, so the activity is no
    // longer referenced through these views.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;

    this.target = null;
  }
}
