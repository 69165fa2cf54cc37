/*
 * Exercises the watch-later page of HomeActivity. It checks the following. Bookmarks saved through
 * HomeActivityTest.bookmark are listed and re-read on resume. A long press removes one from both
 * the list and storage. A search result keeps its own lock state and opens at its place in the
 * full list. With Unity settings present, the first tap goes through a loading dialog before
 * WatchVideosActivity starts. Finding the page, its RecyclerView and typing a query are left to
 * HomeActivityTest helpers.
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
import com.renrozo.lecturevideos.fragments.WatchLaterFragment;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.helpers.Variables;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class WatchLaterTest extends AppTestBase {

    private static View watchLaterPage(HomeActivity home) {
        // The tab click is followed by idle() so the fragment is shown before the page is looked
        // up.
        home.binding.contentMain.watchLaterLayout.performClick();
        idle();
        return HomeActivityTest.page(home, WatchLaterFragment.class);
    }

    @Test
    public void bookmarksAreListedRefreshedOnResumeAndALongPressRemovesOne() {
        HomeActivityTest.bookmark(video("Levelling", "https://youtu.be/lev", "Surveying"));
        // An ActivityController is used instead of start() so the same activity can be paused and
        // resumed.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View page = watchLaterPage(controller.get());
        assertEquals(1, HomeActivityTest.list(page).getAdapter().getItemCount());

        controller.pause();
        // After this the stored bookmarks hold two videos. Two rows after resume show that the
        // page reloads the stored list on resume rather than keeping the list it first built.
        HomeActivityTest.bookmark(video("Levelling", "https://youtu.be/lev", "Surveying"), video("Beams", "https://youtu.be/bea", "Structures"));
        controller.resume();
        idle();
        RecyclerView list = HomeActivityTest.list(page);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 is "Levelling", so the long press must remove its url from the stored bookmark
        // string and leave "Beams".
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.videoThumb).performLongClick();
        idle();
        assertEquals(1, HomeActivityTest.list(page).getAdapter().getItemCount());
        String left = SharedPrefsManager.getBookmark(RuntimeEnvironment.getApplication());
        assertFalse(left.contains("https://youtu.be/lev"));
        assertTrue(left.contains("https://youtu.be/bea"));
    }

    @Test
    public void aSearchResultShowsItsOwnLockAndOpensAtItsPlace() throws Exception {
        HomeActivityTest.bookmark(video("Slabs", "https://youtu.be/sla", "Paid Design"), video("Beams", "https://youtu.be/bea", "Structures"));
        HomeActivity home = start(HomeActivity.class);
        RecyclerView list = HomeActivityTest.list(watchLaterPage(home));
        // "Slabs" at position 0 shows the lock. After the search, "Beams" takes position 0, and
        // its row must show Beams' own lock (gone), not the state left from Slabs' row.
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.lockImg).getVisibility());

        home.binding.contentMain.searchIcon.performClick();
        HomeActivityTest.type(home, "beams");
        // The filtered list is not there at once, so the test waits for exactly one item.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        idle();
        View beams = list.getLayoutManager().findViewByPosition(0);
        assertEquals(View.GONE, beams.findViewById(R.id.lockImg).getVisibility());

        beams.findViewById(R.id.videoThumb).performClick();
        idle();
        // Beams is position 0 of the filtered list but index 1 of the stored bookmarks (Slabs 0,
        // Beams 1). The started intent must carry 1.
        assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("curPosition", -1));
    }

    @Test
    public void noBookmarksShowTheEmptyText() {
        View page = watchLaterPage(start(HomeActivity.class));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_videos_txt).getVisibility());
    }

    @Test
    public void theFirstTapGoesThroughTheInterstitialThenOpensTheBookmark() {
        // A game ID and an interstitial placement are set before setupUnityAds so that the ad path
        // is taken on the first tap.
        Variables.SHOW_UNITY = true;
        Variables.UNITY_GAME_ID = "4512345";
        Variables.INTERSTITIAL = "Interstitial_Android";
        HomeActivityTest.bookmark(video("Beams", "https://youtu.be/bea", "Structures"));
        HomeActivity home = start(HomeActivity.class);
        Utils.setupUnityAds(home, null);
        View page = watchLaterPage(home);

        HomeActivityTest.list(page).getLayoutManager().findViewByPosition(0).findViewById(R.id.videoThumb).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // While the loading dialog shows, nothing has been started yet. Only after the looper runs
        // is the dialog dismissed and the player opened.
        assertNull(shadowOf(home).getNextStartedActivity());
        idle();
        assertFalse(loading.isShowing());
        Intent watch = shadowOf(home).getNextStartedActivity();
        assertEquals(WatchVideosActivity.class.getName(), watch.getComponent().getClassName());
    }
}
