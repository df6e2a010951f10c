/*
 * Shows a recorded voice clip as a tappable bubble with its length. setPath downloads the file.
 * Once a local path is known, taps on the view start or stop playback through VoiceManager while
 * the play icon's frame animation runs. The caller's view is shown when the download succeeds and
 * hidden when it fails, so it can gate the bubble's visibility. destory stops any playback and
 * cancels the pending download call.
 */
package com.solrolor.hopeartsschool.widget.record;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.tools.DateUtils;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.download.UDownload;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.storage.StorageType;

import okhttp3.Call;

public class RecordReaderVoiceView extends RelativeLayout {

    @BindView(R.id.playRecord)
    ImageView playRecord;
    @BindView(R.id.recordLength)
    TextView recordLength;
    private AnimationDrawable voiceAnimation;
    private VoiceManager voiceManager;
    private String path;

    public RecordReaderVoiceView(Context context) {
        this(context, null);

    }

    public RecordReaderVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordReaderVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The pending download, kept so destory can cancel it.
     */
    Call call;

    /**
     * Downloads the remote path into audio storage; until onSuccess stores the local path,
     * playRecordSound and stopPlay do nothing.
     */
    public void setPath(String path, StorageType storageType, View view, Activity activity) {
        call = UDownload.getInstance().downloadFile(path, StorageType.TYPE_AUDIO, new UDownload.DownloadLinstener() {
            @Override
            public void onSuccess(String localPath) {
                RecordReaderVoiceView.this.path = localPath;
                // The visibility change goes through the given activity's runOnUiThread, so it
                // runs on the UI thread whichever thread calls back.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void onFailure() {
                TipToast.shortTip("录音下载失败");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setVisibility(View.GONE);

                    }
                });
            }
        });
    }

    public void setLength(String length) {
        // length is in seconds as text: "90" becomes 90000 ms and shows as "1m30s"; a non-numeric
        // string makes Long.valueOf throw.
        recordLength.setText(timeParse2ms(Long.valueOf(length) * 1000));
    }

    private void initView() {
        voiceManager = VoiceManager.getInstance(getContext());
        LayoutInflater.from(getContext()).inflate(R.layout.record_reader_voice_view, this, true);
        ButterKnife.bind(this);
        // During construction the view has no parent yet, so getRootView returns this view and the
        // tap listener is set on the widget itself.
        getRootView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecordSound();
            }
        });
    }

    public void destory() {
        if (voiceManager != null) {
            if (voiceManager.isPlaying()) {
                voiceManager.stopPlay();
            }
            voiceManager = null;
        }
        if (call != null) {
            call.cancel();
        }
    }

    public void stopPlay() {
        if (path != null) {
            if (voiceAnimation != null) {
                voiceAnimation.stop();
                voiceAnimation.selectDrawable(0);
            }
            if (voiceManager.isPlaying()) {
                voiceManager.stopPlay();
            }
        }
    }

    private void playRecordSound() {
        if (path != null) {
            // Any earlier animation is reset to its first frame before deciding, so a tap while
            // playing stops both the sound and the animation.
            if (voiceAnimation != null) {
                voiceAnimation.stop();
                voiceAnimation.selectDrawable(0);
            }
            if (voiceManager.isPlaying()) {
                voiceManager.stopPlay();
            } else {
                voiceManager.stopPlay();
                // The play icon's background must be an AnimationDrawable, or this cast throws.
                voiceAnimation = (AnimationDrawable) playRecord.getBackground();
                voiceAnimation.start();
                voiceManager.setVoicePlayListener(new VoiceManager.VoicePlayCallBack() {
                    @Override
                    public void playFinish() {
                        // When playback ends on its own, the icon returns to its first frame.
                        if (voiceAnimation != null) {
                            voiceAnimation.stop();
                            voiceAnimation.selectDrawable(0);
                        }
                    }

                    @Override
                    public void playStart() {

                    }

                    @Override
                    public void playDoing(long time, String timeText) {

                    }

                    @Override
                    public void playPause() {

                    }

                    @Override
                    public void voiceTotalLength(long time, String timeText) {

                    }
                });
                voiceManager.startPlay(path);
            }
        }
    }

    /**
     * Formats milliseconds as minutes and seconds: 125000 gives "2m5s" and 45000 gives "45s".
     * Seconds are rounded, so 59600 gives "60s". Above ten minutes, the text comes from
     * DateUtils.timeParseMinute with each colon replaced by "m" and "s" appended.
     */
    public static String timeParse2ms(long milliseconds) {
        String time = "";
        if (milliseconds > 10 * 60 * 1000) {
            time = DateUtils.timeParseMinute(milliseconds);
            time = time.replace(":", "m") + "s";
        } else {

            long minute = milliseconds / (60 * 1000);
            float second = milliseconds % (60 * 1000);
            long sec = Math.round(second / 1000f);
            if (minute == 0) {
                time = sec + "s";
            } else {
                time = minute + "m";
                time += sec + "s";
            }
        }
        return time;
    }
}
