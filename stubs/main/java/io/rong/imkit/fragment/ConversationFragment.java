/*
 * Stand-in for the RongCloud IM SDK's chat (io.rong.imkit.fragment.ConversationFragment), which no
 * registry here serves: the chat the URI rong://<package>/conversation/<type>?targetId=.. names,
 * as a plain list of its text messages (android.R.id.list) over an input box (android.R.id.edit)
 * and a send button (android.R.id.button1).
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private Conversation.ConversationType type;
    private String targetId;
    private EditText input;
    private ArrayAdapter<String> adapter;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            adapter.clear();
            for (TextMessage message : RongIMClient.getInstance().getHistoryMessages(type, targetId)) {
                adapter.add(message.getContent());
            }
        }
    };

    public void setUri(Uri uri) {
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        targetId = uri.getQueryParameter("targetId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        input = new EditText(getContext());
        input.setId(android.R.id.edit);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendToggleClick(v, input.getText().toString());
            }
        });
        bar.addView(send);
        root.addView(bar);
        refresh.run();
        RongIMClient.getInstance().addChangeListener(refresh);
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        super.onDestroyView();
    }

    /** Sends the typed text, if any, and empties the input box. */
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text.trim())) return;
        RongIM.getInstance().sendMessage(type, targetId, text);
        input.setText("");
    }
}
