/*
 * Opens WatchVideosActivity on three videos at position 0 and checks playback and the saved
 * positions. A position is saved per video url when leaving a video or switching, and read again
 * when it is opened. The tests also cover the premium-only third video, the share intent and the
 * watch-later toggle. The player object is read from the activity's private "youtubePlayer" field.
 * The tests expect its view to show "▶ " plus the video id and its time to advance as the main
 * looper's clock does.
 */
package com.renrozo.lecturevideos.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.youtube.player.YouTubePlayer;
import com.renrozo.lecturevideos.AppTestBase;
import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A tall screen lays out all three list rows. findViewByPosition returns null for rows that are
 * not laid out, so the taps would fail on a short screen.
 */
@Config(qualifiers = "w360dp-h900dp")
public class WatchVideosActivityTest extends AppTestBase {

    /**
     * Two url forms are used. Positions are stored under the full url, while the player view shows
     * only the id taken from it.
     */
    private static final String A = "https://www.youtube.com/watch?v=aaaLecture1";
    private static final String B = "https://youtu.be/bbbLecture2";
    private final Context app = RuntimeEnvironment.getApplication();

    private static WatchVideosActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchVideosActivity.class)
                .putExtra("curPosition", 0)
                .putExtra("videos", new ArrayList<>(Arrays.asList(
                        video("Lecture A", A, "Surveying"),
                        video("Lecture B", B, "Surveying"),
                        video("Lecture C", "https://youtu.be/cccLecture3", "Paid Course"))));
        return start(WatchVideosActivity.class, intent);
    }

    private static YouTubePlayer player(WatchVideosActivity watch) {
        // Read by reflection because the field is private.
        return ReflectionHelpers.getField(watch, "youtubePlayer");
    }

    private static void play(Duration time) {
        // idleFor moves the main looper's clock forward. Per these tests, that is how the player's
        // time advances.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void tap(WatchVideosActivity watch, int position) {
        watch.binding.recyclerView.getLayoutManager().findViewByPosition(position).performClick();
        idle();
    }

    @Test
    public void thePlayerLoadsTheUrlsVideoAndResumesWhereBackLeftIt() {
        WatchVideosActivity watch = open();
        assertEquals("Lecture A", watch.binding.topTxt.getText().toString());
        assertEquals("▶ aaaLecture1", watch.binding.youtubePlayerView.getText().toString());
        assertTrue(player(watch).isPlaying());

        play(Duration.ofSeconds(30));
        // Back after 30 s must store 30000 ms under A's url. A new activity on A must then start
        // at that time.
        watch.onBackPressed();
        assertTrue(watch.isFinishing());
        assertEquals(30000, SharedPrefsManager.getVideoPosition(app, A));

        assertEquals(30000, player(open()).getCurrentTimeMillis());
    }

    @Test
    public void switchingVideosKeepsEachVideosOwnPosition() {
        // B is given a saved position in advance, so switching to it must resume at 12000 rather
        // than 0.
        SharedPrefsManager.setVideoPosition(app, B, 12000);
        WatchVideosActivity watch = open();
        play(Duration.ofSeconds(30));

        // Row 2 is "Paid Course". For a user who is not premium, the tap only shows the premium
        // toast and Lecture A stays loaded.
        tap(watch, 2);
        assertEquals(watch.getString(R.string.become_a_premium_user_view_this_video), ShadowToast.getTextOfLatestToast());
        assertEquals("Lecture A", watch.binding.topTxt.getText().toString());

        tap(watch, 1);
        assertEquals("Lecture B", watch.binding.topTxt.getText().toString());
        assertEquals("▶ bbbLecture2", watch.binding.youtubePlayerView.getText().toString());
        // The switch saved A's 30 s before loading B, and B seeks to its own 12 s.
        assertEquals(30000, SharedPrefsManager.getVideoPosition(app, A));
        assertEquals(12000, SharedPrefsManager.getVideoPosition(app, B));
        assertEquals(12000, player(watch).getCurrentTimeMillis());
    }

    @Test
    public void aTapWithoutAPlayerStillSwitchesTheVideo() {
        WatchVideosActivity watch = open();
        // As after a failed initialisation, which leaves no player.
        ReflectionHelpers.setField(watch, "youtubePlayer", null);

        tap(watch, 1);
        assertEquals("Lecture B", watch.binding.topTxt.getText().toString());
    }

    @Test
    public void shareSendsTheUrlAndTheStoreLink() {
        WatchVideosActivity watch = open();
        watch.binding.shareBtn.performClick();

        Intent share = shadowOf(watch).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the current video's url, a fixed phrase and the store link for the
        // app package.
        assertEquals(A + " Shared Via Lecture Videos App, Link : https://play.google.com/store/apps/details?id=com.renrozo.lecturevideos",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void watchLaterAddsThenRemovesTheBookmark() {
        WatchVideosActivity watch = open();
        assertEquals("Watch Later", watch.binding.watchLaterBtn.getText().toString());

        // Each click flips both the button text and whether the video is in the stored bookmarks.
        watch.binding.watchLaterBtn.performClick();
        assertEquals("Remove Watch Later", watch.binding.watchLaterBtn.getText().toString());
        assertTrue(SharedPrefsManager.getBookmark(app).contains("aaaLecture1"));

        watch.binding.watchLaterBtn.performClick();
        assertEquals("Watch Later", watch.binding.watchLaterBtn.getText().toString());
        assertFalse(SharedPrefsManager.getBookmark(app).contains("aaaLecture1"));
    }
}
