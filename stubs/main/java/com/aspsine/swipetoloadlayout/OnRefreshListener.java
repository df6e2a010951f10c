/*
 * Stand-in for com.aspsine:swipetoloadlayout (OnRefreshListener): that library is served by no
 * registry here, so this small version carries just what the app calls.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
