/*
 * Checks that Utils.getVideoID gets the same id from watch, shortened, embed and bare-id forms.
 * Also checks that showDialog keeps at most one loading dialog showing, and that dismiss works
 * with or without one.
 */
package com.renrozo.lecturevideos.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.renrozo.lecturevideos.AppTestBase;
import com.renrozo.lecturevideos.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UtilsTest extends AppTestBase {

    @Test
    public void videoIdComesFromEachKindOfYouTubeAddress() {
        assertEquals("abc_D-12345", Utils.getVideoID("https://www.youtube.com/watch?v=abc_D-12345"));
        // Here "v" is not the first query parameter and is followed by another, so only its own
        // value must be taken.
        assertEquals("abc_D-12345", Utils.getVideoID("https://www.youtube.com/watch?feature=share&v=abc_D-12345&t=10"));
        // The "?t=3" query after the shortened path must not become part of the id.
        assertEquals("abc_D-12345", Utils.getVideoID("https://youtu.be/abc_D-12345?t=3"));
        assertEquals("abc_D-12345", Utils.getVideoID("https://www.youtube.com/embed/abc_D-12345"));
        // A bare id comes back unchanged.
        assertEquals("abc_D-12345", Utils.getVideoID("abc_D-12345"));
    }

    @Test
    public void oneLoadingDialogShowsAtATimeAndDismissIsSafeWithoutOne() {
        HomeActivity home = start(HomeActivity.class);
        // Dismissing before any dialog was shown must not throw.
        Utils.dismiss();

        Utils.showDialog(home);
        Dialog first = ShadowDialog.getLatestDialog();
        // A second show hides the first dialog, so only the latest one is showing.
        Utils.showDialog(home);
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());

        Utils.dismiss();
        assertFalse(second.isShowing());
        // A second dismiss after the dialog has gone must also be harmless.
        Utils.dismiss();
    }
}
