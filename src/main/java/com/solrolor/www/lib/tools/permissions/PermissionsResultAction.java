/*
 * Collects the answers to one permission request and turns them into a single verdict:
 * registerPermissions fills the set of names still waiting, each onResult removes a granted one,
 * and the finished flag, kept under the object lock, makes sure onGranted or onDenied runs at most
 * once.
 */
package com.solrolor.www.lib.tools.permissions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 权限请求的结果回调：全部允许时 onGranted；第一个被拒绝的权限调 onDenied，之后不再回调。
 */
public abstract class PermissionsResultAction {

    private final Set<String> pending = new HashSet<>();
    private boolean finished;

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void registerPermissions(String[] permissions) {
        pending.addAll(Arrays.asList(permissions));
    }

    synchronized void onResult(String permission, Permissions result) {
        if (finished) {
            return;
        }
        if (result == Permissions.GRANTED) {
            pending.remove(permission);
            if (pending.isEmpty()) {
                finished = true;
                onGranted();
            }
        } else {
            finished = true;
            onDenied(permission);
        }
    }
}
