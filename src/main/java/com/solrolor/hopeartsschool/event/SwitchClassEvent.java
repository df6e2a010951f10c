package com.solrolor.hopeartsschool.event;

/**
 * A class switch was saved; the attendance screen closes and the switch record reloads.
 */
public class SwitchClassEvent {
}
