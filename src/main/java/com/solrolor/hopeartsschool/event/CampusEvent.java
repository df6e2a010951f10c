/*
 * Carries a list of campus ids and an int tag. The list is stored as given, so the receiver sees
 * any later changes to it.
 */
package com.solrolor.hopeartsschool.event;

import java.util.List;

/**
 * Campus ids picked on the campus screens; eventType tells which data screen asked for them.
 */
public class CampusEvent {
    public List<String> campus;
    public int eventType;

    public CampusEvent(List<String> campus, int eventType) {
        this.campus = campus;
        this.eventType = eventType;
    }
}
