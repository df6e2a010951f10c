/*
 * Single-method callback that hands one integer result back to the caller.
 */
package com.coding.qzy.baselibrary.utils.app_update;

public interface Callback {
    void callback(int param);
}
