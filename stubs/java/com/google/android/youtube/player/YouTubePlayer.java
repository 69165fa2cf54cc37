package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's player interface, which no package registry here
 * serves; YouTubePlayerView hands out a plain player of it.
 */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    void play();

    boolean isPlaying();

    int getCurrentTimeMillis();

    void seekToMillis(int millis);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void release();

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
