/*
 * Lists chat search results handed over by startFrom and opens the matching conversation when a
 * result is tapped. The results travel in the launch bundle under "conversation_record".
 * onViewCreated reads them back and passes them to initView. initView shows either the list or,
 * when there is nothing to show, an empty-page message.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.ConversationRecordAdapter;
import com.solrolor.hopeartsschool.ui.message.presenter.ConversationRecordPresenter;
import com.solrolor.hopeartsschool.ui.message.view.ConversationRecordView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;

/**
 * 功能 消息聊天记录搜索 activity
 **/
public class ConversationRecordActivity extends BaseActivity<ConversationRecordView, ConversationRecordPresenter> implements ConversationRecordView {

    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    private ArrayList<SearchConversationResult> searchConversationResults;
    private ConversationRecordAdapter adapter;

    /**
     * The bundle key must match the one read in onViewCreated; the list must be a parcelable
     * ArrayList to go into the bundle.
     */
    public static void startFrom(Context context, ArrayList<SearchConversationResult> searchConversationResults) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("conversation_record", searchConversationResults);
        LauncherManager.getLauncher().launch((Activity) context, ConversationRecordActivity.class, bundle);
    }

    @Override
    protected ConversationRecordPresenter createPresenterInstance() {
        return new ConversationRecordPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Relies on the launch extras being present, as startFrom supplies them; the list itself
        // may be null, which initView handles.
        searchConversationResults = getIntent().getExtras().getParcelableArrayList("conversation_record");
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rvRecord.setLayoutManager(layoutManager);
        // Declares that adapter content changes do not resize the RecyclerView, so its size need
        // not be measured again.
        rvRecord.setHasFixedSize(true);
        adapter = new ConversationRecordAdapter(visitActivity(), new BaseViewHolder.OnItemListener<SearchConversationResult>() {
            @Override
            public void onClick(View view, SearchConversationResult searchConversationResult, int position) {
                Conversation conversation = searchConversationResult.getConversation();
                // Opens the conversation with its type, target id and title, and passes the
                // conversation's sent time as the last argument.
                RongIM.getInstance().startConversation(visitActivity(), conversation.getConversationType(), conversation.getTargetId(),
                        conversation.getConversationTitle(), conversation.getSentTime());
            }
        });
        rvRecord.setAdapter(adapter);
        // Both a null and an empty list fall through to the empty page.
        if (searchConversationResults != null && searchConversationResults.size() > 0) {
            rvRecord.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
            adapter.refresh(searchConversationResults);
        } else {
            rvRecord.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
            // The message reads "no chat records yet".
            emptyPage.setEmptyType(EmptyPageLayout.libEmptyData, "暂无聊天记录");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_record;
    }
}
