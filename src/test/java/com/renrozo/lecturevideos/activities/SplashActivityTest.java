/*
 * Starts SplashActivity against a local SheetServer that serves a sample TSV, and checks both
 * outcomes of the settings fetch. A good answer fills Variables, opens HomeActivity and finishes
 * the splash. A failed one shows a toast and stays put. The answer arrives after the activity has
 * started, so each test waits with waitFor for its outcome before asserting.
 */
package com.renrozo.lecturevideos.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renrozo.lecturevideos.AppTestBase;
import com.renrozo.lecturevideos.helpers.Variables;
import com.renrozo.lecturevideos.models.VideoCategoryModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import sheets.SheetServer;

public class SplashActivityTest extends AppTestBase {

    private static Intent launch(String settingsUrl) {
        // The sheet address is passed as the "settingsUrl" extra, which lets the test point the
        // activity at the local server.
        return new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("settingsUrl", settingsUrl);
    }

    @Test
    public void startFetchesTheSheetThenAsksForHome() throws Exception {
        try (SheetServer sheet = new SheetServer(Paths.get("stubs/server/sample-sheet.tsv"))) {
            SplashActivity splash = start(SplashActivity.class, launch(sheet.valuesUrl("A:H")));
            // Waits until an activity start has been recorded, because the fetch completes only
            // after start() has returned.
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);

            assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
            assertTrue(Variables.SHOW_UNITY);
            assertFalse(Variables.UNITY_RELEASE_MODE);
            assertEquals("4512345", Variables.UNITY_GAME_ID);
            assertEquals("Interstitial_Android", Variables.INTERSTITIAL);
            assertEquals("https://example.com/quiz", Variables.QUREKA_URL);
            assertEquals(2, Variables.bannersList.size());
            // These counts and names come from the contents of the sample sheet file, and change
            // with it.
            assertEquals(3, Variables.videoCategoryList.size());
            VideoCategoryModel paid = Variables.videoCategoryList.get(2);
            assertEquals("Paid Design Course", paid.getCategory());
            assertEquals(2, paid.getInnerVideosList().size());
        }
    }

    @Test
    public void aFailedFetchStaysOnTheSplashScreen() throws Exception {
        try (SheetServer sheet = new SheetServer(Paths.get("stubs/server/sample-sheet.tsv"))) {
            // Swapping "/values/" for "/missing/" asks the server for a path the test expects to
            // fail. The activity must then show the failure toast rather than move on.
            SplashActivity splash = start(SplashActivity.class, launch(sheet.valuesUrl("A:H").replace("/values/", "/missing/")));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

            assertEquals("Failed To Fetch Settings From Server", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        }
    }
}
