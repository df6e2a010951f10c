/*
 * One shared recorder and player. The MediaRecorder field doubles as the recording flag. Recorded
 * time is recordedMs plus the running segment since segmentStart, so pauses and resumes add up. A
 * once-a-second ticker on the main handler reports elapsed time and loudness. Playback keeps one
 * MediaPlayer, replaced on each start, with its own ticker for position. Every failure path
 * releases the recorder or player, sets it to null and tells the callback.
 */
package com.solrolor.hopeartsschool.widget.record;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 录音（MediaRecorder，AAC/m4a）与播放（MediaPlayer），全应用共用一个；回调都在主线程。
 * 录音时长以秒报告。
 */
public class VoiceManager {

    /**
     * volatile so the double-checked getInstance sees a fully built instance.
     */
    private static volatile VoiceManager instance;

    /**
     * Both tickers post to the main looper, so every callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaRecorder recorder;
    private String recordPath;
    /** 已录时长（毫秒），不含正在进行的一段 */
    private long recordedMs;
    /** 正在进行的一段的开始时刻，暂停时为 0 */
    private long segmentStart;
    private VoiceRecordCallBack recordCallBack;

    private MediaPlayer player;
    private VoicePlayCallBack playCallBack;

    private VoiceManager() {
    }

    public static VoiceManager getInstance(Context context) {
        // Double-checked: the lock is taken only while the instance is still null.
        if (instance == null) {
            synchronized (VoiceManager.class) {
                if (instance == null) {
                    instance = new VoiceManager();
                }
            }
        }
        return instance;
    }

    public void setVoiceRecordListener(VoiceRecordCallBack callBack) {
        this.recordCallBack = callBack;
    }

    public void setVoicePlayListener(VoicePlayCallBack callBack) {
        this.playCallBack = callBack;
    }

    /**
     * 在目录 dirPath 下新建文件开始录音
     */
    public void startVoiceRecord(String dirPath) {
        // A second start while recording is ignored, and the current file keeps recording.
        if (recorder != null) {
            return;
        }
        File dir = new File(dirPath);
        dir.mkdirs();
        // The file is named by the current time in milliseconds with an .m4a extension.
        recordPath = new File(dir, System.currentTimeMillis() + ".m4a").getPath();
        recorder = new MediaRecorder();
        try {
            // Source, format, encoder and output file are set in the order MediaRecorder requires
            // before prepare.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // failRecord releases the half-built recorder, deletes the file and reports recFail.
            failRecord();
            return;
        }
        recordedMs = 0;
        segmentStart = SystemClock.elapsedRealtime();
        if (recordCallBack != null) {
            // false tells the callback this is a fresh recording, not a resume.
            recordCallBack.recStart(false);
        }
        handler.post(ticker);
    }

    /**
     * 录音中则暂停，暂停中则继续（Android 7.0 起）
     */
    public void pauseOrStartVoiceRecord() {
        // MediaRecorder pause and resume exist only from API 24, so older devices ignore this
        // call.
        if (recorder == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        // A segmentStart of 0 marks the paused state.
        if (segmentStart != 0) {
            recorder.pause();
            // Fold the running segment into recordedMs before marking the pause; 5000 ms saved
            // plus a 3000 ms segment gives 8000.
            recordedMs = recordedMs();
            segmentStart = 0;
            handler.removeCallbacks(ticker);
            if (recordCallBack != null) {
                recordCallBack.recPause(clock(recordedMs));
            }
        } else {
            recorder.resume();
            segmentStart = SystemClock.elapsedRealtime();
            if (recordCallBack != null) {
                recordCallBack.recStart(true);
            }
            handler.post(ticker);
        }
    }

    /**
     * 结束录音，回调 recFinish（秒、文字时长、文件路径）；失败时删掉文件回调 recFail
     */
    public void stopVoiceRecord() {
        if (recorder == null) {
            return;
        }
        // Time is read before stop, so the time stop takes is not counted.
        long ms = recordedMs();
        handler.removeCallbacks(ticker);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 太短、没有数据
            failRecord();
            return;
        }
        recorder.release();
        recorder = null;
        segmentStart = 0;
        if (recordCallBack != null) {
            // Seconds are rounded, so 2600 ms reports 3; the text comes from
            // RecordVoiceView.timeParse2ms.
            recordCallBack.recFinish(Math.round(ms / 1000f), RecordVoiceView.timeParse2ms(ms), recordPath);
        }
    }

    public boolean isRecoreing() {
        return recorder != null;
    }

    public void startPlay(String path) {
        // Any current playback is stopped first, which also fires playFinish for it.
        stopPlay();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // On failure, stopPlay releases the player and reports playFinish, and playStart is
            // never sent.
            stopPlay();
            return;
        }
        if (playCallBack != null) {
            long total = player.getDuration();
            // The total is reported in truncated whole seconds and as mm:ss.
            playCallBack.voiceTotalLength(total / 1000, clock(total));
            playCallBack.playStart();
        }
        handler.post(playTicker);
    }

    public boolean isPlaying() {
        return player != null;
    }

    public void stopPlay() {
        if (player == null) {
            return;
        }
        handler.removeCallbacks(playTicker);
        try {
            player.stop();
        } catch (IllegalStateException ignored) {
            // 未开始播放
        }
        player.release();
        player = null;
        if (playCallBack != null) {
            playCallBack.playFinish();
        }
    }

    private void failRecord() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        segmentStart = 0;
        // recordPath is set before any recorder is created, so it always names the file of the
        // current attempt.
        new File(recordPath).delete();
        if (recordCallBack != null) {
            recordCallBack.recFail();
        }
    }

    private long recordedMs() {
        // While paused, segmentStart is 0 and only the saved total counts.
        return recordedMs + (segmentStart == 0 ? 0 : SystemClock.elapsedRealtime() - segmentStart);
    }

    /**
     * Minutes can go past 59: 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     */
    private static String clock(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once recording has ended or failed.
            if (recorder == null) {
                return;
            }
            long ms = recordedMs();
            if (recordCallBack != null) {
                recordCallBack.recDoing(ms / 1000, clock(ms));
                int amplitude = recorder == null ? 0 : recorder.getMaxAmplitude();
                // Converts the peak amplitude since the previous call to decibels: 1000 gives 60
                // and 32767 gives about 90, while 0 or 1 reports 0.
                recordCallBack.recVoiceGrade(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
            }
            if (recorder != null) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final Runnable playTicker = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            if (playCallBack != null) {
                long ms = player.getCurrentPosition();
                playCallBack.playDoing(ms / 1000, clock(ms));
            }
            // Keeps posting every second until stopPlay removes it or the player is gone.
            handler.postDelayed(this, 1000);
        }
    };

    public interface VoiceRecordCallBack {
        /**
         * isAppend is true when recording resumes after a pause.
         */
        void recStart(boolean isAppend);

        void recPause(String recordVoiceTime);

        void recFinish(long time, String timeText, String path);

        void recFail();

        void recDoing(long time, String timeText);

        void recVoiceGrade(int voiceDb);
    }

    public interface VoicePlayCallBack {
        void playFinish();

        void playStart();

        void playDoing(long time, String timeText);

        void playPause();

        void voiceTotalLength(long time, String timeText);
    }
}
