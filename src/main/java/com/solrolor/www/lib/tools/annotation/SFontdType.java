/*
 * Declares a runtime, inherited class annotation holding an asset path to a font file, so a base
 * class's choice carries over to its subclasses.
 */
package com.solrolor.www.lib.tools.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 可以为每一个界面设置不同的字体库
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SFontdType {
    String value() default "fonts/defaultIcomoon.ttf";
}
