/*
 * Callback contract with a single sendMessage action that takes no arguments and returns nothing.
 */
package com.solrolor.hopeartsschool.ui.message.view;

public interface ISendMessage {
     void sendMessage();
}
