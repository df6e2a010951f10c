/*
 * UI tests drive the messaging screens, starting from the main screen's messages tab. They go
 * through contacts, organization levels, group lists, chats, system messages and search, then
 * check both the lists on screen and the records in the test server's store. Every test starts
 * with openMessages. Each screen is reached by clicking a view and then fetching the started
 * activity with next(previous, Class), so every step relies on the one before it. The private
 * helpers read list rows by building each row through its adapter, count RecyclerView items, and
 * count acquaintance records from user 1001 to a given user.
 */
package com.solrolor.hopeartsschool.ui.message;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ContactListActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ConversationActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ConversationRecordActivity;
import com.solrolor.hopeartsschool.ui.message.activity.GroupListActivity;
import com.solrolor.hopeartsschool.ui.message.activity.GroupSettingActivity;
import com.solrolor.hopeartsschool.ui.message.activity.OrganizationActivity;
import com.solrolor.hopeartsschool.ui.message.activity.SystemMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTestCase {

    @Test
    public void chatWithAColleagueFromTheAddressBookAndOpenTheSystemMessages() throws Exception {
        MainActivity main = openMessages();
        ContactListActivity contacts = openContacts(main);
        // header builds a fresh row-0 view from the contact adapter. Clicking its rl_organization
        // child is expected to start OrganizationActivity, which next then picks up.
        header(contacts).findViewById(R.id.rl_organization).performClick();
        OrganizationActivity school = next(contacts, OrganizationActivity.class);
        // The row counts 4 and then 2 pin down the seeded organization tree, so changing the
        // fixture data means changing these numbers.
        waitFor(() -> rows(school, R.id.rv_organization) == 4);
        clickRow(school, R.id.rv_organization, 0, R.id.rl_organization);
        OrganizationActivity department = next(school, OrganizationActivity.class);
        waitFor(() -> rows(department, R.id.rv_organization) == 2);
        clickRow(department, R.id.rv_organization, 0, R.id.rl_organization);
        ConversationActivity chat = next(department, ConversationActivity.class);

        // One sent message must appear in the chat's own list and also as the conversation row on
        // the main screen. There text1 holds the partner's name and text2 the last message.
        send(chat, "下午三点开教研会");
        assertEquals(list("下午三点开教研会"), lines(chat, android.R.id.list, android.R.id.text1));
        assertEquals(list("李明"), lines(main, android.R.id.list, android.R.id.text1));
        assertEquals(list("下午三点开教研会"), lines(main, android.R.id.list, android.R.id.text2));
        // Chatting with user 1002 must also leave exactly one acquaintance record from 1001 in the
        // server store.
        waitFor(() -> acquaintances("1002") == 1);

        imPage(main).getView().findViewById(R.id.rl_app_helper).performClick();
        SystemMessageActivity system = next(main, SystemMessageActivity.class);
        // Three system messages are expected, and position 0 must carry the same text that
        // openMessages waits for on the tab.
        waitFor(() -> rows(system, R.id.swipe_target) == 3);
        RecyclerView messages = system.findViewById(R.id.swipe_target);
        assertEquals("新学期排课已发布", ((TextView) messages.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.messageCenterContent)).getText().toString());
    }

    @Test
    public void aGroupChatIsRemovedOnceTheMemberHasLeftTheGroup() throws Exception {
        MainActivity main = openMessages();
        ConversationActivity chat = openGroupChat(main);
        send(chat, "大家好");
        assertEquals(list("教务组"), lines(main, android.R.id.list, android.R.id.text1));

        // The membership row with id u1 is removed only on the server. The conversation must then
        // vanish from the main list once GroupSettingActivity has been opened.
        server.store().table("group_users").remove(server.store().find("group_users", "id", "u1"));
        click(chat, R.id.iv_right_img_button1);
        next(chat, GroupSettingActivity.class);
        waitFor(() -> lines(main, android.R.id.list, android.R.id.text1).isEmpty());
    }

    @Test
    public void chattingWithAGroupMemberAddsThemToTheContactsOnce() throws Exception {
        MainActivity main = openMessages();
        ConversationActivity group = openGroupChat(main);
        click(group, R.id.iv_right_img_button1);
        GroupSettingActivity settings = next(group, GroupSettingActivity.class);
        // Position 3 is clicked although the count shows 3, so the member list holds one more row
        // than the count. The chat opened from that row goes to user 1003, as the acquaintance
        // check below shows.
        waitFor(() -> "3".equals(text(settings, R.id.tv_member_count)));
        clickRow(settings, R.id.rv_members, 3, R.id.ll_container);
        ConversationActivity chat = next(settings, ConversationActivity.class);
        send(chat, "张老师好");
        waitFor(() -> acquaintances("1003") == 1);
        // The second message to the same user must not add a second record, so after settle the
        // count is still 1.
        send(chat, "明天见");
        settle();
        assertEquals(1, acquaintances("1003"));

        ContactListActivity contacts = openContacts(main);
        // The ListView count of 3 includes the header row, which lines skips, leaving two names.
        waitFor(() -> ((ListView) contacts.findViewById(R.id.swipe_target)).getCount() == 3);
        assertEquals(list("赵强", "张华"), lines(contacts, R.id.swipe_target, R.id.tv_name));
    }

    @Test
    public void theOnlyContactIsDeletedByALongPress() throws Exception {
        MainActivity main = openMessages();
        ContactListActivity contacts = openContacts(main);
        ListView list = contacts.findViewById(R.id.swipe_target);
        // A count of 2 means the header plus a single contact.
        waitFor(() -> list.getCount() == 2);
        list.performItemClick(header(contacts), 0, 0);
        // The long-press listener is called directly at position 1, the only contact below the
        // header, with a null view. It must return true to show the press was handled.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0));
        // The dialog's right button confirms the deletion. Afterwards only the header remains, and
        // the server holds no record from 1001 to 1004.
        ShadowDialog.getLatestDialog().findViewById(R.id.right).performClick();
        waitFor(() -> list.getCount() == 1);
        assertEquals(0, acquaintances("1004"));
    }

    @Test
    public void aSearchWithNoMatchShowsNoChatRecords() throws Exception {
        MainActivity main = openMessages();
        imPage(main).getView().findViewById(R.id.search_layout).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        type(search, R.id.searchContent, "没有这句话");
        click(search, R.id.ll_search_message);
        // Robolectric does not pass an activity's result back by itself, so the search result is
        // delivered to main by hand. Main is then expected to start ConversationRecordActivity.
        shadowOf(main).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        ConversationRecordActivity records = next(main, ConversationRecordActivity.class);
        // A query that matches nothing must show the empty page and hide the record list.
        assertEquals(View.VISIBLE, records.findViewById(R.id.emptyPage).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.rv_record).getVisibility());
    }

    /** The main screen on its messages tab, the newest system message shown. */
    private MainActivity openMessages() throws Exception {
        signIn();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.fl_tab_message);
        // The fragment and its view exist only after the tab click has been handled, so both are
        // null-checked before their text is read.
        waitFor(() -> imPage(main) != null && imPage(main).getView() != null
                && "新学期排课已发布".equals(((TextView) imPage(main).getView().findViewById(R.id.tv_message_content)).getText().toString()));
        return main;
    }

    private static Fragment imPage(MainActivity main) {
        // The messages fragment is tagged with the string form of the tab's view id, so this gives
        // null until that tab has been opened.
        return main.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.fl_tab_message));
    }

    private static ContactListActivity openContacts(MainActivity main) throws Exception {
        imPage(main).getView().findViewById(R.id.iv_right_img_button1).performClick();
        ContactListActivity contacts = next(main, ContactListActivity.class);
        settle();
        return contacts;
    }

    private static View header(ContactListActivity contacts) {
        ListView list = contacts.findViewById(R.id.swipe_target);
        // Row 0 of the contact adapter is the header that holds the organization and group
        // entries. Each call builds it afresh with no view to reuse, so the click lands on a new
        // view, not on the one on screen.
        return list.getAdapter().getView(0, null, list);
    }

    private ConversationActivity openGroupChat(MainActivity main) throws Exception {
        ContactListActivity contacts = openContacts(main);
        header(contacts).findViewById(R.id.rl_groups).performClick();
        GroupListActivity groups = next(contacts, GroupListActivity.class);
        // Two groups are expected. Row 0 is clicked as a whole and must open the group whose title
        // is checked below.
        waitFor(() -> rows(groups, R.id.rv_groups) == 2);
        clickRow(groups, R.id.rv_groups, 0, 0);
        ConversationActivity chat = next(groups, ConversationActivity.class);
        assertEquals("教务组", text(chat, R.id.tv_title));
        return chat;
    }

    /** Types the text into the chat's input box and sends it. */
    private static void send(ConversationActivity chat, String text) throws Exception {
        // The input box may appear only after the chat has opened, so its presence is awaited
        // before typing.
        waitFor(() -> chat.findViewById(android.R.id.edit) != null);
        type(chat, android.R.id.edit, text);
        click(chat, android.R.id.button1);
        settle();
    }

    private static int rows(Activity activity, int id) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        // A list with no adapter yet counts as 0 rows, so waitFor conditions on rows can be polled
        // before the list is filled.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Clicks the view clickId (0: the row itself) of the list's row at position. */
    private static void clickRow(Activity activity, int id, int position, int clickId) throws Exception {
        RecyclerView list = activity.findViewById(id);
        // A view holder exists only once its row has been laid out, so the click waits for it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (clickId == 0 ? row : row.findViewById(clickId)).performClick();
        settle();
    }

    /** The texts of the views textId in the rows (below any header) of the screen's list listId. */
    private static List<String> lines(Activity activity, int listId, int textId) {
        List<String> lines = new ArrayList<>();
        ListView list = activity.findViewById(listId);
        // Starting at getHeaderViewsCount skips the headers, and building each row through the
        // adapter also reads rows that are off screen. For example, with one header and getCount
        // 3, positions 1 and 2 are read.
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            lines.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return lines;
    }

    private int acquaintances(String toUserId) {
        int count = 0;
        for (JsonObject a : server.store().where("acquaintances", "toUserId", toUserId)) {
            // Only records whose fromUserId is 1001 count, so a result of 1 means exactly one
            // record from 1001 to that user.
            if ("1001".equals(a.get("fromUserId").getAsString())) count++;
        }
        return count;
    }

    private static List<String> list(String... items) {
        List<String> list = new ArrayList<>();
        for (String item : items) list.add(item);
        return list;
    }
}
