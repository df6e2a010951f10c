/*
 * Has one value, BeKicked, posted on a 401 reply.
 */
package com.solrolor.hopeartsschool.data.exception;

/**
 * Why the user's session ended.
 */
public enum KickedType {
    BeKicked
}
