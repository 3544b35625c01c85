/*
 * Starts the launcher activity twice inside one Robolectric application. Each start runs the main
 * looper alongside real time for about a second, prints every visible non-empty text, and draws
 * the decor view into a PNG. The first activity is paused, stopped and destroyed before the second
 * start, so the second run sees whatever the first one stored.
 */
package ru.ralbelor.alias;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: opens the app in Robolectric as the launcher does (the manifest's
 * launcher activity, the application class first), prints the texts of the first screen and
 * saves a picture of it as target/start.png; then starts the app a second time, as a user opening
 * it again, and does the same with target/start-again.png. Left out of the test suite; run it by
 * name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + context.getClass().getName());
        org.robolectric.android.controller.ActivityController<?> first = launch(context, "target/start.png");
        // A second start, as when the user opens the app again: the saved data stays.
        first.pause().stop().destroy();
        launch(context, "target/start-again.png");
    }

    private static org.robolectric.android.controller.ActivityController<?> launch(
            android.content.Context context, String picture) throws Exception {
        // The intent comes from the package manager, so the activity started is whichever one the
        // manifest marks as launcher, not a class named here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass fails at once with ClassCastException if the launcher entry is not an
        // Activity.
        Class<?> activityClass = Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the window has
        // been laid out before it is drawn.
        org.robolectric.android.controller.ActivityController<?> controller = Robolectric.buildActivity(
                activityClass.asSubclass(android.app.Activity.class), launch).setup();
        android.app.Activity activity = (android.app.Activity) controller.get();
        // Pictures load on Glide's threads: gives them real time as well as looper time.
        for (int i = 0; i < 50; i++) {
            // Fifty steps of 20 ms give about one second of both wall time and looper time.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Activity: " + activity.getClass().getName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(picture);
        // mkdirs creates target/ when it is missing; its result is ignored, and an existing folder
        // causes no harm.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        // The controller is returned so the caller can take the first activity through to destroy
        // before the second start.
        return controller;
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so the children
        // of a GONE or INVISIBLE group print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses print too, each indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
