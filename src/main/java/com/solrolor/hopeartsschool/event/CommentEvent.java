package com.solrolor.hopeartsschool.event;

/**
 * A homework answer was commented on; homework lists reload.
 */
public class CommentEvent {
}
