/*
 * Checks and requests runtime permissions through a singleton. A request first reports permissions
 * already held to the PermissionsResultAction, then passes the rest to a PermissionsFragment added
 * to the activity. The fragment's onCreate calls requestPermissions, and its result callback
 * reports each permission as GRANTED or DENIED before the fragment removes itself.
 */
package com.solrolor.www.lib.tools.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限。请求经由一个加在 Activity 上的无界面 Fragment 发出并接收结果，调用方无需转发
 * onRequestPermissionsResult。
 */
public class PermissionsManager {

    private static final String FRAGMENT_TAG = "com.solrolor.www.lib.tools.permissions.PermissionsManager";
    private static final int REQUEST_CODE = 1;

    private static final PermissionsManager instance = new PermissionsManager();

    public static PermissionsManager getInstance() {
        return instance;
    }

    private PermissionsManager() {
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty array gives true.
     */
    public boolean hasAllPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 只请求尚未获得的权限；都已获得时直接回调 onGranted。
     */
    public void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                       PermissionsResultAction action) {
        // Registration happens before any onResult call, including the immediate ones below for
        // permissions already held.
        action.registerPermissions(permissions);
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission(activity, permission)) {
                action.onResult(permission, Permissions.GRANTED);
            } else {
                missing.add(permission);
            }
        }
        // Below Marshmallow no fragment is added, so missing permissions get no onResult call.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        PermissionsFragment fragment = new PermissionsFragment();
        // The fields are set directly before the transaction commits, so onCreate sees them, and
        // commitAllowingStateLoss lets a request start even after onSaveInstanceState.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.action = action;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    public void requestPermissionsIfNecessaryForResult(android.support.v4.app.Fragment fragment, String[] permissions,
                                                       PermissionsResultAction action) {
        // A support Fragment hands the request to its host activity, so the results go through the
        // activity's FragmentManager, and getActivity is null when the fragment is not attached.
        requestPermissionsIfNecessaryForResult(fragment.getActivity(), permissions, action);
    }

    /**
     * 无界面 Fragment：创建时发出请求，收到结果后交给 action 并移除自己。
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static class PermissionsFragment extends Fragment {
        String[] permissions;
        PermissionsResultAction action;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Kept across configuration changes such as rotation, so the fields survive while the
            // system dialog is showing.
            setRetainInstance(true);
            if (action == null) {
                // 进程重建后回调已不存在
                remove();
                return;
            }
            // Asks only for the missing permissions that the manager collected.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            // 请求被打断时结果为空，视为拒绝
            for (int i = 0; i < permissions.length; i++) {
                // Results are matched by position to the stored permissions array, not by the
                // names passed in.
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                action.onResult(permissions[i], granted ? Permissions.GRANTED : Permissions.DENIED);
            }
            // Removing itself after reporting stops fragments from piling up on the activity, one
            // for each request.
            remove();
        }

        private void remove() {
            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                fm.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
