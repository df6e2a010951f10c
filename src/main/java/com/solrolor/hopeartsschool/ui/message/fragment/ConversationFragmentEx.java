/*
 * Extends the Rong IM conversation fragment so that a click on the send toggle first notifies a
 * registered ISendMessage callback, then lets the base class send as usual.
 */
package com.solrolor.hopeartsschool.ui.message.fragment;

import android.view.View;

import com.solrolor.hopeartsschool.ui.message.view.ISendMessage;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 扩展会话Fragment监听发送消息
 */
public class ConversationFragmentEx extends ConversationFragment{
    private ISendMessage messageCallback;

    public void setMessageCallback(ISendMessage messageCallback) {
        this.messageCallback = messageCallback;
    }

    @Override
    public void onSendToggleClick(View v, String newText) {
        // setMessageCallback must be called before the first send click, because the callback is
        // invoked without a null check and before the base class handles the text.
        messageCallback.sendMessage();
        super.onSendToggleClick(v, newText);
    }
}
