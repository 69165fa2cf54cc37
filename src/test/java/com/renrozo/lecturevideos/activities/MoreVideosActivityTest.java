/*
 * Tests MoreVideosActivity on one category of three videos, passed under the same category and
 * videos extras that HomeActivity sends. Searches are awaited with waitFor because filtering is
 * expected to answer after a delay. The tests check the grid count, the empty text, the player
 * intent, and the banner ad area driven by Variables and the show-ads preference. All three videos
 * share one category but only two titles hold beam, so a count of 2 shows the search matches
 * titles, ignoring case.
 */
package com.renrozo.lecturevideos.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renrozo.lecturevideos.AppTestBase;
import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Variables;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreVideosActivityTest extends AppTestBase {

    private static MoreVideosActivity open() {
        // The titles are chosen so that BEAM matches 2, concrete matches 1 (at index 2 of the
        // whole list), and bridge matches none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreVideosActivity.class)
                .putExtra("category", "Structures")
                .putExtra("videos", new ArrayList<>(Arrays.asList(
                        video("Steel Beams", "https://youtu.be/bea", "Structures"),
                        video("Trusses", "https://youtu.be/tru", "Structures"),
                        video("Concrete Beams", "https://youtu.be/cbe", "Structures"))));
        return start(MoreVideosActivity.class, intent);
    }

    @Test
    public void theGridShowsTheCategoryAndSearchFiltersByTitle() throws Exception {
        MoreVideosActivity more = open();
        RecyclerView grid = more.binding.booksRecyclerView;
        assertEquals("Structures", more.binding.topTxt.getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());

        more.binding.searchIcon.performClick();
        assertEquals(View.VISIBLE, more.binding.searchBar.getVisibility());
        more.binding.searchET.setText("BEAM");
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        more.binding.searchET.setText("bridge");
        waitFor(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, more.binding.noVideosTxt.getVisibility());

        // Blank text brings back all 3 at once, with no waitFor, so whitespace-only input is
        // expected to skip the delayed filter.
        more.binding.searchET.setText("  ");
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, more.binding.noVideosTxt.getVisibility());
    }

    @Test
    public void aTapOpensThePlayerOnTheWholeList() throws Exception {
        MoreVideosActivity more = open();
        RecyclerView grid = more.binding.booksRecyclerView;
        // idle lets the grid lay out before a child is looked up by position.
        idle();
        // Position 1 is Trusses. The player is expected to get index 1 together with all 3 videos,
        // not just the one tapped.
        grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.videoThumb).performClick();

        Intent watch = shadowOf(more).getNextStartedActivity();
        assertEquals(WatchVideosActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(1, watch.getIntExtra("curPosition", -1));
        assertEquals(3, ((ArrayList<?>) watch.getSerializableExtra("videos")).size());

        // A search result opens at its own place in the whole list.
        more.binding.searchET.setText("concrete");
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        idle();
        // Filtered position 0 here is Concrete Beams, which is 2 among the three.
        grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.videoThumb).performClick();
        assertEquals(2, shadowOf(more).getNextStartedActivity().getIntExtra("curPosition", -1));
    }

    @Test
    public void theBannerAdShowsWhileAdsShowAndATapOpensItsPage() {
        Variables.QUREKA_URL = "https://example.com/quiz";
        // Two comma-separated images, either of which may be picked, so only the area's visibility
        // and the tap's target are checked.
        Variables.QUREKA_BANNERS = "https://example.com/a.png, https://example.com/b.png";
        MoreVideosActivity more = open();
        assertEquals(View.VISIBLE, more.binding.adContainer.getVisibility());
        // A tap on the ad area opens the banner page in a view intent.
        more.binding.adContainer.performClick();
        Intent opened = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/quiz", opened.getDataString());

        SharedPrefsManager.setShowAds(RuntimeEnvironment.getApplication(), false);
        // With show-ads off, a freshly opened activity hides the ad area.
        assertEquals(View.GONE, open().binding.adContainer.getVisibility());
    }
}
