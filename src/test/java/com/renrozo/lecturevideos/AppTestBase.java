/*
 * Gives the activity tests a shared base that runs under Robolectric. It resets the static
 * settings before each test and offers helpers to drive the main looper, start activities and
 * build catalogue entries. Variables holds plain static fields that outlive a single test, so
 * resetSettings must run first or a previous test's ads, banners or catalogue would carry over.
 * Started activities are fully set up, and their posted work is drained before a test sees them.
 */
package com.renrozo.lecturevideos;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renrozo.lecturevideos.helpers.Utils;
import com.renrozo.lecturevideos.helpers.Variables;
import com.renrozo.lecturevideos.models.VideoCategoryModel;
import com.renrozo.lecturevideos.models.VideosModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * Runs each test on a fresh app: the settings the sheet fills are back to their defaults.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Restores the same defaults that Variables declares. The lists are cleared in place rather
     * than replaced, so code holding those list objects sees them empty. Utils.dismiss also drops
     * any loading dialog left by the previous test.
     */
    @Before
    public void resetSettings() {
        Variables.UNITY_RELEASE_MODE = false;
        Variables.SHOW_UNITY = false;
        Variables.BANNER = "";
        Variables.INTERSTITIAL = "";
        Variables.UNITY_GAME_ID = "";
        Variables.QUREKA_URL = "";
        Variables.QUREKA_BANNERS = "";
        Variables.bannersList.clear();
        Variables.videoCategoryList.clear();
        Utils.dismiss();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main thread, its clock going on by 10 ms a step, until the condition holds, giving
     * background threads time to answer.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Stops after 500 steps, about five seconds. The final check then fails the test instead
        // of letting it go on quietly.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible, and idle then runs
        // the work those callbacks posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        // Uses a plain explicit intent with no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public static VideosModel video(String title, String url, String category) {
        VideosModel video = new VideosModel();
        video.setTitle(title);
        video.setUrl(url);
        video.setCategory(category);
        return video;
    }

    public static VideoCategoryModel category(String name, VideosModel... videos) {
        VideoCategoryModel category = new VideoCategoryModel();
        category.setCategory(name);
        // Copied into a new ArrayList because Arrays.asList alone gives a fixed-size list.
        category.setInnerVideosList(new ArrayList<>(Arrays.asList(videos)));
        return category;
    }
}
