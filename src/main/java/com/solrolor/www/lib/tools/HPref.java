/*
 * Reads and writes values in SharedPreferences files and caches one SharedPreferences per file
 * name. In NORMAL mode each value goes in under its own typed slot. Ints, bytes and shorts are
 * stored as ints, doubles as their raw long bits, sets as string sets, SModel objects as JSON, and
 * anything else as its toString. In SAFE mode every value is turned into a string (JSON for sets
 * and SModel), encrypted with HEncryption, and decrypted and parsed back on read. A value must be
 * read back in the same mode and with the same class it was written with.
 */
package com.solrolor.www.lib.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.IntDef;

import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.tools.encryption.HEncryption;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("ALL")
public class HPref {

    //安全【SharedPreferences里面保存的数据进行了加密处理】
    public static final int SAFE = 1;
    //普通[SharedPreferences里面保存的数据未进行加密处理]
    public static final int NORMAL = 2;

    /**
     * Retention is SOURCE only, so the restriction to SAFE or NORMAL is checked by lint. At
     * runtime any other int reaches the default branch of putValue or getValue and throws
     * NullPointerException.
     */
    @IntDef(value = {SAFE, NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SafeType {

    }

    private static volatile HPref instance = null;
    //map 保存多个sp
    private Map<String, SharedPreferences> prefs = new HashMap<>();

    /**
     * Creates the instance on the first call and returns the stored one on later calls.
     */
    public static HPref getInstance() {
        if (instance == null) {
            synchronized (HPref.class) {
                instance = new HPref();
            }
        }
        return instance;
    }


    private HPref() {
    }

    /**
     * 获取sp，name为null时取默认的sp
     *
     * @return sp
     */
    public SharedPreferences getPreference(String name) {
        // A null name means the file named package name plus "_preferences", the name Android uses
        // for an app's default shared preferences.
        if (name == null) {
            name = SApplication.getInstance().getPackageName() + "_preferences";
        }
        // The first request for a name opens the file in private mode and caches it; later
        // requests return the cached object.
        if (!prefs.containsKey(name)) {
            SharedPreferences sharedPreferences = SApplication.getInstance().getSharedPreferences(name,
                    Context.MODE_PRIVATE);
            prefs.put(name, sharedPreferences);
        }
        return prefs.get(name);
    }

    /**
     * Sends the write to putSafe or put depending on type; the two store data in different
     * formats, so reads must use the same type.
     */
    public void putValue(String pref_name, String key, Object value, @SafeType int type) {
        switch (type) {
            case SAFE:
                putSafe(pref_name, key, value);
                break;
            case NORMAL:
                put(pref_name, key, value);
                break;
            default:
                throw new NullPointerException("type is error");
        }
    }

    public <T> T getValue(String pref_name, String key, T defaultObject, Class<T> tClass, @SafeType int type) {
        T result = null;
        switch (type) {
            case SAFE:
                result = getSafe(pref_name, key, defaultObject, tClass);
                break;
            case NORMAL:
                result = get(pref_name, key, defaultObject, tClass);
                break;
            default:
                throw new NullPointerException("type is error");
        }
        return result;
    }

    /**
     * Wraps the single pair in a map so the type dispatch lives only in putSome.
     */
    public synchronized boolean put(String pref_name, String key, Object value) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put(key, value);
        return putSome(pref_name, objectMap);
    }

    /**
     * 增
     *
     * @param pref_name 文件名
     * @param key       键值
     * @param value     负载
     */
    public synchronized boolean putSafe(String pref_name, String key, Object value) {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put(key, value);
        return putSomeSafe(pref_name, objectMap);

    }

    /**
     * 数据安全加密putSome
     */
    public synchronized boolean putSomeSafe(String pref_name, Map<String, Object> objectMap) {
        SharedPreferences.Editor editor = getPreference(pref_name).edit();
        for (String key : objectMap.keySet()) {
            Object object = objectMap.get(key);
            if (object == null) {
                editor.putString(key, null);
                continue;
            }
            Class objectClass = object.getClass();
            if (Set.class.isAssignableFrom(objectClass)) {
                editor.putString(key, HEncryption.libEncrypt(HJson.toJson(object)));
                continue;
            }
            if (SModel.class.isAssignableFrom(objectClass)) {
                editor.putString(key, HEncryption.libEncrypt(HJson.toJson(object)));
                continue;
            }
            editor.putString(key, HEncryption.libEncrypt(object.toString()));
        }
        // commit writes synchronously and returns false if the write to disk fails.
        return editor.commit();
    }

    /**
     * Returns null when the key is absent, which is how getSafe knows to fall back to the default.
     */
    private String getSafeString(SharedPreferences preference, String key) {
        String src = preference.getString(key, null);
        if (src != null) {
            return HEncryption.libDecrypt(src);
        }
        return null;
    }

    /**
     * 同步查，安全
     */
    public synchronized <T> T getSafe(String pref_name, String key, T defaultObject, Class<T> tClass) {
        SharedPreferences preference = getPreference(pref_name);
        String src = getSafeString(preference, key);
        if (src != null) {
            if (tClass.isAssignableFrom(int.class) || tClass.isAssignableFrom(Integer.class)) {
                return (T) Integer.valueOf(src);//defaultObject要么是包装类 要么是object
            } else if (tClass.isAssignableFrom(boolean.class) || tClass.isAssignableFrom(Boolean.class)) {
                return (T) Boolean.valueOf(src);
            } else if (tClass.isAssignableFrom(long.class) || tClass.isAssignableFrom(Long.class)) {
                return (T) Long.valueOf(src);
            } else if (tClass.isAssignableFrom(double.class) || tClass.isAssignableFrom(Double.class)) {
                return (T) Double.valueOf(src);
            } else if (tClass.isAssignableFrom(float.class) || tClass.isAssignableFrom(Float.class)) {
                return (T) Float.valueOf(src);
            } else if (tClass.isAssignableFrom(byte.class) || tClass.isAssignableFrom(Byte.class)) {
                return (T) Byte.valueOf(src);
            } else if (tClass.isAssignableFrom(short.class) || tClass.isAssignableFrom(Short.class)) {
                return (T) Short.valueOf(src);
            } else if (tClass.isAssignableFrom(Set.class)) {
                return (T) HJson.toSet(src, String.class);
            } else if (SModel.class.isAssignableFrom(tClass)) {
                return HJson.fromJson(src, tClass);
            } else {
                // The decrypted string is cast unchecked, so a T other than String fails with
                // ClassCastException where the caller uses the result.
                return (T) src;
            }
        }
        return defaultObject;
    }


    /**
     * Each branch compares the value's boxed runtime class. For example, an Integer matches
     * through Integer.class, because Integer.isAssignableFrom(int.class) is false. All entries go
     * into one editor and are committed together.
     */
    public synchronized boolean putSome(String pref_name, Map<String, Object> objectMap) {
        SharedPreferences.Editor editor = getPreference(pref_name).edit();
        for (String key : objectMap.keySet()) {
            Object object = objectMap.get(key);
            if (object == null) {
                editor.putString(key, null);
                continue;
            }
            Class objectClass = object.getClass();
            if (objectClass.isAssignableFrom(int.class) || objectClass.isAssignableFrom(Integer.class)) {
                editor.putInt(key, object == null ? 0 : Integer.parseInt(object.toString()));
            } else if (objectClass.isAssignableFrom(boolean.class) || objectClass.isAssignableFrom(Boolean.class)) {
                editor.putBoolean(key, object == null ? false : Boolean.valueOf(object.toString()));
            } else if (objectClass.isAssignableFrom(long.class) || objectClass.isAssignableFrom(Long.class)) {
                editor.putLong(key, object == null ? 0L : Long.valueOf((object.toString())));
            } else if (objectClass.isAssignableFrom(double.class) || objectClass.isAssignableFrom(Double.class)) {
                // A double is kept as its raw long bits, for example 1.5 becomes
                // 0x3FF8000000000000. get reverses this with longBitsToDouble, so a double read
                // with Long.class returns the bit pattern.
                editor.putLong(key, object == null ? Double.doubleToRawLongBits(0.0D) : Double.doubleToRawLongBits(Double.parseDouble(object.toString())));
            } else if (objectClass.isAssignableFrom(float.class) || objectClass.isAssignableFrom(Float.class)) {
                editor.putFloat(key, object == null ? 0F : Float.parseFloat(object.toString()));
            } else if (objectClass.isAssignableFrom(byte.class) || objectClass.isAssignableFrom(Byte.class)) {
                editor.putInt(key, object == null ? 0 : Byte.parseByte(object.toString()));
            } else if (objectClass.isAssignableFrom(short.class) || objectClass.isAssignableFrom(Short.class)) {
                editor.putInt(key, object == null ? 0 : Short.parseShort(object.toString()));
            } else if (Set.class.isAssignableFrom(objectClass)) {
                // The cast is unchecked, so a set holding anything other than Strings is stored as
                // it is and fails only when read back as strings.
                editor.putStringSet(key, object == null ? new HashSet<String>() : (Set<String>) object);
            } else if (SModel.class.isAssignableFrom(objectClass)) {
                editor.putString(key, HJson.toJson(object));
            } else {
                editor.putString(key, object.toString());
            }
        }
        return editor.commit();
    }

    /**
     * 同步查
     */
    public synchronized <T> T get(String pref_name, String key, T defaultObject, Class<T> tClass) {
        SharedPreferences preference = getPreference(pref_name);
        if (tClass.isAssignableFrom(int.class) || tClass.isAssignableFrom(Integer.class)) {
            // defaultObject is of the requested type; a double is stored as its long bits, a byte
            // or short as an int. A null default throws when unboxed.
            return (T) Integer.valueOf(preference.getInt(key, (Integer) defaultObject));//defaultObject要么是包装类 要么是object
        } else if (tClass.isAssignableFrom(boolean.class) || tClass.isAssignableFrom(Boolean.class)) {
            return (T) Boolean.valueOf(preference.getBoolean(key, (Boolean) defaultObject));
        } else if (tClass.isAssignableFrom(long.class) || tClass.isAssignableFrom(Long.class)) {
            return (T) Long.valueOf(preference.getLong(key, (Long) defaultObject));
        } else if (tClass.isAssignableFrom(double.class) || tClass.isAssignableFrom(Double.class)) {
            // The default double is also turned into bits, so a missing key gives back exactly
            // defaultObject.
            return (T) Double.valueOf(Double.longBitsToDouble(preference.getLong(key, Double.doubleToRawLongBits((Double) defaultObject))));
        } else if (tClass.isAssignableFrom(float.class) || tClass.isAssignableFrom(Float.class)) {
            return (T) Float.valueOf(preference.getFloat(key, (Float) defaultObject));
        } else if (tClass.isAssignableFrom(byte.class) || tClass.isAssignableFrom(Byte.class)) {
            return (T) Byte.valueOf((byte) preference.getInt(key, (Byte) defaultObject));
        } else if (tClass.isAssignableFrom(short.class) || tClass.isAssignableFrom(Short.class)) {
            return (T) Short.valueOf((short) preference.getInt(key, (Short) defaultObject));
        } else if (tClass.isAssignableFrom(Set.class)) {
            return (T) preference.getStringSet(key, (Set<String>) defaultObject);
        } else if (SModel.class.isAssignableFrom(tClass)) {
            // Here defaultObject is cast to String, so it must be null or a JSON string. A missing
            // key with a null default returns null without parsing.
            String src = preference.getString(key, (String) defaultObject);
            if (src == null) {
                return null;
            }
            return HJson.<T>fromJson(src, tClass);
        } else {
            // A non-null default is turned into a string with toString.
            return (T) preference.getString(key, defaultObject == null ? null : defaultObject.toString());
        }
    }

    public synchronized boolean remove(String pref_name, String key) {
        SharedPreferences.Editor editor = getPreference(pref_name).edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * Removes every key in the named file, not only the ones written through this class.
     */
    public synchronized boolean clear(String pref_name) {
        SharedPreferences.Editor editor = getPreference(pref_name).edit();
        editor.clear();
        return editor.commit();
    }

    /**
     * 查，同步
     */
    public synchronized boolean contains(String pref_name, String key) {
        SharedPreferences preference = getPreference(pref_name);
        return preference.contains(key);
    }

    /**
     * Values come back in their stored form: SAFE entries as encrypted strings and doubles as long
     * bits.
     */
    public synchronized Map<String, ?> getAll(String pref_name) {
        SharedPreferences preference = getPreference(pref_name);
        return preference.getAll();
    }


}
