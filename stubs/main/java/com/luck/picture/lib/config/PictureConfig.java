/*
 * Stand-in for com.luck.picture.lib:PictureSelector 2.x (PictureConfig): that library is served by
 * no registry here, so this small version carries just what the app calls.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    /** Request code of the picker's result. */
    public static final int CHOOSE_REQUEST = 188;

    /** Extra carrying the picked media in the picker's result. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
