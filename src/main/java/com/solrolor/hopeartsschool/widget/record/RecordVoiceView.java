/*
 * Records a voice clip through VoiceManager and switches between three panels: the start panel,
 * the recording panel with pause and stop buttons and a running timer, and the finished panel with
 * the clip length, play and delete. Clicking start calls startRecord, which wires the buttons,
 * registers recording callbacks and begins recording into a folder on external storage. The
 * callbacks then move to the finished panel on recFinish, or back to the start panel on recFail.
 * recDoing calls stopVoiceRecord once the reported time reaches maxLength. The finished path goes
 * to the RecordVoiceListener and is what play and delete act on.
 */
package com.solrolor.hopeartsschool.widget.record;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.DateUtils;
import com.solrolor.hopeartsschool.R;

import java.io.File;

public class RecordVoiceView extends RelativeLayout implements View.OnClickListener {
    /**
     * Limit compared against the time passed to recDoing; the constructor replaces it with the
     * first attribute of the recordVoiceView styleable, default 3 * 60 = 180.
     */
    private long maxLength = 3 * 60L;
    private LinearLayout startRecord;
    private RelativeLayout recording;
    private LinearLayout recordStopView;
    private ImageView stopRecord;
    private ImageView pauseRecord;
    private ImageView deleteRecord;
    private ImageView playRecord;
    private TextView recordLength;
    private TextView recordHintTv;
    private AnimationDrawable voiceAnimation;
    private VoiceManager voiceManager;
    private RelativeLayout playRelative;
    private Context mContext;

    public RecordVoiceView(Context context) {
        this(context, null, 0);
    }

    /**
     * Only this constructor inflates the layout and finds the child views; the other
     * constructors chain to it.
     */
    public RecordVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.recordVoiceView);
        maxLength = array.getInteger(0, 3 * 60);
        // init runs before inflation; it only fetches the manager and sets this view's click
        // listener, so it needs no child views.
        init();

        inflate(context, R.layout.record_voice_view, this);

        startRecord = (LinearLayout) findViewById(R.id.startRecord);
        recording = (RelativeLayout) findViewById(R.id.recording);
        recordStopView = (LinearLayout) findViewById(R.id.recordStopView);
        stopRecord = (ImageView) findViewById(R.id.stopRecord);
        pauseRecord = (ImageView) findViewById(R.id.pauseRecord);
        deleteRecord = (ImageView) findViewById(R.id.deleteRecord);
        playRecord = (ImageView) findViewById(R.id.playRecord);
        recordLength = (TextView) findViewById(R.id.recordLength);
        recordHintTv = (TextView) findViewById(R.id.recordHintTv);
        playRelative = (RelativeLayout) findViewById(R.id.playRelative);
        // Only start and delete use the shared onClick; pause, stop and the play area get their
        // own listeners in startRecord and recFinish.
        startRecord.setOnClickListener(this);
        deleteRecord.setOnClickListener(this);
    }

    private void init() {
        voiceManager = VoiceManager.getInstance(mContext);
        setOnClickListener(this);
    }

    public RecordVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // The chained constructor has already run init; it runs again here and sets the same
        // manager and listener.
        this.mContext = context;
        init();
    }

    /**
     * Shows the given text as is, unlike setLength, which formats seconds.
     */
    public void completeRecord(String second) {
        startRecord.setVisibility(GONE);
        recording.setVisibility(GONE);
        recordStopView.setVisibility(VISIBLE);
        recordLength.setText(second);
    }

    /**
     * Seconds as text: "125" becomes 125000 ms and shows as "2m5s".
     */
    public void setLength(String second) {
        recordLength.setText(timeParse2ms(Long.valueOf(second) * 1000));
    }

    public void prepareRecord() {
        startRecord.setVisibility(VISIBLE);
        recording.setVisibility(GONE);
        recordStopView.setVisibility(GONE);
    }

    public void stopVoiceRecord() {
        if (voiceManager != null) {
            voiceManager.stopVoiceRecord();
        }
    }

    public void startRecord() {
        startRecord.setVisibility(GONE);
        recording.setVisibility(View.VISIBLE);
        recordStopView.setVisibility(GONE);
        recordHintTv.setText("00:00");
        // These listeners are set again on every startRecord call, replacing the previous ones.
        pauseRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceManager != null) {
                    voiceManager.pauseOrStartVoiceRecord();
                }
            }
        });
        stopRecord.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voiceManager != null) {
                    voiceManager.stopVoiceRecord();
                }
            }
        });

        voiceManager.setVoiceRecordListener(new VoiceManager.VoiceRecordCallBack() {
            @Override
            public void recStart(boolean isAppend) {
                pauseRecord.setImageResource(R.mipmap.pause_record);
            }

            @Override
            public void recPause(String recordVoiceTime) {
                pauseRecord.setImageResource(R.mipmap.replay_record);
            }

            @Override
            public void recFinish(long time, String timeText, final String path) {
                completeRecord(timeText);
                // recordPath is kept for delete, while the play click captures the same path.
                recordPath = path;
                playRelative.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playRecordSound(path);
                    }
                });
                if (recordVoiceListener != null) {
                    recordVoiceListener.onFinishRecord(time, timeText, path);
                }
            }

            @Override
            public void recFail() {
                prepareRecord();
            }

            @Override
            public void recDoing(long time, String timeText) {
                // Below the limit the timer text updates; once time reaches maxLength, for example
                // 180 with the default, stopVoiceRecord is called instead and the timer keeps its
                // last text.
                if (time < maxLength)
                    recordHintTv.setText(timeText);
                else {
                    if (voiceManager != null) {
                        voiceManager.stopVoiceRecord();
                    }
                }
            }

            @Override
            public void recVoiceGrade(int voiceDb) {

            }
        });
        // Recordings go under SolroLorRecord/audio in the external storage directory.
        voiceManager.startVoiceRecord(Environment.getExternalStorageDirectory().getPath() + "/SolroLorRecord/audio");

    }


    /**
     * Same formatting as in RecordReaderVoiceView: 65000 gives "1m5s" and 45400 gives "45s".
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

    private String recordPath;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startRecord:
                startRecord();
                break;
            case R.id.deleteRecord:
                // Expects recordPath set by recFinish, since new File throws on a null path; the
                // file is removed only if present, then the start panel shows again.
                File file = new File(recordPath);
                if (file.exists()) {
                    file.delete();
                }
                prepareRecord();
                break;
        }

    }

    public boolean isRecoreing() {
        return voiceManager.isRecoreing();
    }

    /**
     * Resets the play icon's animation to its first frame and stops any playback through the
     * manager.
     */
    public void stopPlay() {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
        if (voiceManager.isPlaying()) {
            voiceManager.stopPlay();
        }
    }

    public void playRecordSound(String path) {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
            voiceAnimation.selectDrawable(0);
        }
        // Works as a toggle: a click while playing stops playback; otherwise any previous playback
        // is stopped and this path starts, with the icon animating until playFinish resets it.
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

    private RecordVoiceListener recordVoiceListener;

    /**
     * The listener receives the time, its text and the file path once a recording finishes.
     */
    public void setRecordVoiceListener(RecordVoiceListener recordVoiceListener) {
        this.recordVoiceListener = recordVoiceListener;
    }

    public interface RecordVoiceListener {
        void onFinishRecord(long time, String timeText, String path);
    }
}
