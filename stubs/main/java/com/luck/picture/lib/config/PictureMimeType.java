/*
 * Stand-in for com.luck.picture.lib:PictureSelector 2.x (PictureMimeType): that library is served
 * by no registry here, so this small version carries just what the app calls. The kinds of media
 * a picker shows; an image is media type 1, a video 2, a sound 3.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /**
     * Media type of a MIME type such as "image/jpeg" or "video/mp4".
     */
    public static int ofMime(String mime) {
        if (mime == null) {
            return ofImage();
        }
        if (mime.startsWith("video")) {
            return ofVideo();
        }
        return mime.startsWith("audio") ? ofAudio() : ofImage();
    }

    private PictureMimeType() {
    }
}
