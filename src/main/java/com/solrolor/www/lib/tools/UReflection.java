/*
 * Collects the declared fields of a class hierarchy, private ones included, by following
 * getSuperclass upward.
 */
package com.solrolor.www.lib.tools;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反射工具
 */
public class UReflection {

    /**
     * @return 类及其父类（直到 Object）声明的全部字段，子类的在前
     */
    public static List<Field> getClassField(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        // The walk also stops at null, so interfaces and primitive types, whose superclass is
        // null, list only their own fields.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        }
        return fields;
    }
}
