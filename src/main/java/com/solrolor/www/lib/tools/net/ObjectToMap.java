/*
 * Copies an object's fields, as listed by UReflection.getClassField, into a map from field name to
 * current value.
 */
package com.solrolor.www.lib.tools.net;

import com.solrolor.www.lib.tools.UReflection;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 当前类注释: 把Object转为Map格式
 */
public class ObjectToMap {

    /**
     * A null data throws NullPointerException at getClass.
     */
    public static Map<String, Object> dataToMap(Object data) throws IllegalAccessException { //把对象转Map
        List<Field> list = UReflection.getClassField(data.getClass());
        Map<String, Object> map = new HashMap<>();
        for (Field f : list) {
            f.setAccessible(true);
            // Skips three bookkeeping field names; if two listed fields share a name, the first
            // one listed is kept.
            if (!f.getName().equals("serialVersionUID") && !f.getName().equals("libDataCache") && !f.getName().equals("$change") && !map.containsKey(f.getName()))
                map.put(f.getName(), f.get(data));
        }
        return map;
    }
}
