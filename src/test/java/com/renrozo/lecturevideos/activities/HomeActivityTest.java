/*
 * Exercises HomeActivity through its view binding, pager pages and drawer menu. The catalogue and
 * banners are fed through Variables, and bookmarks through SharedPrefsManager, before the activity
 * starts. Helpers find a page by fragment class, find its recycler_view, and type into the shared
 * search field. Search results are awaited with waitFor because filtering is expected to answer
 * after a delay; taps and back presses are checked at once or after idle. Intents are taken with
 * getNextStartedActivity, which removes each one, so a later null means nothing more was started.
 */
package com.renrozo.lecturevideos.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrozo.lecturevideos.AppTestBase;
import com.renrozo.lecturevideos.R;
import com.renrozo.lecturevideos.fragments.HomeFragment;
import com.renrozo.lecturevideos.fragments.WatchLaterFragment;
import com.renrozo.lecturevideos.helpers.SharedPrefsManager;
import com.renrozo.lecturevideos.helpers.Variables;
import com.renrozo.lecturevideos.models.BannerModel;
import com.renrozo.lecturevideos.models.VideosModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class HomeActivityTest extends AppTestBase {

    /**
     * Two categories, the first with two videos and the second with one, so rows and inner counts
     * can be told apart: 2 rows, holding 2 and then 1 videos.
     */
    private static void fillCatalogue() {
        Variables.videoCategoryList.add(category("Surveying",
                video("Levelling", "https://youtu.be/lev", "Surveying"),
                video("Chains", "https://youtu.be/cha", "Surveying")));
        Variables.videoCategoryList.add(category("Structural Analysis",
                video("Beams", "https://youtu.be/bea", "Structural Analysis")));
    }

    /**
     * Returns the view of the first attached fragment of the given class, so that page must
     * already have been created by the pager.
     */
    static View page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("No page " + type.getSimpleName());
    }

    static RecyclerView list(View page) {
        return page.findViewById(R.id.recycler_view);
    }

    static void type(HomeActivity home, String text) {
        // The home screen has one search field, and it serves whichever page is showing, as the
        // watch-later test relies on.
        home.binding.contentMain.searchET.setText(text);
    }

    @Test
    public void homeListsOneRowPerCategoryAndWatchMoreOpensIt() {
        fillCatalogue();
        HomeActivity home = start(HomeActivity.class);
        RecyclerView rows = list(page(home, HomeFragment.class));

        assertEquals(2, rows.getAdapter().getItemCount());
        View firstRow = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("Surveying", ((TextView) firstRow.findViewById(R.id.categoryTxt)).getText().toString());
        assertEquals(2, ((RecyclerView) firstRow.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Watch more is expected to start MoreVideosActivity with the category name and that
        // category's full list, 2 videos for Surveying.
        firstRow.findViewById(R.id.watchMoreTxt).performClick();
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreVideosActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Surveying", more.getStringExtra("category"));
        assertEquals(2, ((ArrayList<?>) more.getSerializableExtra("videos")).size());
    }

    @Test
    public void anEmptyCatalogueShowsTheEmptyTextAndNoBanners() {
        HomeActivity home = start(HomeActivity.class);
        View page = page(home, HomeFragment.class);

        assertEquals(View.VISIBLE, page.findViewById(R.id.no_videos_txt).getVisibility());
        assertEquals(View.GONE, list(page).getVisibility());
        // An empty catalogue is also expected to raise a toast with exactly this text.
        assertEquals("No Data Found.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.bannersContainer).getVisibility());
    }

    @Test
    public void bannersShowInTheSliderAndOneWithAUrlOpensIt() {
        fillCatalogue();
        BannerModel banner = new BannerModel();
        banner.setImage("https://example.com/a.png");
        banner.setUrl("https://example.com/course");
        Variables.bannersList.add(banner);
        HomeActivity home = start(HomeActivity.class);
        View page = page(home, HomeFragment.class);

        assertEquals(View.VISIBLE, page.findViewById(R.id.bannersContainer).getVisibility());
        ViewGroup slider = page.findViewById(R.id.imageSlider);
        // A tap on a banner that has a url opens that url in a view intent.
        slider.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/course", opened.getDataString());

        // The same banner object is changed after start, so the url is read at tap time. An empty
        // url must start nothing.
        banner.setUrl("");
        slider.getChildAt(0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchFiltersCategoriesByNameAndCloseRestoresThem() throws Exception {
        fillCatalogue();
        // An empty banner still makes the banner area visible, so the test can see search hide it
        // and closing search bring it back.
        Variables.bannersList.add(new BannerModel());
        HomeActivity home = start(HomeActivity.class);
        View page = page(home, HomeFragment.class);
        RecyclerView rows = list(page);

        home.binding.contentMain.searchIcon.performClick();
        assertEquals(View.VISIBLE, home.binding.contentMain.searchBar.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bannersContainer).getVisibility());

        // Upper-case STRUCT matching Structural Analysis shows the match ignores case and looks
        // for part of the name.
        type(home, "STRUCT");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // waitFor checks only the count; idle lets the list lay out the new row before it is read.
        idle();
        View row = rows.getLayoutManager().findViewByPosition(0);
        assertEquals("Structural Analysis", ((TextView) row.findViewById(R.id.categoryTxt)).getText().toString());

        type(home, "geology");
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_videos_txt).getVisibility());

        // Closing search is expected to bring back both rows and hide the search bar and the empty
        // text.
        home.binding.contentMain.closeSearchIcon.performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, home.binding.contentMain.searchBar.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.no_videos_txt).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.bannersContainer).getVisibility());
    }

    static void bookmark(VideosModel... videos) {
        // Bookmarks are stored as one Gson JSON array of the videos.
        SharedPrefsManager.setBookmark(RuntimeEnvironment.getApplication(), new Gson().toJson(Arrays.asList(videos)));
    }

    @Test
    public void searchOnTheWatchLaterPageFiltersBookmarksByTitle() throws Exception {
        bookmark(video("Steel Beams", "https://youtu.be/bea", "Structures"), video("Levelling", "https://youtu.be/lev", "Surveying"));
        HomeActivity home = start(HomeActivity.class);
        // The watch-later tab moves the pager; idle lets that page's fragment be created before
        // page looks it up.
        home.binding.contentMain.watchLaterLayout.performClick();
        idle();
        RecyclerView bookmarks = list(page(home, WatchLaterFragment.class));
        assertEquals(2, bookmarks.getAdapter().getItemCount());

        home.binding.contentMain.searchIcon.performClick();
        // beam matches Steel Beams by title but not Levelling, leaving 1.
        type(home, "beam");
        waitFor(() -> bookmarks.getAdapter().getItemCount() == 1);
    }

    @Test
    public void tabsSwitchPagesAndBackGoesHomeThenAsksBeforeExit() {
        HomeActivity home = start(HomeActivity.class);
        home.binding.contentMain.watchLaterLayout.performClick();
        idle();
        // Page index 1 is watch later and 0 is home.
        assertEquals(1, home.binding.contentMain.viewPager.getCurrentItem());

        // Back from the second page returns to home and shows no dialog.
        home.onBackPressed();
        assertEquals(0, home.binding.contentMain.viewPager.getCurrentItem());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Back on home asks with an Exit dialog. Its negative button closes the dialog and keeps
        // the activity; its positive button finishes the activity.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
    }

    /**
     * Draws frames for a second, so that the drawer's slide runs to its end.
     */
    static void settle(HomeActivity home) {
        View root = home.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms each, about one second. Each frame is drawn so the drawer's
        // animation advances step by step.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    @Test
    public void backClosesAnOpenDrawerFirst() {
        HomeActivity home = start(HomeActivity.class);
        // The drawer slides open across frames, so it counts as open only after settle.
        home.binding.contentMain.menuIcon.performClick();
        settle(home);
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Back with the drawer open only closes the drawer: no exit dialog and no finish.
        home.onBackPressed();
        settle(home);
        assertFalse(home.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(home.isFinishing());
    }

    static Intent choose(HomeActivity home, int item) {
        // Runs the drawer menu item as a tap would, then returns the intent it started, or null
        // when it started none.
        home.binding.navView.getMenu().performIdentifierAction(item, 0);
        idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void drawerItemsStartTheirIntents() {
        HomeActivity home = start(HomeActivity.class);

        Intent share = choose(home, R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is expected to end with the app's store details id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.renrozo.lecturevideos"));
        assertEquals("https://docs.google.com/document/d/EXAMPLE_DOCUMENT_ID/edit?usp=sharing", choose(home, R.id.nav_privacy).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.renrozo.lecturevideos", choose(home, R.id.nav_rateUs).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", choose(home, R.id.nav_moreApps).getDataString());
        assertFalse(home.isFinishing());

        // The home item starts a new HomeActivity and finishes this one. A fresh activity is
        // therefore needed for exit, which finishes without starting anything.
        Intent restart = choose(home, R.id.nav_home);
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(home.isFinishing());

        HomeActivity other = start(HomeActivity.class);
        assertNull(choose(other, R.id.nav_exit));
        assertTrue(other.isFinishing());
    }

    @Test
    public void removeAdsIsOfferedOnlyWhileAdsShow() {
        // Remove ads appears by default and is gone when show-ads is turned off before the
        // activity starts.
        assertNotNull(start(HomeActivity.class).binding.navView.getMenu().findItem(R.id.nav_removeAds));

        SharedPrefsManager.setShowAds(RuntimeEnvironment.getApplication(), false);
        assertNull(start(HomeActivity.class).binding.navView.getMenu().findItem(R.id.nav_removeAds));
    }

    @Test
    public void contactOpensTheDialogWhoseButtonStartsAnEmail() {
        HomeActivity home = start(HomeActivity.class);
        // Contact starts no activity itself; it shows ContactDialog under the tag ContactDialog.
        assertNull(choose(home, R.id.nav_contact));
        DialogFragment contact = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ContactDialog");
        AlertDialog dialog = (AlertDialog) contact.getDialog();
        assertTrue(dialog.isShowing());

        // The dialog's positive button starts the email intent with the app name as its subject.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent email = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@example.com", email.getDataString());
        assertEquals("Lecture Videos", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
