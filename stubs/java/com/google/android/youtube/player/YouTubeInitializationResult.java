package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's reasons a player could not start.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    DEVELOPER_KEY_INVALID
}
