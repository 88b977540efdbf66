package com.belvelia.global_phone_call.free2022;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Base of the Robolectric tests: one stub server on 127.0.0.1 for the whole test JVM, with the app's URL settings
 * pointed at it before the first App is created, and helpers that run the main looper the way the device would.
 */
public abstract class AppTestSupport {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty(StubServer.CALLSERVICE_URL) == null) {
            server = StubServer.start(0);
            server.applySettings();
        }
    }

    /** Runs the main looper (and lets background threads answer) until the condition holds, for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the activity that an intent started, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
