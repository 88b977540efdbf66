package com.belvelia.global_phone_call.free2022;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import com.belvelia.global_phone_call.free2022.ad.Utilss;
import com.belvelia.global_phone_call.free2022.appData.app.App;
import com.belvelia.global_phone_call.free2022.appData.base.contract.splash.SplashContract;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginBean;
import com.belvelia.global_phone_call.free2022.appData.model.bean.LoginResBean;
import com.belvelia.global_phone_call.free2022.appData.presenter.splash.SplashPresenter;
import com.belvelia.global_phone_call.free2022.appData.util.AesUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import stubserver.StubServer;

/**
 * Base of the Robolectric tests: one stub server on 127.0.0.1 for the whole test JVM, with the app's URL settings
 * pointed at it before the first App is created, and helpers that run the main looper the way the device would.
 */
public abstract class AppTestSupport {
    protected App app;

    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty(StubServer.CALLSERVICE_URL) == null) {
            StubServer.start(0).applySettings();
        }
    }

    /**
     * Each test's App fetches the remote config and downloads its two banners in the background, as at every start:
     * let that land first, so it never lands in the middle of a test.
     */
    @Before
    public void awaitAppStart() {
        app = (App) RuntimeEnvironment.getApplication();
        File[] banners = {new File(app.getCacheDir(), Utilss.OPEN_AD_BANNER_NAME),
                new File(app.getCacheDir(), Utilss.INTERSTITIAL_AD_BANNER_NAME)};
        waitFor(() -> !Utilss.getPrivayPolicyUrl(app).isEmpty() && whole(banners[0]) && whole(banners[1]));
    }

    private static boolean whole(File png) {
        try {
            return javax.imageio.ImageIO.read(png) != null;
        } catch (IOException e) {
            return false;
        }
    }

    /** http://127.0.0.1:PORT of the one stub server (test classes may run in other class loaders than its own). */
    public static String serverUrl() {
        return System.getProperty(StubServer.CALLSERVICE_URL).replace("/api/", "");
    }

    /**
     * App keeps its Dagger component in a static field built on first use, holding the first test's App and files
     * directory (the Realm store DataManager writes to), while AppComponent.dbHelper() opens the current test's;
     * clearing it lets each test's App build its own, as a fresh process would.
     */
    @After
    public void forgetAppComponent() {
        App.appComponent = null;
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

    /**
     * A stand-in screen for a presenter run without its activity: implements the contract's View and puts the
     * argument of each callback (or "" for none) into calls under the method's name.
     */
    @SuppressWarnings("unchecked")
    public static <V> V view(Class<V> contract, Map<String, Object> calls) {
        return (V) Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[] {contract}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return contract.getName();
                default:
                    calls.put(method.getName(), args == null ? "" : args[0]);
                    return null;
            }
        });
    }

    /** Signs up a new account on the stub server through the app's SplashPresenter, which saves it as the app's. */
    public static LoginBean signUp() {
        Map<String, Object> calls = new HashMap<>();
        SplashPresenter presenter = new SplashPresenter(App.getAppComponent().getDataManager());
        presenter.attachView(view(SplashContract.View.class, calls));
        presenter.signUp(RuntimeEnvironment.getApplication());
        waitFor(() -> calls.containsKey("getLoginResult"));
        presenter.detachView();
        return ((LoginResBean) calls.get("getLoginResult")).getData();
    }

    /** The account's uuid, sip and password, as the server's requests carry them. */
    public static JsonObject account(LoginBean who) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", who.getUuid());
        o.addProperty("sip", who.getSip());
        o.addProperty("password", who.getPassword());
        return o;
    }

    /** Waits until a dialog of this type is showing and returns the last one shown. */
    public static <T extends Dialog> T showing(Class<T> type) {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) found[0] = d;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * Sends one request to the stub server's /api/PATH as another device would (AES-wrapped like the app's), e.g. an
     * invitee's sign-up or earnings; returns the decrypted answer {code, msg, data}.
     */
    public static JsonObject post(String path, JsonObject request) {
        try {
            JsonObject body = new JsonObject();
            body.addProperty("sign", "");
            body.addProperty("data", AesUtils.encrypt(request.toString(), "YOUR_AES_KEY", "YOUR_AES_IV"));
            String answer = http(System.getProperty(StubServer.CALLSERVICE_URL) + path, body.toString());
            String data = JsonParser.parseString(answer).getAsJsonObject().get("data").getAsString();
            return JsonParser.parseString(AesUtils.decrypt(data, "YOUR_AES_KEY", "YOUR_AES_IV")).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The decrypted requests sent to the stub server's /api/PATH so far by anyone, oldest first (its /log). */
    public static List<JsonObject> sent(String path) {
        List<JsonObject> list = new ArrayList<>();
        String log = http(serverUrl() + "/log", null);
        for (JsonElement e : JsonParser.parseString(log).getAsJsonArray()) {
            if (path.equals(e.getAsJsonObject().get("path").getAsString())) {
                list.add(e.getAsJsonObject().getAsJsonObject("request"));
            }
        }
        return list;
    }

    private static String http(String url, String postBody) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (postBody != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                c.getOutputStream().write(postBody.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
