/*
 * The event itself has no instance fields, so receivers read MessageEvent.num and pushNum
 * directly.
 */
package com.solrolor.hopeartsschool.event;

/**
 * Unread counts changed. The counts are kept here, shared by every screen: num is the unread
 * chat count, pushNum the unread system (push) message count; null until first set.
 */
public class MessageEvent {
    public static Integer num;
    public static Integer pushNum;

    public static void clearPushNum() {
        // Sets pushNum to zero rather than null, so it counts as set after this call; num is left
        // unchanged.
        pushNum = 0;
    }
}
