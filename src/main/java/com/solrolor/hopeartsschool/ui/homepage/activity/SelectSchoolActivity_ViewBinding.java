/*
 * Butterknife binding for SelectSchoolActivity. Its constructor finds each view in the layout and
 * assigns it to the activity's fields, and routes clicks on the search layout to onViewClicked.
 * unbind clears the fields and the listener, and it may run only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.LetterListView;
import com.solrolor.hopeartsschool.widget.TitleBar;

/**
 * A Butterknife binding class for {@link SelectSchoolActivity}.
 */
public class SelectSchoolActivity_ViewBinding<T extends SelectSchoolActivity> implements Unbinder {
    protected T target;

    private View searchLayoutView;

    @UiThread
    public SelectSchoolActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change fails at bind time rather than later.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
        target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", FrameLayout.class);
        // This reference to the view is kept so that unbind can remove the click listener.
        searchLayoutView = view;
        // Butterknife's DebouncingOnClickListener drops clicks that arrive in quick succession, so
        // a double tap opens the search screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lvSchool = Utils.findRequiredViewAsType(source, R.id.lv_school, "field 'lvSchool'", ListView.class);
        target.lvLetter = Utils.findRequiredViewAsType(source, R.id.lv_letter, "field 'lvLetter'", LetterListView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tvLetter, "field 'tvLetter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws instead of silently doing nothing, because target is cleared at the
        // end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.search = null;
        target.clear = null;
        target.searchLayout = null;
        target.lvSchool = null;
        target.lvLetter = null;
        target.titleBar = null;
        target.tvLetter = null;

        // Removing the listener stops a late click from calling onViewClicked on an activity whose
        // fields are already null.
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;

        this.target = null;
    }
}
