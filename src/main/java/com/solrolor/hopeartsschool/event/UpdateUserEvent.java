package com.solrolor.hopeartsschool.event;

/**
 * The signed-in user's details changed; headers showing the user redraw.
 */
public class UpdateUserEvent {
}
