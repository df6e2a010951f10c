/*
 * Opens the app's database file, named after the package with ".db" appended, and keeps one
 * session in a static field. initDaoSession must run before getDaoSession, which returns null
 * until then. The time taken to open the database is logged.
 */
package com.solrolor.hopeartsschool.dao;

import android.content.Context;

import com.solrolor.www.lib.tools.log.ULog;

public class DaoSessionHelper {
    static final String TAG = "Api.DaoSessionHelper";
    static String DB_NAME;
    private static DaoSession daoSession;
    public static void initDaoSession(Context context){
        long start = System.currentTimeMillis();
        DB_NAME = context.getPackageName()+".db";
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,DB_NAME,null);
        DaoMaster mDaoMaster = new DaoMaster(helper.getWritableDb());

        daoSession = mDaoMaster.newSession();

        ULog.i(TAG,"GreenDao init cost %sms",System.currentTimeMillis()-start);
    }

    public static DaoSession getDaoSession(){
        return daoSession;
    }
}
