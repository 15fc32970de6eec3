/*
 * Starts the app the way the launcher does and captures the home tab. WelcomeActivity is built
 * from the package's launch intent, and the main looper is advanced 1.5 seconds. The MainActivity
 * started by the welcome screen is then set up from that intent. Once the news list and both
 * pagers have content, the test prints the visible texts and draws the decor view into
 * target/home.png.
 */
package com.peldavan.steel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavan.steel.activity.MainActivity;
import com.peldavan.steel.activity.WelcomeActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the server replacement on a loopback port, then the app as the launcher
 * opens it, up to the home tab; prints the texts on the screen and writes target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // idleFor advances Robolectric's paused main-looper clock, so posted work due within 1.5
        // seconds runs before nextStarted reads the activity the welcome screen started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(welcome)).setup().get();
        waitFor(() -> ((ListView) main.findViewById(R.id.news_listview)).getCount() > 0
                && ((ViewPager) main.findViewById(R.id.mDetailsViewpager)).getAdapter() != null
                && ((ViewPager) main.findViewById(R.id.mViewpager)).getAdapter() != null);
        // end is fixed once, so the condition turns true only after a further second of real time,
        // and waitFor cannot return earlier.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        View root = main.getWindow().getDecorView();
        System.out.println("== " + main.getClass().getSimpleName() + ", home tab ==");
        printTexts(root);
        // NATIVE graphics mode makes draw produce real pixels. The bitmap takes the decor view's
        // laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException if the target directory is missing.
        // try-with-resources closes the stream even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to target/home.png ==");
    }

    /**
     * Walks the tree depth first, parent before children. Each shown TextView with text is
     * printed, and since Button and EditText extend TextView, their texts are printed too.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
