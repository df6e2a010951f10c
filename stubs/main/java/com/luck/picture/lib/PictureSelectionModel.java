/*
 * Stand-in for com.luck.picture.lib:PictureSelector 2.x (PictureSelectionModel): that library is
 * served by no registry here, so this small version carries just what the app calls. Options of
 * one picker; forResult opens the system picker or camera, readResult turns its answer into files.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int maxSelectVideoNum = Integer.MAX_VALUE;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean compress;
    private int minimumCompressSizeKb;
    private int recordVideoSecond;
    private List<LocalMedia> selection = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel maxSelectVideoNum(int maxSelectVideoNum) {
        this.maxSelectVideoNum = maxSelectVideoNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        this.minimumCompressSizeKb = kb;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selection) {
        this.selection = selection == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selection);
        return this;
    }

    // The options below shape the library's own album and crop screens, which the system picker
    // replaces here.

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.pending = this;
        Intent intent;
        if (camera) {
            if (mimeType == PictureMimeType.ofVideo()) {
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                if (recordVideoSecond > 0) {
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
                }
            } else {
                // Without EXTRA_OUTPUT the camera hands back only a small thumbnail Bitmap in the
                // "data" extra, while the library saves the full-size photo to a file.
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeType == PictureMimeType.ofImage()) {
                intent.setType("image/*");
            } else if (mimeType == PictureMimeType.ofVideo()) {
                intent.setType("video/*");
            } else if (mimeType == PictureMimeType.ofAudio()) {
                intent.setType("audio/*");
            } else {
                intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    List<LocalMedia> readResult(Intent data) {
        // Media passed to selectionMedia always stay in the result, while the library's album lets
        // the user unselect them.
        List<LocalMedia> result = new ArrayList<>(selection);
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int videos = 0;
        for (LocalMedia media : result) {
            if (media.getMediaType() == PictureMimeType.ofVideo()) {
                videos++;
            }
        }
        try {
            if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // 相机只给了缩略图
                File file = newFile("jpg");
                saveJpeg((Bitmap) data.getExtras().get("data"), file);
                add(result, file, "image/jpeg");
            }
            for (Uri uri : uris) {
                // Picks beyond maxSelectNum or maxSelectVideoNum are dropped silently, while the
                // library's album stops the user at the limit.
                if (result.size() >= maxSelectNum) {
                    break;
                }
                String mime = mimeOf(uri);
                if (PictureMimeType.ofMime(mime) == PictureMimeType.ofVideo()) {
                    if (videos >= maxSelectVideoNum) {
                        continue;
                    }
                    videos++;
                }
                add(result, toFile(uri), mime);
            }
        } catch (IOException e) {
            // a file that can't be read is left out
        }
        return result;
    }

    private void add(List<LocalMedia> result, File file, String mime) throws IOException {
        int type = PictureMimeType.ofMime(mime);
        long duration = 0;
        if (type == PictureMimeType.ofVideo() || type == PictureMimeType.ofAudio()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = d == null ? 0 : Long.parseLong(d);
            } catch (RuntimeException ignored) {
                // unknown length
            } finally {
                retriever.release();
            }
        }
        LocalMedia media = new LocalMedia(file.getPath(), duration, type, mime);
        if (compress && type == PictureMimeType.ofImage()) {
            media.setCompressPath(compressed(file).getPath());
            media.setCompressed(true);
        }
        result.add(media);
    }

    /**
     * A JPEG copy of the picture, or the picture itself when it's below the minimum size or can't
     * be decoded.
     */
    private File compressed(File file) throws IOException {
        if (file.length() < minimumCompressSizeKb * 1024L) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return file;
        }
        File out = newFile("jpg");
        saveJpeg(bitmap, out);
        return out;
    }

    private void saveJpeg(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            // The picture is re-encoded at quality 80 at its full dimensions, while the library
            // compresses with Luban, which also scales the picture down.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
    }

    private String mimeOf(Uri uri) {
        String mime = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? activity.getContentResolver().getType(uri) : null;
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        }
        return mime;
    }

    /**
     * A file: uri is used where it is; any other is copied into the cache.
     */
    private File toFile(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeOf(uri));
        File file = newFile(ext == null ? "bin" : ext);
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    private File newFile(String ext) {
        File dir = new File(activity.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + "." + ext);
    }
}
