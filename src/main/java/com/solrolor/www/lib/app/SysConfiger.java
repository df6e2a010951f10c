/*
 * Default settings held as static fields. Every field except the SharedPreferences name is
 * non-final, so an application can override them, for example in initStaticConfig.
 */
package com.solrolor.www.lib.app;

/**
 * 默认的项目配置
 */
public class SysConfiger {
    /**
     * 应用SharedPreferences 名称
     */
    public static final String SYS_LIB_SHAREDPREFERENCES = "sys_lib_sharedpreferences";

    /**
     * 默认的Log TAG
     */
    public static String DEFAULT_TAG = "LIB-LOG";

    public static boolean DEBUG_STATIC = false;

    /**
     * 加密的KEY
     */
    public static String PRODUCT_SAFE_CODE = "DEFAULT_123456789";
    /**
     * 加密码的位数
     */
    public static int PRODUCT_SAFE_SIZE = 128;
    /**
     * 加密的方式
     */
    public static String PRODUCT_SAFE_TYPE = "AES";

    /**
     * THREAD POOL SIZE
     */
    public static int THREAD_POOL_SIZE = 5;//默认线程池执行线程个数
    /**
     * Null means no default icon is set.
     */
    public static Integer APP_ICON = null;//默认的icon
}
