package app.metro;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.metro.activity.ConnectActivity;
import app.metro.activity.SplashActivity;
import app.metro.model.Server;
import app.metro.model.User;
import app.metro.vpn.R;
import app.utils.StringChecker;
import app.utils.UserDefaults;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Start-up: SplashActivity against the Firebase and backend stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private static final String DOCS = "firestore.documents";
    private static final String ERROR = "Error connecting to servers. Try again later.";

    private String savedDocs;
    private String goodUrl, goodKey;
    private JsonObject data;

    @Before
    public void setUp() throws Exception {
        savedDocs = System.getProperty(DOCS);
        JsonObject config = json(System.getProperty(DOCS, "stubs/firestore.json")).getAsJsonObject("vezcoreAPI/development");
        goodUrl = config.get("base_url").getAsString();
        goodKey = config.get("requestKey").getAsString();
        data = json("stubs/backend/data.json");
        AppTestSupport.newDevice();
    }

    @After
    public void restoreDocuments() {
        if (savedDocs == null) {
            System.clearProperty(DOCS);
        } else {
            System.setProperty(DOCS, savedDocs);
        }
    }

    @Test
    public void firstLaunchSignsInReadsConfigStoresInitAnswerAndOpensConnect() throws Exception {
        FirebaseAuth.getInstance().signOut();
        String expiry = makeThisDevicePremiumOnTheBackend();

        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.nextStarted(ConnectActivity.class);

        UserDefaults d = new UserDefaults(app());
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertNotNull("anonymous sign-in", user);
        assertEquals(user.getUid(), d.getFirebaseAuthUId());
        assertEquals(goodUrl, d.getBase_url());
        assertEquals(goodKey, d.getRequestKey());
        // the ttinit answer
        List<Server> servers = d.getServerList();
        assertEquals(data.getAsJsonArray("pools").size(), servers.size());
        assertEquals("United States", servers.get(0).getDisplayString()); // sorted by listPlaceNumber
        assertEquals(3, d.getIsFreeOrTrialOrPremium());
        assertEquals(expiry, d.getExpiryDate());
        assertEquals(data.get("intPkCountryID").getAsInt(), d.getIntPkCountryID());
        assertEquals(data.get("useSsOnly").getAsBoolean(), d.isUseSsOnly());
        User u = d.getUserObj();
        assertEquals(data.getAsJsonObject("userObj").get("city").getAsString(), u.getCity());
        assertEquals("127.0.0.1", u.getUserIP());
        assertEquals("127.0.0.1", d.getUserRequestSourceIPv4());
        assertTrue("intPkDeviceID " + d.getIntPkDeviceID(), StringChecker.checkNumeric(d.getIntPkDeviceID()));
        // first-run values
        assertFalse(d.isFirstTime());
        assertTrue(d.getInstallUnixTime() > 0);
        assertTrue(String.valueOf(d.getFirebaseDeviceID()).contains(String.valueOf(d.getInstallUnixTime())));
        assertEquals("FCM token", FirebaseMessaging.getInstance().getToken().getResult(), d.getFirebaseToken());
    }

    @Test
    public void backendRefusingTheRequestKeyShowsRetryAndRetryReadsTheConfigAgain() throws Exception {
        SplashActivity splash = launchAndExpectError(goodUrl, "wrong-" + goodKey);

        useDocuments(goodUrl, goodKey);
        splash.findViewById(R.id.tv_retry).performClick();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.pbar).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.tv_retry).getVisibility());
        AppTestSupport.nextStarted(ConnectActivity.class);
        UserDefaults d = new UserDefaults(app());
        assertEquals(goodUrl, d.getBase_url());
        assertEquals(goodKey, d.getRequestKey());
        assertFalse(d.getServerList().isEmpty());
    }

    @Test
    public void configDocumentMissingOrUnreadableShowsRetry() throws Exception {
        File noDocument = File.createTempFile("firestore", ".json");
        noDocument.deleteOnExit();
        Files.write(noDocument.toPath(), "{}".getBytes(UTF_8));
        System.setProperty(DOCS, noDocument.getPath());
        SplashActivity splash = launchAndExpectError();

        System.setProperty(DOCS, noDocument.getPath() + ".gone");   // the read fails
        splash.findViewById(R.id.tv_retry).performClick();
        AppTestSupport.waitUntil(() -> splash.findViewById(R.id.tv_retry).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.pbar).getVisibility());
    }

    @Test
    public void backendAnsweringBadJsonShowsRetry() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            calls.incrementAndGet();
            byte[] body = "<html>busy</html>".getBytes(UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        try {
            launchAndExpectError("http://127.0.0.1:" + server.getAddress().getPort() + "/", goodKey);
            assertEquals("ttinit reached the bad server", 1, calls.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backendDownShowsRetry() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        launchAndExpectError("http://127.0.0.1:" + port + "/", goodKey);
    }

    @Test
    public void stringCheckerRules() {
        assertTrue(StringChecker.isEmpty(null));
        assertTrue(StringChecker.isEmpty(""));
        assertTrue(StringChecker.isEmpty(" \t\n"));
        assertFalse(StringChecker.isEmpty(" a "));

        assertTrue(StringChecker.isValidEmail("user.name@example.com"));
        assertFalse(StringChecker.isValidEmail(null));
        assertFalse(StringChecker.isValidEmail(""));
        assertFalse(StringChecker.isValidEmail("user@"));
        assertFalse(StringChecker.isValidEmail("user.example.com"));
        assertFalse(StringChecker.isValidEmail("us er@example.com"));

        assertTrue(StringChecker.checkNumeric("3600000"));
        assertTrue(StringChecker.checkNumeric("-5"));
        assertFalse(StringChecker.checkNumeric(null));
        assertFalse(StringChecker.checkNumeric(""));
        assertFalse(StringChecker.checkNumeric("12a"));
        assertFalse(StringChecker.checkNumeric("1.5"));
    }

    /** Launches Splash with the given Firestore config; expects the error state: no ConnectActivity. */
    private SplashActivity launchAndExpectError(String baseUrl, String requestKey) throws Exception {
        useDocuments(baseUrl, requestKey);
        return launchAndExpectError();
    }

    private SplashActivity launchAndExpectError() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View root = splash.getWindow().getDecorView();
        AppTestSupport.waitUntil(() -> showsText(root, ERROR));
        assertEquals("base URL cleared", "", new UserDefaults(app()).getBase_url());
        assertEquals(View.GONE, splash.findViewById(R.id.pbar).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_retry).getVisibility());
        assertNull(shadowOf(app()).peekNextStartedActivity());
        return splash;
    }

    private void useDocuments(String baseUrl, String requestKey) throws Exception {
        JsonObject doc = new JsonObject();
        doc.addProperty("base_url", baseUrl);
        doc.addProperty("requestKey", requestKey);
        JsonObject documents = new JsonObject();
        documents.add("vezcoreAPI/development", doc);
        File file = File.createTempFile("firestore", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), documents.toString().getBytes(UTF_8));
        System.setProperty(DOCS, file.getPath());
    }

    /** The test's own call: a PIN registered on the backend and redeemed for this device; returns the expiry. */
    private String makeThisDevicePremiumOnTheBackend() throws Exception {
        String pin = UUID.randomUUID().toString();
        AppTestSupport.backend().addPin(pin);
        JsonObject body = new JsonObject();
        body.addProperty("action", "ttRecharge");
        body.addProperty("requestKey", goodKey);
        body.addProperty("deviceID", Settings.Secure.getString(app().getContentResolver(), Settings.Secure.ANDROID_ID));
        body.addProperty("pinCode", pin);
        HttpURLConnection c = (HttpURLConnection) new URL(goodUrl + "generateThisRandomAlphanumaricStringEverytime").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(UTF_8));
        String answer = new String(c.getInputStream().readAllBytes(), UTF_8);
        assertTrue(answer, JsonParser.parseString(answer).getAsJsonObject().get("success").getAsBoolean());
        return LocalDate.now().plusDays(data.get("premiumDays").getAsLong()).toString();
    }

    private static boolean showsText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject json(String path) throws Exception {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), UTF_8)).getAsJsonObject();
    }

    private static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }
}
