/*
 * Holds the checked ids and a type tag as public fields. The list is kept as given, not copied.
 */
package com.solrolor.hopeartsschool.event;

import java.util.List;

/**
 * Employee ids checked on the user picker; type 1 is the market report, 2 the education report.
 */
public class CheckUserEvent {
    public List<String> users;
    public int type;

    public CheckUserEvent(List<String> users, int type) {
        this.users = users;
        this.type = type;
    }
}
