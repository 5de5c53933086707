package com.fendetra.modacruzv3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.fendetra.modacruzv3.apistub.ApiStub;
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric: the API stand-in, the manifest's Application and its launcher
 * activity (the splash), then every activity that the screens start in turn (showcase or home).
 * Prints each screen's visible texts and writes a PNG of the last one. Not a *Test class, so a
 * plain "mvn test" skips it: "mvn test -Dtest=LaunchApp".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Caps the chain at five activities, so screens that keep starting each other still end the
     * run.
     */
    private static final int MAX_SCREENS = 5;
    /**
     * Per-screen wait, settable with -Dlaunchapp.settle.ms; 8000 ms by default.
     */
    private static final long SETTLE_MS = Long.getLong("launchapp.settle.ms", 8000);

    /**
     * Runs the test outside Maven; exits 0 only when it passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        ApiStub stub = ApiStub.startForApp();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
            System.out.println("API stand-in: " + stub.baseUrl());
            System.out.println("Application : " + app.getClass().getName());
            // Android creates the manifest's content providers before the Application, Robolectric's
            // runner does not: the Facebook package's start-up provider is created here from the
            // manifest. Its background work (the Graph calls to Facebook's host) is kept from running.
            FacebookSdk.setExecutor(command -> { });
            Robolectric.buildContentProvider(FacebookInitProvider.class).create();

            Activity last = null;
            // Stops at the cap or when a screen starts nothing within the settle time.
            for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
                Class<? extends Activity> activityClass =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller =
                        Robolectric.buildActivity(activityClass, intent).setup();
                intent = settle(app);
                last = controller.get();
                // The guest skip is tried only when the showcase started nothing on its own.
                if (intent == null && last instanceof ShowcaseActivity) {
                    // the showcase waits for a choice: go on as a guest
                    last.findViewById(R.id.btnSkip).performClick();
                    intent = settle(app);
                }
                // Printed after the skip click, so the dump shows the screen as it was left.
                View root = last.getWindow().getDecorView();
                System.out.println("Activity    : " + activityClass.getName());
                dump(root, "  ");
            }
            if (last != null) screenshot(last.getWindow().getDecorView());
        } finally {
            stub.stop();
        }
    }

    /**
     * Runs the main looper while the screens' background work (Rx on other threads) finishes;
     * returns the next activity that was started, or null when none was started in the time.
     */
    private static Intent settle(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes one intent off the queue; one with no component, an implicit intent,
            // is dropped and the wait goes on.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // let the finishing screen's last work run, then hand over
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            // Polls every 50 ms, letting background threads post their results to the main looper.
            Thread.sleep(50);
        }
        return null;
    }

    private static void screenshot(View root) throws Exception {
        File png = new File(System.getProperty("launchapp.screenshot", "target/screenshot.png"));
        // A root not laid out yet has no size; then no file is written and nothing is printed.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot  : " + png.getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        // A hidden view hides its whole subtree, so returning here skips all of it.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String id = view.getId() == View.NO_ID ? "" : "#" + idName(view);
            System.out.println(indent + view.getClass().getSimpleName() + id + ": \"" + text + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed unchanged, so the output is one flat list.
                dump(group.getChildAt(i), indent);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // Ids with no resource entry print as hex instead.
            return Integer.toHexString(view.getId());
        }
    }
}
