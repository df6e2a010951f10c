package com.solrolor.hopeartsschool.event;

/**
 * A student's work was uploaded; the student list reloads and the background picker closes.
 */
public class UploadSucessEvent {
}
