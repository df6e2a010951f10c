/*
 * Turns a resource name built at run time into a mipmap id by a lookup by name, instead of a
 * compile-time R reference.
 */
package com.solrolor.hopeartsschool.utils;

import android.content.Context;

/**
 * Looks resources up by the names the server's data builds (e.g. "icon_menu_" + a menu alias).
 */
public class ResourceParser {

    /**
     * The id of the mipmap of that name in the app's package, or 0 when there is none (an image
     * view given 0 shows nothing).
     */
    public static int getMipmapId(Context context, String name) {
        // name must be the bare resource name, without folder or file extension.
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
