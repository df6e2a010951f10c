/*
 * Plays a remote audio file in a seek-bar player. Each press of the play button starts a download
 * of the url into an audio file named from the url's MD5 hash plus its extension. The download's
 * success callback then builds a MediaPlayer on that file, pauses it, or resumes it. While
 * playing, a background loop polls the player position every 100 ms and posts it to the seek bar
 * and elapsed-time label on the UI thread. setDuration must be called before playing, because it
 * sets both the total label and the seek bar range. reset and destory stop the polling and release
 * the player under the same lock the loop uses.
 */
package com.solrolor.hopeartsschool.widget.record;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.download.DownModel;
import com.solrolor.www.lib.tools.download.UDown;
import com.solrolor.www.lib.tools.download.UDownloadListener;
import com.solrolor.www.lib.tools.file.FileUtil;
import com.solrolor.www.lib.tools.storage.StorageType;

import java.io.IOException;

public class NetVoiceView extends RelativeLayout {

    @BindView(R.id.playRing)
    ImageView playRing;
    @BindView(R.id.playPause)
    ImageView playPause;
    @BindView(R.id.musicProgress)
    SeekBar musicProgress;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.allTime)
    TextView allTime;
    /**
     * Created on the first successful download and set back to null only by releasePlayer;
     * downAfterPlay checks whether it is null to choose between building a new player and toggling
     * the existing one.
     */
    MediaPlayer mediaPlayer;
    private String url = null;
    /**
     * Milliseconds from setDuration, used as the seek bar maximum; if it stays 0, the polling loop
     * exits at once because progress 0 is not below max 0.
     */
    long mDuration = 0;

    public NetVoiceView(Context context) {
        this(context, null);
    }

    public NetVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_net_voice, this, true);
        ButterKnife.bind(this);

        // Dragging stays off until playback starts, since the drag handler calls straight into
        // mediaPlayer.
        musicProgress.setEnabled(false);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        musicProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Method Name: onStopTrackingTouch 用户停止滑动时触发
                // 获得拖动的进度
                int progress = seekBar.getProgress();
                // The seek bar range is mDuration in milliseconds, so the progress value is passed
                // as a millisecond position.
                mediaPlayer.seekTo(progress);
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
        allTime.setText(DateUtil.timeParse(duration));
    }

    /**
     * Spins the ring over the play button while the download runs; stopLoading hides it on
     * success.
     */
    private void loading() {
        playRing.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
        animation.setInterpolator(new LinearInterpolator());
        if (null != animation) {
            playRing.startAnimation(animation);
        }
    }

    private void stopLoading() {
        playRing.setVisibility(View.INVISIBLE);
        playRing.clearAnimation();
    }

    DownModel downModel;

    /**
     * Built once and cached until reset; changing the url without a reset does not change the file
     * name or url of this model.
     */
    private DownModel getDownModel() {
        if (downModel == null) {
            downModel = new DownModel.Builder().setFile(HString.makeMd5(url) + FileUtil.getExtensionName(url), StorageType.TYPE_AUDIO).setUrl(url).create();
        }
        return downModel;
    }

    /**
     * Every call starts the cached download model again, so a play click always goes through
     * UDown, and the actual play, pause or resume happens in downSuccess.
     */
    public void downMusic() {
        final DownModel downModel = getDownModel();
        loading();
        UDown.start_single(downModel, new UDownloadListener() {
            @Override
            protected void downSuccess(BaseDownloadTask task) {
                stopLoading();
                downAfterPlay(task, downModel);
            }

            @Override
            protected void downProgress(int current, BaseDownloadTask task) {

            }

            @Override
            protected void downPaused(BaseDownloadTask task) {

            }
        });
    }

    private void downAfterPlay(BaseDownloadTask task, DownModel downModel) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                mediaPlayer.setDataSource(downModel.getFilePath());
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The play button stays disabled until the prepared callback enables it and the seek
            // bar together, sets the range and submits the polling loop.
            playPause.setEnabled(false);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayerArg0) {
                    mediaPlayer.start();
                    musicProgress.setEnabled(true);
                    playPause.setEnabled(true);
                    playPause.setImageResource(R.mipmap.net_voice_pause);
                    musicProgress.setMax((int) mDuration);
                    runVoide = true;
                    ThreadExecutor.getInstance().submit(run);
                }
            });

            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer arg0, int percent) {
                    if (mediaPlayer != null) {

                        // percent runs from 0 to 100, so the buffered mark is scaled into
                        // milliseconds: 50 percent of a 200000 ms duration gives 100000.
                        musicProgress.setSecondaryProgress((int) (percent * mDuration * 0.01));
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Clearing the flag ends the polling loop on its next check; the seek bar
                    // keeps its last position.
                    runVoide = false;
                    playPause.setImageResource(R.mipmap.net_voice_play);
                }
            });
        } else if (mediaPlayer.isPlaying()) {
            pause();
        } else {
            mediaPlayer.start();
            playPause.setImageResource(R.mipmap.net_voice_pause);
            runVoide = true;
            ThreadExecutor.getInstance().submit(run);
        }
    }

    /**
     * Written on the UI thread and read by the polling loop on an executor thread, hence volatile;
     * setting it false is how pause, completion, reset and destory stop the loop.
     */
    volatile boolean runVoide = true;
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // Ends when progress reaches the maximum, when the flag is cleared, or when the player
            // has been released.
            while (musicProgress.getProgress() < musicProgress.getMax() && runVoide) {
                final int currentPosition;
                // Locks on the view, the same monitor as the synchronized releasePlayer, so the
                // player cannot be released between the null check and getCurrentPosition.
                synchronized (NetVoiceView.this) {
                    if (mediaPlayer == null) {
                        break;
                    }
                    currentPosition = mediaPlayer.getCurrentPosition();
                }
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        musicProgress.setProgress(currentPosition);
                        time.setText(DateUtil.timeParse(currentPosition));
                    }
                });
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void play() {
        // Without a url there is nothing to download, so a toast is shown and no loading starts.
        if (url == null) {
            TipToast.shortTip("url 为空不能播放");
            return;
        }
        downMusic();
    }

    /**
     * Releases the player and drops the cached model, and the next play builds a new player.
     */
    public void reset() {
        playRing.setVisibility(View.VISIBLE);
        playPause.setImageResource(R.mipmap.net_voice_play);
        musicProgress.setEnabled(false);
        // The flag is cleared before release so the loop stops asking for positions.
        runVoide = false;
        time.setText("00:00");
        allTime.setText("00:00");
        musicProgress.setProgress(0);
        // Dropping the cached model makes the next play build one from the current url.
        downModel = null;
        releasePlayer();
    }

    /**
     * Stops and releases the player under the lock the polling loop reads it with.
     */
    private synchronized void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Pauses any running download of the cached model and releases the player.
     */
    public void destory() {
        runVoide = false;
        releasePlayer();

        if (downModel != null) {
            UDown.pause_single(downModel);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // Stops the polling loop; the resume path in downAfterPlay starts a new one.
            runVoide = false;
            mediaPlayer.pause();
            playPause.setImageResource(R.mipmap.net_voice_play);
        }
    }
}
