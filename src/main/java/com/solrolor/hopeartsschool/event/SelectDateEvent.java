/*
 * Holds a start and an end date as public strings; nothing here checks their format or order.
 */
package com.solrolor.hopeartsschool.event;

/**
 * The date range picked on the date dialog.
 */
public class SelectDateEvent {
    public String startDate;
    public String endDate;

    public SelectDateEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
