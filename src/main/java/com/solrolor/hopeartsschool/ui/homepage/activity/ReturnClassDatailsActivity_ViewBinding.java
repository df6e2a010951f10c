/*
 * Binds the views of the class details layout into a ReturnClassDatailsActivity's fields and
 * clears them again. The constructor looks up each of the thirteen views by resource id in the
 * source view and assigns it to the matching field of target. unbind is then called once, which
 * nulls every field and drops target.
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

public class ReturnClassDatailsActivity_ViewBinding<T extends ReturnClassDatailsActivity> implements Unbinder {
  /**
   * Set only between construction and unbind. Being null afterwards is how unbind detects a second
   * call.
   */
  protected T target;

  @UiThread
  public ReturnClassDatailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name is used only in that error message, so a layout without
    // any one of these ids fails at bind time.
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
    // A repeated unbind fails loudly instead of doing nothing, because the first call already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the layout's views once the binding is
    // released.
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
