/*
 * Binds TerminateLessonDatailsActivity's thirteen view fields, the title bar and twelve TextViews,
 * from a root view, and clears them again. The constructor resolves each id with
 * findRequiredViewAsType, which fails as soon as one view is missing or has the wrong type, so the
 * layout must contain every id. unbind sets every field and then the target to null, so the
 * activity does not keep views after the binding is released.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;

public class TerminateLessonDatailsActivity_ViewBinding<T extends TerminateLessonDatailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TerminateLessonDatailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string argument names the field, so a lookup failure shows which binding did not match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    target.zaidubanji = Utils.findRequiredViewAsType(source, R.id.zaidubanji, "field 'zaidubanji'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
    target.baomingshijian = Utils.findRequiredViewAsType(source, R.id.baomingshijian, "field 'baomingshijian'", TextView.class);
    target.youxiaoqi = Utils.findRequiredViewAsType(source, R.id.youxiaoqi, "field 'youxiaoqi'", TextView.class);
    target.baodukeshi = Utils.findRequiredViewAsType(source, R.id.baodukeshi, "field 'baodukeshi'", TextView.class);
    target.xiaohaokeshi = Utils.findRequiredViewAsType(source, R.id.xiaohaokeshi, "field 'xiaohaokeshi'", TextView.class);
    target.shengyukeshi = Utils.findRequiredViewAsType(source, R.id.shengyukeshi, "field 'shengyukeshi'", TextView.class);
    target.shijiaojine = Utils.findRequiredViewAsType(source, R.id.shijiaojine, "field 'shijiaojine'", TextView.class);
    target.xiaohaojine = Utils.findRequiredViewAsType(source, R.id.xiaohaojine, "field 'xiaohaojine'", TextView.class);
    target.shengyujine = Utils.findRequiredViewAsType(source, R.id.shengyujine, "field 'shengyujine'", TextView.class);
    target.shangpin = Utils.findRequiredViewAsType(source, R.id.shangpin, "field 'shangpin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field assigned in the constructor is set back to null here, so a new bound view also
    // needs a matching line in this block.
    target.titleBar = null;
    target.className = null;
    target.zaidubanji = null;
    target.teacher = null;
    target.baomingshijian = null;
    target.youxiaoqi = null;
    target.baodukeshi = null;
    target.xiaohaokeshi = null;
    target.shengyukeshi = null;
    target.shijiaojine = null;
    target.xiaohaojine = null;
    target.shengyujine = null;
    target.shangpin = null;

    this.target = null;
  }
}
