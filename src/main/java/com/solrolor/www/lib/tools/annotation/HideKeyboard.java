/*
 * Declares a runtime, subclass-inherited class annotation whose boolean value defaults to true
 * when it is written without an argument.
 */
package com.solrolor.www.lib.tools.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 是否隐藏键盘 有些Activity的EditText不想弹出键盘,可以给Activity添加该注解
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public  @interface HideKeyboard {
    boolean value() default true;
}
