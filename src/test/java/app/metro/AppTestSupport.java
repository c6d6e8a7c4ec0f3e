package app.metro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;


import app.metro.activity.ConnectActivity;
import app.metro.activity.SplashActivity;
import app.metro.service.OpenVpnService;
import backend.BackendStandIn;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays Android's part for the tests and the start: a device id, services made and bound, the main looper run. */
public final class AppTestSupport {

    public static BackendStandIn backend() throws IOException {
        return BackendStandIn.start("stubs/backend/data.json");
    }

    /** A new device (its own ANDROID_ID) with the backend up and OpenVpnService answering bindService. */
    public static OpenVpnService newDevice() throws IOException {
        // Done before anything can show a snackbar in this test.
        newSnackbarManager();
        backend();
        Application app = (Application) RuntimeEnvironment.getApplication();
        // A random ANDROID_ID per call, so each test appears to the backend as a device not seen
        // before.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
        Application.isOpenConnect = true;
        OpenVpnService service = Robolectric.buildService(OpenVpnService.class).create().get();
        // The intent has no action, so onBind returns this instance's LocalBinder. The app and the
        // test then share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, OpenVpnService.class), service.onBind(new Intent()));
        return service;
    }

    /**
     * A new app process starts with no SnackbarManager; the JVM keeps Material's static one and with it the snackbar an
     * earlier test left showing, behind which the next one would be queued (held only weakly there, a GC can drop it).
     */
    private static void newSnackbarManager() {
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            // The field is static, hence the null target. Clearing it lets the next use build a
            // fresh manager.
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (its clock too) until the condition holds; fails after about ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each advancing the looper clock 100 ms and then sleeping 20 ms of real
        // time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep lets the engine and HTTP threads make progress between looper runs.
            Thread.sleep(20);
        }
        // Checked once more, so a condition met in the last round still passes.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The next activity the app started, once it is of the given class. */
    public static Intent nextStarted(Class<?> activity) throws InterruptedException {
        Application app = (Application) RuntimeEnvironment.getApplication();
        waitUntil(() -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(activity.getName());
        });
        // Taken only after the peek matched, so the returned intent is the one checked.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Launches SplashActivity and follows it to ConnectActivity; the finished splash is destroyed, as Android does. */
    public static ConnectActivity launchToConnect() throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Waiting here lets the splash finish its own requests before ConnectActivity is built.
        Intent intent = nextStarted(ConnectActivity.class);
        splash.pause().stop().destroy();
        return Robolectric.buildActivity(ConnectActivity.class, intent).setup().get();
    }
}
