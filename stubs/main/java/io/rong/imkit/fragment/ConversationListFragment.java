/*
 * Stand-in for the RongCloud IM SDK's conversation list (io.rong.imkit.fragment.
 * ConversationListFragment), which no registry here serves: a plain list (android.R.id.list) of
 * the signed-in user's conversations of the types the URI names, each with its title and latest
 * message, redrawn on every change; a tap opens the chat. The stand-in only ever holds private and
 * group chats, so no type is merged into one row.
 */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private ArrayAdapter<Conversation> adapter;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            List<Conversation.ConversationType> types = new ArrayList<>();
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (uri.getQueryParameter(type.getName()) != null) types.add(type);
            }
            adapter.clear();
            adapter.addAll(RongIMClient.getInstance().getConversationList(types));
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<Conversation>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Conversation conversation = getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(conversation.getConversationTitle());
                ((TextView) row.findViewById(android.R.id.text2)).setText(conversation.getLatestMessage() == null
                        ? "" : ((TextMessage) conversation.getLatestMessage()).getContent());
                return row;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = adapter.getItem(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), conversation.getConversationTitle(), (Bundle) null);
            }
        });
        refresh.run();
        RongIMClient.getInstance().addChangeListener(refresh);
        return list;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeChangeListener(refresh);
        super.onDestroyView();
    }
}
