/*
 * Decides which AppModel the app talks to. If AppDebugModeActivity holds a saved status of type
 * AppModel, that one wins; otherwise the release environment is built from string resources.
 * getAppModels feeds the environment switch list and always puts release first. Nothing is cached
 * here, so each call re-reads both the saved status and the resources.
 */
package com.solrolor.hopeartsschool.data;

import android.content.Context;

import java.util.ArrayList;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.data.model.BaseAppModel;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;

/**
 * 当前运行环境：AppDebugModeActivity 保存过的环境优先，否则为资源里配置的正式环境
 * (res/values/coredata_env.xml)。
 */
public class AppEnvironmentFactory {

    /**
     * Read on every call, so an environment saved through AppDebugModeActivity.saveNowStatus is
     * used by the next request.
     */
    public static AppModel getAppModel() {
        BaseAppModel saved = AppDebugModeActivity.getNowStatus();
        // A saved status of another BaseAppModel subclass, or none at all (instanceof is false for
        // null), falls through to the release environment.
        if (saved instanceof AppModel) {
            return (AppModel) saved;
        }
        return getReleaseModel();
    }

    /**
     * 环境切换页列出的环境：正式环境，以及保存过的另一个环境
     */
    public static ArrayList<AppModel> getAppModels() {
        ArrayList<AppModel> models = new ArrayList<>();
        models.add(getReleaseModel());
        AppModel now = getAppModel();
        // Compares by name only. When the current environment is release, or a saved one with the
        // same name, the list keeps one entry. Otherwise it holds two: release, then the saved
        // one.
        if (!now.getName().equals(models.get(0).getName())) {
            models.add(now);
        }
        return models;
    }

    private static AppModel getReleaseModel() {
        // Built fresh from resources on each call, so two calls return different objects with
        // equal fields.
        Context context = SApplication.getAppContext();
        return new AppModel(context.getString(R.string.env_release_name),
                context.getString(R.string.env_release_api_domain),
                context.getString(R.string.env_release_new_domain),
                context.getString(R.string.env_release_share_domain),
                context.getString(R.string.env_release_pac_key),
                context.getString(R.string.env_release_data_type),
                context.getString(R.string.env_release_safe_code),
                context.getString(R.string.env_release_push_key));
    }
}
