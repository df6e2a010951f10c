/*
 * Lists the debug environments passed in the launching Intent and persists the chosen one in the
 * library's preferences. The stored record is two keys: the concrete class name and the model as
 * HPref saves it. getNowStatus can therefore rebuild the exact subclass. saveNowStatus writes both
 * keys in one putSome call so they stay paired, and the adapter handles display and selection.
 */
package com.solrolor.www.lib.mvp.libactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.data.model.BaseAppModel;
import com.solrolor.www.lib.mvp.libactivity.adapter.AppDebugModelAdapter;
import com.solrolor.www.lib.tools.HPref;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 调试用的环境切换界面：列出应用传入的各运行环境（BaseAppModel），当前使用的显示为红色，点选另一项即保存并重启应用。
 * 选中的环境连同它的具体类名以 JSON 存在库的 SharedPreferences 里，应用通过 getNowStatus 取回。
 */
public class AppDebugModeActivity extends AppCompatActivity {

    private static final String EXTRA_MODELS = "models";
    private static final String KEY_MODEL = "debug_app_model";
    private static final String KEY_MODEL_CLASS = "debug_app_model_class";

    /**
     * models 为可选的环境列表。
     */
    public static void startFrom(Activity activity, ArrayList<? extends BaseAppModel> models) {
        Intent intent = new Intent(activity, AppDebugModeActivity.class);
        // The list travels as a Serializable extra, so the list and model classes must be
        // serializable; a null list is stored as null.
        intent.putExtra(EXTRA_MODELS, models);
        activity.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_app_debug_mode);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AppDebugModelAdapter adapter = new AppDebugModelAdapter(this);
        recyclerView.setAdapter(adapter);
        // The unchecked cast holds because startFrom only puts lists of BaseAppModel. The adapter
        // receives null when the extra is absent.
        adapter.refresh((List<BaseAppModel>) getIntent().getSerializableExtra(EXTRA_MODELS));
    }

    /**
     * 当前保存的环境，没有保存过时为 null。
     */
    public static BaseAppModel getNowStatus() {
        HPref pref = HPref.getInstance();
        String className = pref.get(SysConfiger.SYS_LIB_SHAREDPREFERENCES, KEY_MODEL_CLASS, null, String.class);
        if (className == null) {
            return null;
        }
        try {
            // A stored class that no longer exists returns null. A class that is no longer a
            // BaseAppModel throws ClassCastException from asSubclass, which is not caught here.
            Class<? extends BaseAppModel> modelClass = Class.forName(className).asSubclass(BaseAppModel.class);
            return pref.get(SysConfiger.SYS_LIB_SHAREDPREFERENCES, KEY_MODEL, null, modelClass);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void saveNowStatus(BaseAppModel model) {
        Map<String, Object> values = new HashMap<>();
        values.put(KEY_MODEL_CLASS, model.getClass().getName());
        // Saved together with its class name, so reading it back restores subclass fields and not
        // only name.
        values.put(KEY_MODEL, model);
        HPref.getInstance().putSome(SysConfiger.SYS_LIB_SHAREDPREFERENCES, values);
    }
}
