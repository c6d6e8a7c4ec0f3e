/*
 * Drives the OpenConnect flow end to end under Robolectric. Each test starts from a new device,
 * reaches ConnectActivity, taps connect and answers the VPN permission. It then calls
 * OpenVpnService.onStartCommand itself with the intent the app asked to start, since Robolectric
 * only records started services. Backend requests pass through a local HTTP server that records
 * each JSON action before forwarding it, so tests can assert which backend calls a step made.
 * States reach the test through a VPNConnector listener or getConnectionState. The main looper is
 * advanced by hand to reach timed events such as stats polls and the session end.
 */
package app.metro;

import static app.metro.AppTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.metro.activity.ConnectActivity;
import app.metro.activity.GrantPermissionsActivity;
import app.metro.activity.SplashActivity;
import app.metro.model.CommonRequestModel;
import app.metro.model.Server;
import app.metro.networks.NetworkRepository;
import app.metro.requestHandler.ApiUtils;
import app.metro.service.OpenVpnService;
import app.metro.service.TimerService;
import app.metro.vpn.R;
import app.openconnect.core.ProfileManager;
import app.openconnect.core.VPNConnector;
import app.utils.UserDefaults;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Connecting over OpenConnect from ConnectActivity, reached through SplashActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OpenConnectTest {
    /** Between the app and the backend: records each request's action (a network capture, not a backend hook). */
    private static HttpServer spy;
    /**
     * The spy's handler thread writes this list while the test thread reads it, hence a
     * copy-on-write list. It is static, like the spy, so it outlives each test instance.
     */
    private static final List<String> actions = new CopyOnWriteArrayList<>();
    private Application app;
    /**
     * The service instance newDevice made; it is the same object the activity reaches through
     * bindService.
     */
    private OpenVpnService service;
    private UserDefaults defaults;

    @Before public void device() throws Exception {
        service = AppTestSupport.newDevice();
        app = (Application) RuntimeEnvironment.getApplication();
        defaults = new UserDefaults(app);
    }

    /**
     * Waiting for state 6 confirms the engine thread left mainloop before the next test builds a
     * new device.
     */
    @After public void disconnect() throws Exception {   // the engine thread runs until stopVPN
        if (service == null) return;
        service.stopVPN();
        waitUntil(() -> service.getConnectionState() == 6);
    }

    @Test public void freeAccountConnectsAndDisconnects() throws Exception {
        ConnectActivity a = launch();
        List<Integer> states = recordStates();
        Intent start = tapUntilServiceStart(a);
        // Exactly one request, the free credential call, follows the tap.
        assertEquals(List.of("getStandardUserpass"), actions);
        assertTrue(defaults.getUserName().matches("dev\\d+-102") && !defaults.getPassword().isEmpty());
        // Covers every log written so far in the run, including the service's own connection line.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains(defaults.getPassword()));
        assertEquals("127.0.0.1:" + AppTestSupport.backend().port(), defaults.getAnyConnectServer());
        assertNotNull(ProfileManager.get(start.getStringExtra(app.getPackageName() + ".UUID")));
        // Robolectric records the start without running it, so the test delivers the intent
        // itself.
        service.onStartCommand(start, 0, 1);
        waitUntil(() -> topIcon(a) == R.mipmap.connected_icon);
        // The leading 6 is the state before the start, and each change is recorded once.
        assertEquals(List.of(6, 1, 3, 4, 5), states);
        TextView up = a.findViewById(R.id.tv_up_vol), down = a.findViewById(R.id.tv_down_vol);
        assertEquals(ContextCompat.getColor(a, R.color.colorTextRed), up.getCurrentTextColor());
        // Emptied so the check below proves the next one-second stats poll rewrote them; with no
        // traffic, both read 0 B.
        up.setText("");
        down.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the next byte-count update
        assertEquals("0 B|0 B", up.getText() + "|" + down.getText());

        // Tapping the same view while connected disconnects.
        a.connectVPN(a.findViewById(R.id.ll_top_view));
        waitUntil(() -> service.getConnectionState() == 6 && topIcon(a) == R.mipmap.disconnected_icon);
        // One 6 is added, from the engine thread leaving mainloop after the cancel.
        assertEquals(List.of(6, 1, 3, 4, 5, 6), states);
        assertEquals(ContextCompat.getColor(a, R.color.colorTextLight), up.getCurrentTextColor());
    }

    @Test public void premiumAccountAsksPremiumCredentialsAndConnects() throws Exception {
        ConnectActivity a = launch();
        String pin = "PIN-" + UUID.randomUUID();
        // A random PIN, unique to this run, is added to the backend before it is redeemed.
        AppTestSupport.backend().addPin(pin);
        CommonRequestModel recharge = new CommonRequestModel();
        recharge.setAction("ttRecharge");
        recharge.setRequestKey(defaults.getRequestKey());
        recharge.setDeviceID(new ApiUtils().getDeviceID(app));
        recharge.setPinCode(pin);
        // Redeems the PIN directly through the repository, blocking on the first response; the
        // body must contain true.
        assertTrue(NetworkRepository.getInstance().getTTRecharge(recharge).blockingFirst().body().string().contains("true"));
        defaults.setIsFreeOrTrialOrPremium(3);   // what a redeemed PIN leaves in the app
        defaults.setUseSsOnly(false);
        defaults.save();
        // Cleared so only the requests of the next tap are compared.
        actions.clear();
        service.onStartCommand(tapUntilServiceStart(a), 0, 1);
        assertEquals(List.of("getPremiumUserpass"), actions);
        waitUntil(() -> service.getConnectionState() == 5 && topIcon(a) == R.mipmap.connected_icon);
    }

    @Test public void refusedAndMaintenancePoolsShowTheirDialogs() throws Exception {
        ConnectActivity a = launch();
        select(3, "Singapore", 4);   // a premium pool left selected on a free device
        a.connectVPN(a.findViewById(R.id.ll_top_view));
        // The dialog is shown asynchronously, so the looper runs until one exists.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertEquals("This server is for premium users. Redeem a PIN to use it.", message(refused));
        refused.findViewById(R.id.ok_btn).performClick();
        assertFalse(refused.isShowing());
        assertEquals(R.mipmap.disconnected_icon, topIcon(a));   // no longer connecting

        select(2, "Netherlands", 3);   // pool 104, under maintenance
        a.connectVPN(a.findViewById(R.id.ll_top_view));
        // The refused dialog stays the latest until the maintenance one shows, so waiting for any
        // other dialog is enough.
        waitUntil(() -> ShadowDialog.getLatestDialog() != refused);
        Dialog maintenance = ShadowDialog.getLatestDialog();
        assertTrue(message(maintenance).startsWith("Your selected server is under maintenance, routing you to a default server"));
        maintenance.findViewById(R.id.ok_btn).performClick();
        assertEquals(R.mipmap.disconnected_icon, topIcon(a));
        // Acknowledging moves the selection to the first server and records position 3 for
        // removal.
        assertEquals(0, defaults.getSelectedServerPosition());
        assertEquals(List.of(3), defaults.getSelectedServerPositionForRemove());
        launch();   // from the next start on, the list goes without it
        List<String> names = new ArrayList<>();
        for (Server server : defaults.getServerList()) names.add(server.getDisplayString());
        assertEquals(List.of("United States", "Germany", "Singapore"), names);
    }

    @Test public void noServerChosenYetConnectsTheFirstServer() throws Exception {
        ConnectActivity a = launch();
        select(-1, "United States", 1);   // no server chosen yet
        tapUntilServiceStart(a);
        // Connecting stored position 0 in place of -1, and fetched credentials with the same
        // suffix as in the free test.
        assertEquals(0, defaults.getSelectedServerPosition());
        assertTrue(defaults.getUserName().endsWith("-102"));
    }

    @Test public void unreachableNodeFailsWithToastAndDisconnectedScreen() throws Exception {
        ConnectActivity a = launch();
        Intent start = tapUntilServiceStart(a);
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        defaults.setAnyConnectServer("127.0.0.1:" + closedPort);   // the node goes away before the tunnel opens
        defaults.save();
        // onStartCommand reads the server from UserDefaults, not from the intent, so the changed
        // address is the one dialled.
        service.onStartCommand(start, 0, 1);
        waitUntil(() -> "VPN Server Connection Failed, please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        // The failed attempt still ends in state 6.
        assertEquals(6, service.getConnectionState());
        assertEquals(R.mipmap.disconnected_icon, topIcon(a));
    }

    @Test public void sessionEndsAtMaxSessionTimeAndTimerServiceNotifies() throws Exception {
        ConnectActivity a = launch();
        service.onStartCommand(tapUntilServiceStart(a), 0, 1);
        waitUntil(() -> service.getConnectionState() == 5);
        // Five seconds short of the limit the session still runs, because mSessionEnd was posted
        // the full limit after state 5 was handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(defaults.getMaxSessionTimeLong() - 5));
        assertEquals(5, service.getConnectionState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitUntil(() -> service.getConnectionState() == 6 && topIcon(a) == R.mipmap.disconnected_icon);
        // mSessionEnd started TimerService; with no extra required, the first start of that class
        // is taken.
        Intent timer = nextService(TimerService.class, null);
        assertNotNull(timer);
        Robolectric.buildService(TimerService.class, timer).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> titles = new ArrayList<>();
        for (Notification n : shadowOf(manager).getAllNotifications()) titles.add(n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(List.of("Session Expired. Please reconnect to continue"), titles);

        // Drains the record of stopped services, so the next entry comes from the splash created
        // below.
        while (shadowOf(app).getNextStoppedService() != null) { }
        Robolectric.buildActivity(SplashActivity.class).create();
        // Creating SplashActivity stops TimerService.
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test public void aSecondStartLeavesNoEarlierTunnelOrTimerRunning() throws Exception {
        ConnectActivity a = launch();
        List<Integer> states = recordStates();
        Intent start = tapUntilServiceStart(a);
        service.onStartCommand(start, 0, 1);
        waitUntil(() -> service.getConnectionState() == 5);
        // The test is now ten seconds into the first session, so that session's timer, had it
        // survived, would fire before the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        service.onStartCommand(start, 0, 2);
        // No 6 appears between the sessions, because the first engine's final state arrives after
        // mEngine was replaced and is dropped.
        waitUntil(() -> states.size() == 9);
        assertEquals(List.of(6, 1, 3, 4, 5, 1, 3, 4, 5), states);
        // Only the second engine's thread is still inside mainloop.
        assertEquals(1, tunnels());
        // The clock is now the limit plus five seconds past the first connection, yet five seconds
        // short of the second session's limit, so state 5 shows the first timer was removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(defaults.getMaxSessionTimeLong() - 5));
        assertEquals(5, service.getConnectionState());   // the first session's timer is gone
    }

    @Test public void startWhileConnectedGoesStraightToConnectWithoutInit() throws Exception {
        ConnectActivity a = launch();
        service.onStartCommand(tapUntilServiceStart(a), 0, 1);
        waitUntil(() -> service.getConnectionState() == 5);
        actions.clear();
        // A second launch while the state is 5 reaches ConnectActivity without any backend
        // request.
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.nextStarted(ConnectActivity.class);
        assertEquals(List.of(), actions);
    }

    @Test public void byteCountsAreFormattedInBinaryOrSiUnits() {
        // 1023 stays below the binary unit and 999 below the SI one, so both print as bytes. The
        // rest divide by the largest fitting power, e.g. 5L << 20 is exactly 5 MiB.
        assertEquals("1023 B", OpenVpnService.humanReadableByteCount(1023, false));
        assertEquals("999 B", OpenVpnService.humanReadableByteCountSI(999));
        assertEquals("1.5 KiB", OpenVpnService.humanReadableByteCount(1536, false));
        assertEquals("1.5 kB", OpenVpnService.humanReadableByteCountSI(1500));
        assertEquals("5.0 MiB", OpenVpnService.humanReadableByteCount(5L << 20, false));
        assertEquals("2.5 MB", OpenVpnService.humanReadableByteCount(2_500_000, true));
    }

    /** SplashActivity followed to ConnectActivity; from then on requests go through the spy. */
    private ConnectActivity launch() throws Exception {
        // The spy is set up after launch, so requests made while the app starts are not recorded.
        ConnectActivity a = AppTestSupport.launchToConnect();
        spyOnRequests();
        return a;
    }

    /** Taps connect, answers the VPN permission request in GrantPermissionsActivity, returns the OpenVpnService start it made. */
    private Intent tapUntilServiceStart(ConnectActivity a) throws Exception {
        a.connectVPN(a.findViewById(R.id.ll_top_view));
        Intent grantIntent = AppTestSupport.nextStarted(GrantPermissionsActivity.class);
        // Creating the activity makes it ask for VPN consent, and answering RESULT_OK lets it
        // finish.
        GrantPermissionsActivity grant = Robolectric.buildActivity(GrantPermissionsActivity.class, grantIntent).create().get();
        ShadowActivity.IntentForResult ask = shadowOf(grant).getNextStartedActivityForResult();
        shadowOf(grant).receiveResult(ask.intent, Activity.RESULT_OK, null);
        assertTrue(grant.isFinishing());
        // Cleared so later waits for a started activity do not see this run's entries.
        shadowOf(app).clearNextStartedActivities();
        // The UUID extra tells the service start apart from bind intents for the same class.
        return nextService(OpenVpnService.class, app.getPackageName() + ".UUID");
    }

    /** The next start of that service carrying that extra (bindService intents are listed too). */
    private Intent nextService(Class<?> service, String extra) {
        Intent next;
        do {
            // Each call removes the intent from Robolectric's record, so skipped entries are gone
            // for later searches; null means none matched.
            next = shadowOf(app).getNextStartedService();
        } while (next != null && !(service.getName().equals(next.getComponent().getClassName())
                && (extra == null || next.hasExtra(extra))));
        return next;
    }

    /** Connection threads inside the engine's main loop. */
    private static long tunnels() {
        // Counts every JVM thread with a mainloop frame on its stack, so an engine still running
        // from an earlier start raises the count.
        return Thread.getAllStackTraces().values().stream()
                .filter(stack -> Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals("mainloop"))).count();
    }

    private List<Integer> recordStates() {
        List<Integer> states = new ArrayList<>();
        new VPNConnector(app, false) {
            @Override public void onUpdate(OpenVpnService s) {
                // onUpdate also runs after every one-second stats poll, so only changes are kept:
                // a 5 repeated by polls is stored once.
                if (states.isEmpty() || states.get(states.size() - 1) != s.getConnectionState()) states.add(s.getConnectionState());
            }
        };
        return states;
    }

    /** What LocationActivity stores when a pool is picked. */
    private void select(int position, String name, int listPlaceNumber) {
        defaults.setSelectedServerPosition(position);
        defaults.setRoutePrefix(name);
        defaults.setServerListPosition(listPlaceNumber);
        defaults.save();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString();
    }

    private static int topIcon(ConnectActivity a) {
        ImageView top = a.findViewById(R.id.ll_top_view);
        // Returns zero while the icon is hidden, so waits on an icon fail until it shows;
        // otherwise returns the resource the drawable came from.
        return top.isShown() ? shadowOf(top.getDrawable()).getCreatedFromResId() : 0;
    }

    private void spyOnRequests() throws Exception {
        // Created once per JVM on a free loopback port and reused by every test.
        if (spy == null) {
            spy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            spy.createContext("/", exchange -> {
                byte[] body = exchange.getRequestBody().readAllBytes();
                // Records the JSON body's action before forwarding, so the order in actions is the
                // order in which the app sent requests.
                actions.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject().get("action").getAsString());
                HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:"
                        + AppTestSupport.backend().port() + exchange.getRequestURI()).openConnection();
                c.setDoOutput(true);
                // setDoOutput turns the forwarded request into a POST with the same body and path.
                c.getOutputStream().write(body);
                byte[] answer = c.getResponseCode() == 200 ? c.getInputStream().readAllBytes() : new byte[0];
                // A non-200 answer is passed on with its code and -1, which means no body.
                exchange.sendResponseHeaders(c.getResponseCode(), answer.length == 0 ? -1 : answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
            spy.start();
        }
        actions.clear();
        // Points the app at the spy, and is saved so the change reaches later UserDefaults reads.
        defaults.setBase_url("http://127.0.0.1:" + spy.getAddress().getPort() + "/");
        defaults.save();
    }
}
