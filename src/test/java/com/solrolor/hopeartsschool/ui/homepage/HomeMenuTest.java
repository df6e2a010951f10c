/*
 * Checks that the home tab lists the menu the server holds for role "1" and that each item row
 * starts the screen SCREENS maps to its alias. The expected rows and a parallel alias list are
 * built from the store in the order the adapter shows them: a group's name, then its items. That
 * way one adapter position indexes both lists. Starts queued by the sign-in are drained before any
 * click, so each getNextStartedActivity reads only that click's start.
 */
package com.solrolor.hopeartsschool.ui.homepage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.AttendanceActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ClassSwitchRecordActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.InviteParentWebViewActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.LHWebViewActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MissedLessonListActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceInputActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceManageActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ReturnPremiumActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ShaerWebViewActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SwitchSchoolActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.TerminateClassActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the signed-in employee's menu from the server, each entry opening its screen. */
@Config(qualifiers = "w360dp-h2400dp")
public class HomeMenuTest extends AppTestCase {

    /**
     * Alias to the activity its menu item must start; three report aliases share
     * LHWebViewActivity, so the 15 keys are distinct aliases, not distinct screens.
     */
    private static final Map<String, Class<? extends Activity>> SCREENS = new HashMap<>();

    static {
        SCREENS.put("entry_thread", ResourceInputActivity.class);
        SCREENS.put("my_thread", ResourceManageActivity.class);
        SCREENS.put("attendance", AttendanceActivity.class);
        SCREENS.put("my_students", MyStudentsActivity.class);
        SCREENS.put("makeup_missedlesson", MissedLessonListActivity.class);
        SCREENS.put("switch_lesson", ClassSwitchRecordActivity.class);
        SCREENS.put("homework", HomeWorkListActivity.class);
        SCREENS.put("enter_return_premium", ReturnPremiumActivity.class);
        SCREENS.put("enter_transfer_school", SwitchSchoolActivity.class);
        SCREENS.put("entry_suspend_classes", TerminateClassActivity.class);
        SCREENS.put("entry_share", InviteParentWebViewActivity.class);
        SCREENS.put("share_course", ShaerWebViewActivity.class);
        SCREENS.put("market_monthly_report", LHWebViewActivity.class);
        SCREENS.put("operate_weekly", LHWebViewActivity.class);
        SCREENS.put("market_weekly", LHWebViewActivity.class);
    }

    @Test
    public void homeTabListsTheServersMenuAndEachEntryOpensItsScreen() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        assertTrue(main.findViewById(R.id.tv_tab_work).isSelected());
        RecyclerView menu = shownMenu(main);

        List<String> aliases = new ArrayList<>();
        // menuOf fills aliases in step with the expected rows, so aliases.get(i) below is the
        // alias of adapter position i.
        assertEquals(menuOf("1", aliases), rows(menu));
        int opened = 0;
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // View type 1 is an item row; group titles (type 0) are skipped, so their null aliases
            // are never looked up.
            if (menu.getAdapter().getItemViewType(i) != 1) continue;
            // The tall screen set by the class's Config lets every row be laid out, so a view
            // holder exists for each position rather than null for rows off screen.
            RecyclerView.ViewHolder row = menu.findViewHolderForAdapterPosition(i);
            assertNotNull(((ImageView) row.itemView.findViewById(R.id.iv_menu_icon)).getDrawable());
            row.itemView.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            String alias = aliases.get(i);
            assertEquals(alias, SCREENS.get(alias).getName(), started.getComponent().getClassName());
            opened++;
        }
        // The number of items clicked must equal the 15 mapped aliases, so the server's menu holds
        // exactly as many items as SCREENS has entries.
        assertEquals(SCREENS.size(), opened);
    }

    @Test
    public void anUnknownAliasDoesNothing() throws Exception {
        JsonObject unknown = new JsonObject();
        unknown.addProperty("alias", "visit_plan");
        unknown.addProperty("name", "回访计划");
        // The unknown item is appended to role "1"'s group before sign-in, so the menu loaded from
        // the server includes it.
        server.store().find("menus", "role_type", "1").getAsJsonArray("item").add(unknown);
        signIn();
        MainActivity main = open(MainActivity.class);
        RecyclerView menu = shownMenu(main);

        List<String> rows = rows(menu);
        menu.findViewHolderForAdapterPosition(rows.indexOf("回访计划")).itemView.performClick();
        // A known alias starts an activity, as the first test shows; this one starts none.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static RecyclerView shownMenu(MainActivity main) throws Exception {
        RecyclerView menu = main.findViewById(R.id.rv_menus);
        // The adapter is set only once the menu has loaded from the server.
        waitFor(() -> menu.getAdapter() != null);
        settle();
        // the sign-in screen's start of the main screen is still queued
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // Returned with the started-activity queue empty, so a null in the next read means the
        // click started nothing.
        return menu;
    }

    /** The rows shown: each group's name, then its items' names. */
    private static List<String> rows(RecyclerView menu) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // Group rows show tv_menu_title and item rows tv_menu_name, so the view type picks
            // which text to read.
            int id = menu.getAdapter().getItemViewType(i) == 0 ? R.id.tv_menu_title : R.id.tv_menu_name;
            rows.add(((TextView) menu.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return rows;
    }

    /** The rows the server's store holds for the role, the same way; aliases: each row's alias (null for a group). */
    private List<String> menuOf(String roleType, List<String> aliases) {
        List<String> rows = new ArrayList<>();
        // Groups come in store order and each adds its name with a null alias before its items,
        // matching the adapter's layout.
        for (JsonObject group : server.store().where("menus", "role_type", roleType)) {
            rows.add(group.get("name").getAsString());
            aliases.add(null);
            for (JsonElement item : group.getAsJsonArray("item")) {
                rows.add(item.getAsJsonObject().get("name").getAsString());
                aliases.add(item.getAsJsonObject().get("alias").getAsString());
            }
        }
        return rows;
    }
}
