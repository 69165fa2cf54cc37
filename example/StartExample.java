/*
 * Drives the app's first two screens under Robolectric with native graphics at a 360 by 640 dp
 * xhdpi size. A SheetServer serves a local sheet file for the whole try block, and its values
 * address for columns A to H reaches SplashActivity as the settingsUrl extra. The main looper is
 * pumped until the splash screen starts another activity. That very intent then builds
 * HomeActivity, so the home screen gets whatever extras the splash screen put on it. Both screens
 * are rendered to PNG files under target, which must already exist because FileOutputStream does
 * not create directories.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.renrozo.lecturevideos.activities.HomeActivity;
import com.renrozo.lecturevideos.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;

import sheets.SheetServer;

/**
 * The start: does the host's part. It serves the sample sheet, launches the app's splash screen
 * pointed at it, and when the splash screen asks for the home screen, starts that one from the
 * very intent. Each screen reached is drawn to target/start-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {

    @Test
    public void start() throws Exception {
        // The server stays open until the home screen is drawn, so requests from either screen can
        // still reach it.
        try (SheetServer sheet = new SheetServer(Paths.get("stubs/server/sample-sheet.tsv"))) {
            Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                    .putExtra("settingsUrl", sheet.valuesUrl("A:H"));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
            Intent next = null;
            // Polls for at most 300 steps of 20 ms, about six seconds. The real sleep gives
            // background threads time to finish, and idleFor runs what they posted to the main
            // thread along with any delayed messages that come due.
            for (int i = 0; i < 300 && next == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                // peek leaves the intent queued, unlike getNextStartedActivity, and returns null
                // until a start is recorded.
                next = shadowOf(splash).peekNextStartedActivity();
            }
            // The splash screen is drawn before the check below, so its last state is saved even
            // when the test then fails.
            draw(splash, "target/start-splash.png");
            if (next == null) {
                throw new AssertionError("The splash screen asked for no other screen.");
            }
            System.out.println("The splash screen asks for " + next.getComponent().getClassName());
            // HomeActivity is built by hand because Robolectric only records started intents and
            // does not launch them.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            // One second of looper time lets the home screen's posted and delayed work run before
            // it is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            draw(home, "target/start-home.png");
        }
    }

    /**
     * Renders the window's root view into an ARGB_8888 bitmap of its laid-out size and writes it
     * as PNG. PNG is lossless, so the quality of 100 is ignored. A root of zero width or height
     * makes createBitmap throw.
     */
    private static void draw(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drew " + activity.getClass().getSimpleName() + " into " + file);
    }
}
