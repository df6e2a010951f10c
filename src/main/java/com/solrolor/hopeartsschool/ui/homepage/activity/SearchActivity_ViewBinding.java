/*
 * Connects the search screen's input box, prompt text and prompt row to its fields, and sends
 * clicks on the prompt row and on the cancel button to onViewClicked. Both listeners are
 * DebouncingOnClickListener, which ignores further clicks until a posted reset runs, so a quick
 * double tap gives one call. The clicked views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ClearEditText;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;

    private View view2131296703;

    private View view2131296367;

    @UiThread
    public SearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.searchContentEditText = Utils.findRequiredViewAsType(source, R.id.searchContent, "field 'searchContentEditText'", ClearEditText.class);
        target.searchMessage = Utils.findRequiredViewAsType(source, R.id.searchMessage, "field 'searchMessage'", TextView.class);
        // The prompt row is looked up once and used both as the bound field and as a click source,
        // which is why its error text names both.
        view = Utils.findRequiredView(source, R.id.ll_search_message, "field 'llSearchMessage' and method 'onViewClicked'");
        target.llSearchMessage = Utils.castView(view, R.id.ll_search_message, "field 'llSearchMessage'", LinearLayout.class);
        view2131296703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Cancel only gets a click listener and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.searchContentEditText = null;
        target.searchMessage = null;
        target.llSearchMessage = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listeners, which capture target.
        view2131296703.setOnClickListener(null);
        view2131296703 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;

        this.target = null;
    }
}
