/*
 * Fills gaps in chat user info: a missing name falls back to the phone and a missing avatar to the
 * app's own drawable.
 */
package com.solrolor.hopeartsschool.utils;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.XApplication;

/**
 * 融云用户信息的默认值
 */
public class RongUtils {

    /**
     * 没有姓名时用手机号
     */
    public static String getDefaultName(String name, String phone) {
        return TextUtils.isEmpty(name) ? phone : name;
    }

    /**
     * 没有头像时用应用内的默认头像
     */
    public static String getDefaultAvatar(String avatar) {
        return TextUtils.isEmpty(avatar)
                ? "android.resource://" + XApplication.getContext().getPackageName() + "/" + R.drawable.ic_avatar
                : avatar;
    }
}
