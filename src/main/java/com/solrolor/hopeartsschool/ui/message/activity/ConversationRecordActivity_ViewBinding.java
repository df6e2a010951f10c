/*
 * Connects the search-record screen's two view fields to their views by id. unbind clears them
 * again so the activity no longer holds the views.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class ConversationRecordActivity_ViewBinding<T extends ConversationRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ConversationRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field if the id is missing or the view has
    // another type.
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind is rejected because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyPage = null;
    target.rvRecord = null;

    this.target = null;
  }
}
