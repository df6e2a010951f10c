/*
 * Keeps at most one progress dialog for the whole process in a static field. Every method touches
 * that field under the UProgress.class lock. Each show overload first runs check, returns if the
 * current dialog is still showing for the same activity, and otherwise builds and shows a new one.
 * dismiss only hides the dialog and keeps the reference, so the next show finds it not showing and
 * replaces it. destroy hides the dialog and also drops the reference.
 */
package com.solrolor.www.lib.tools;

import android.app.Activity;

import com.solrolor.www.lib.widget.dialog.CommonProgressDialog;

public class UProgress {

    /**
     * Null means no dialog is tracked; it is read and written only inside the class lock.
     */
    private static CommonProgressDialog progressDialog;

    public static void show(Activity activity) {
        synchronized (UProgress.class) {
            check(activity);
            if (progressDialog != null) {
                return;
            }
            progressDialog = new CommonProgressDialog(activity);
            progressDialog.show();
        }
    }

    /**
     * If a dialog is already showing for the same activity it is left as is, and the caller does
     * not create another one over it.
     */
    private static void check(Activity activity) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                if (progressDialog.getOwnerActivity() == activity) {
                    return;
                } else {
                    progressDialog.dismiss();
                }
            }
            // Reached when the dialog is no longer showing, or was just dismissed because it
            // belonged to another activity; clearing it lets the caller create a fresh one.
            progressDialog = null;
        }
    }

    public static void show(Activity activity, String message) {
        synchronized (UProgress.class) {
            check(activity);
            if (progressDialog != null) {
                return;
            }
            progressDialog = new CommonProgressDialog(activity, message);
            // Unlike the plain overload, this one stops touches outside the dialog from cancelling
            // it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public static void show(Activity activity, int message) {
        synchronized (UProgress.class) {
            check(activity);
            if (progressDialog != null) {
                return;
            }
            progressDialog = new CommonProgressDialog(activity, message);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public static void dismiss() {
        synchronized (UProgress.class) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Unlike dismiss, this also forgets the dialog, so no reference to its activity stays in the
     * static field.
     */
    public static void destroy() {
        synchronized (UProgress.class) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        }
    }
}
