/*
 * Declares a class annotation that can be read by reflection at runtime and is inherited by
 * subclasses, with a boolean value that defaults to true.
 */
package com.solrolor.www.lib.tools.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 关闭状态栏的注解
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public  @interface CloseStatusBar {
    boolean value() default true;
}
