/*
 * Tests what a tap on a video thumbnail in a home-screen row does. A paid video is held back from
 * users who are not premium; when Unity Ads is on, the second tap goes through an interstitial ad;
 * and the player intent carries an index and a video list. Rows come from two categories, the
 * second being Paid Design, whose video shows a lock. Views are found through HomeActivityTest's
 * page helpers. Ads are turned on by setting the Unity fields in Variables and calling
 * Utils.setupUnityAds before any tap.
 */
package com.renrozo.lecturevideos.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrozo.lecturevideos.AppTestBase;
import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.fragments.HomeFragment;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.helpers.Variables;
import com.renrozo.lecturevideos.models.VideosModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class OpenVideoTest extends AppTestBase {

    private HomeActivity openHome() {
        Variables.videoCategoryList.add(category("Surveying",
                video("Levelling", "https://youtu.be/lev", "Surveying"),
                video("Chains", "https://youtu.be/cha", "Surveying")));
        Variables.videoCategoryList.add(category("Paid Design",
                video("Slabs", "https://youtu.be/sla", "Paid Design")));
        return start(HomeActivity.class);
    }

    /**
     * Finds a video by its row and by its position in that row's inner list. Both must be laid
     * out, or findViewByPosition returns null.
     */
    private static View videoView(HomeActivity home, int row, int video) {
        RecyclerView rows = HomeActivityTest.list(HomeActivityTest.page(home, HomeFragment.class));
        RecyclerView videos = rows.getLayoutManager().findViewByPosition(row).findViewById(R.id.recycler_view);
        return videos.getLayoutManager().findViewByPosition(video);
    }

    private static void tap(HomeActivity home, int row, int video) {
        videoView(home, row, video).findViewById(R.id.videoThumb).performClick();
        // idle runs any work the tap posted before the test checks the result.
        idle();
    }

    @Test
    public void aPaidVideoOpensOnlyForAPremiumUser() {
        HomeActivity home = openHome();
        // Row 1, Paid Design, shows a lock on its video.
        assertEquals(View.VISIBLE, videoView(home, 1, 0).findViewById(R.id.lockImg).getVisibility());

        tap(home, 1, 0);
        // A tap by a user who is not premium only shows the premium toast and starts nothing.
        assertEquals(home.getString(R.string.become_a_premium_user_view_this_video), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The premium flag is changed after start and takes effect for the next tap.
        SharedPrefsManager.setIsPremiumUser(RuntimeEnvironment.getApplication(), true);
        tap(home, 1, 0);
        Intent watch = shadowOf(home).getNextStartedActivity();
        assertEquals(WatchVideosActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("https://youtu.be/sla", ((VideosModel) ((ArrayList<?>) watch.getSerializableExtra("videos")).get(0)).getUrl());
    }

    @Test
    public void theSecondTapGoesThroughTheInterstitialAndStillOpensTheVideo() {
        // Unity gets a game id and an interstitial placement before the home screen is built;
        // setupUnityAds then initializes it with a null listener.
        Variables.SHOW_UNITY = true;
        Variables.UNITY_GAME_ID = "4512345";
        Variables.INTERSTITIAL = "Interstitial_Android";
        HomeActivity home = openHome();
        Utils.setupUnityAds(home, null);
        idle();

        // The first tap opens at once with index 0.
        tap(home, 0, 0);
        assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("curPosition", -1));

        // The second tap is not followed by idle, so the loading dialog can be seen while no
        // activity has been started yet.
        videoView(home, 0, 1).findViewById(R.id.videoThumb).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        // After idle the ad flow is expected to be over: the dialog is closed and the video opens
        // with index 1.
        idle();
        assertFalse(loading.isShowing());
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("curPosition", -1));
    }

    @Test
    public void afterAFailedInterstitialEverySecondTapTriesAgain() {
        Variables.SHOW_UNITY = true;
        // No interstitial placement is set here, so the ad on the second tap is expected to fail
        // while the video still opens.
        Variables.UNITY_GAME_ID = "4512345";
        HomeActivity home = openHome();
        Utils.setupUnityAds(home, null);
        idle();

        tap(home, 0, 0);
        tap(home, 0, 1);
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("curPosition", -1));

        // Once a placement is set, the next second tap shows the loading dialog again, so one
        // failure does not stop later tries.
        Variables.INTERSTITIAL = "Interstitial_Android";
        tap(home, 0, 0);
        videoView(home, 0, 1).findViewById(R.id.videoThumb).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle();
    }

    @Test
    public void aTapInASearchedRowOpensThatCategorysVideos() throws Exception {
        // Premium is set so that the Paid Design video can open.
        SharedPrefsManager.setIsPremiumUser(RuntimeEnvironment.getApplication(), true);
        HomeActivity home = openHome();
        RecyclerView rows = HomeActivityTest.list(HomeActivityTest.page(home, HomeFragment.class));
        home.binding.contentMain.searchIcon.performClick();
        // paid matches only Paid Design, which becomes row 0 of the filtered list.
        HomeActivityTest.type(home, "paid");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        idle();

        tap(home, 0, 0);
        Intent watch = shadowOf(home).getNextStartedActivity();
        // The tapped row is filtered row 0, yet the intent carries Paid Design's video rather than
        // Surveying's, so rows follow the filtered list.
        assertEquals("https://youtu.be/sla", ((VideosModel) ((ArrayList<?>) watch.getSerializableExtra("videos")).get(0)).getUrl());
    }

    @Test
    public void withAdsOffEveryTapOpensAtOnce() {
        Variables.SHOW_UNITY = true;
        Variables.UNITY_GAME_ID = "4512345";
        Variables.INTERSTITIAL = "Interstitial_Android";
        // With show-ads off and setupUnityAds never called, both taps are expected to open at once
        // with their own indices.
        SharedPrefsManager.setShowAds(RuntimeEnvironment.getApplication(), false);
        HomeActivity home = openHome();

        tap(home, 0, 0);
        assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("curPosition", -1));
        videoView(home, 0, 1).findViewById(R.id.videoThumb).performClick();
        // No dialog was shown in this test, so getLatestDialog is null.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("curPosition", -1));
    }
}
