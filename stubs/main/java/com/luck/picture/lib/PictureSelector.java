/*
 * Stand-in for com.luck.picture.lib:PictureSelector 2.x (PictureSelector): that library is served
 * by no registry here, so this small version carries just what the app calls. Instead of its own
 * album screens it opens the system's document picker (or camera) and turns what comes back into
 * LocalMedia files, after the media already selected.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The last picker opened; its options shape the result read back. */
    static PictureSelectionModel pending;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The preview's look; the system viewer has its own.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /**
     * Shows the media at position in a viewer.
     */
    public void openExternalPreview(int position, String directoryPath, List<LocalMedia> medias) {
        if (position < 0 || position >= medias.size()) {
            return;
        }
        LocalMedia media = medias.get(position);
        // Only this one item opens, in the system viewer, while the library's own preview pages
        // through all of medias.
        view(media.getPath(), "video".equals(media.getPictureType()) ? "video/*" : "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    private void view(String path, String type) {
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.parse("file://" + path);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        } catch (ActivityNotFoundException ignored) {
            // no viewer on the device
        }
    }

    /**
     * The media selected before the picker opened, followed by those it handed back.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads the list from the result Intent's extras; here it comes from the last
        // picker opened, or is empty if none was opened.
        if (pending == null) {
            return new ArrayList<>();
        }
        return pending.readResult(data);
    }
}
