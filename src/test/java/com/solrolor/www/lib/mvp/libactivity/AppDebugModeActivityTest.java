package com.solrolor.www.lib.mvp.libactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrolor.www.lib.LibTestApplication;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.data.model.BaseAppModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApplication.class)
public class AppDebugModeActivityTest {

    static class Env extends BaseAppModel {
        Env(String name) {
            this.name = name;
        }
    }

    @Test
    public void listsTheEnvironmentsAndMarksTheSavedOneRed() {
        ArrayList<Env> envs = new ArrayList<>();
        envs.add(new Env("正式环境"));
        envs.add(new Env("测试环境"));
        AppDebugModeActivity.saveNowStatus(envs.get(1));
        assertEquals(Env.class, AppDebugModeActivity.getNowStatus().getClass());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppDebugModeActivity.startFrom(caller, envs);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AppDebugModeActivity activity = Robolectric.buildActivity(AppDebugModeActivity.class, intent).setup().get();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycleView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.name);
        TextView second = (TextView) list.getChildAt(1).findViewById(R.id.name);
        assertEquals("正式环境", first.getText().toString());
        assertEquals(Color.BLACK, first.getCurrentTextColor());
        assertEquals("测试环境", second.getText().toString());
        assertEquals(Color.RED, second.getCurrentTextColor());
    }
}
