/*
 * A checked exception holding only a message, so callers must catch or declare it.
 */
package com.solrolor.hopeartsschool.data.exception;

/**
 * A clue's (CRM) input is not valid; the message is shown to the user.
 */
public class CRMInfoException extends Exception {
    public CRMInfoException(String message) {
        super(message);
    }
}
