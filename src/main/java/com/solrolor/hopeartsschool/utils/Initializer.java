/*
 * Opens the database session that DAO-backed helpers such as UserInfoManager read through
 * DaoSessionHelper.
 */
package com.solrolor.hopeartsschool.utils;

import android.content.Context;

import com.solrolor.hopeartsschool.dao.DaoSessionHelper;

/**
 * The app's own start-up work, run from XApplication.init after the library's SysInitializer
 * (which already sets up storage, logging and FileDownloader).
 */
public class Initializer {

    public static void init(Context context) {
        DaoSessionHelper.initDaoSession(context);
    }
}
