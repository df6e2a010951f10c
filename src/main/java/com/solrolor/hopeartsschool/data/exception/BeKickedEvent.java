/*
 * Carries one KickedType. RxNetworkResponseObserver posts it with BeKicked when a reply has code
 * 401.
 */
package com.solrolor.hopeartsschool.data.exception;

/**
 * Posted on RxBus when the session ends and the user must sign in again.
 */
public class BeKickedEvent {
    public KickedType type;

    public BeKickedEvent(KickedType type) {
        this.type = type;
    }
}
