/*
 * Moves the app from screen to screen for start() and for PraiseVoteTest. launch starts a
 * MemberServer, points HttpRequest.baseUrl at it, then opens the launcher screen and follows it to
 * the screen it starts. open builds each screen with Robolectric and lets time pass, and next
 * follows the last intent a screen started. The static server is shared state that tests read
 * after launch.
 */
package com.lorvinor.praisevote;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvinor.praisevote.http.HttpRequest;
import com.lorvinor.praisevote.http.MemberServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

// Starts the app from its launcher, the member server answering -Dstatus (default "0"), prints
// each screen it reaches and draws the last to target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Replaced on every launch, so it always holds the latest server.
     */
    public static MemberServer server;

    @Test
    public void start() throws Exception {
        Activity screen = launch(System.getProperty("status", "0"));
        ViewPager guide = screen.findViewById(R.id.vp_guide);
        if (guide != null) {
            // The last page is the guide's enter page.
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            screen.findViewById(R.id.btn_enter).performClick();
            screen = next(screen);
        }
        View decor = screen.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this needs the decor view already laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream fails unless a target folder exists in the working directory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
        server.stop();
    }

    // Launches the app, the member server answering status (none when null); returns the next screen.
    public static Activity launch(String status) throws Exception {
        server = new MemberServer(status);
        HttpRequest.baseUrl = server.url();
        if (status == null) {
            // With the server stopped before any request, the splash's post fails and no status
            // ever reaches its Handler.
            server.stop();
        }
        return next(open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lorvinor.praisevote")));
    }

    // Opens the screen, prints it and lets 1.5 s pass, on the clock and for real.
    public static Activity open(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName() + " " + screen.getTitle());
        // Thirty rounds of 50 ms make the 1.5 s. Sleeping lets the xUtils and server threads
        // answer; idling then runs what they posted and any delayed messages now due.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            idleMainLooper(50, MILLISECONDS);
        }
        return screen;
    }

    public static Activity next(Activity from) throws Exception {
        // Throws a NullPointerException in open when from started nothing.
        return open(shadowOf(from).getNextStartedActivity());
    }
}
