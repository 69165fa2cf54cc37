package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API's player view, which no package registry here
 * serves. No video is drawn: the view names the loaded video, and its player keeps the video id,
 * whether it plays, and a position that advances with the clock while it plays.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    /**
     * Answers on the main thread, once the caller's current work is done; an empty key fails.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        mainThread.post(() -> {
            if (developerKey == null || developerKey.isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
            } else {
                listener.onInitializationSuccess(this, new Player(), false);
            }
        });
    }

    private class Player implements YouTubePlayer {

        private YouTubePlayer.PlaybackEventListener listener;
        private boolean playing;
        /**
         * The position when playing last started, or the position while stopped.
         */
        private int startMillis;
        private long startedAt;

        @Override
        public void loadVideo(String videoId) {
            playing = false;
            startMillis = 0;
            setText("▶ " + videoId);
        }

        @Override
        public void play() {
            startMillis = getCurrentTimeMillis();
            startedAt = SystemClock.uptimeMillis();
            playing = true;
            mainThread.post(() -> {
                if (playing && listener != null) {
                    listener.onPlaying();
                }
            });
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public int getCurrentTimeMillis() {
            return playing ? startMillis + (int) (SystemClock.uptimeMillis() - startedAt) : startMillis;
        }

        @Override
        public void seekToMillis(int millis) {
            startMillis = millis;
            startedAt = SystemClock.uptimeMillis();
            if (listener != null) {
                listener.onSeekTo(millis);
            }
        }

        @Override
        public void setPlaybackEventListener(YouTubePlayer.PlaybackEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void release() {
            startMillis = getCurrentTimeMillis();
            playing = false;
        }
    }
}
