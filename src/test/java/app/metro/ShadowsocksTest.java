/*
 * Tests the Shadowsocks connection over V2Ray under Robolectric. premiumScreen makes a new device
 * premium by redeeming a PIN, and tapConnectAndAllow taps connect, grants the VPN permission and
 * then creates and starts V2RayVpnService itself, since Robolectric only records service starts.
 * Tests then read the saved config from MMKV, the V2Ray point's running flag, the
 * ConnectViewModel's LiveData and the top icon. The V2Ray point and Application.isOpenConnect are
 * process-wide, so stopCore resets them after each test. The splash and migration tests instead
 * start from a new device and check what SplashActivity and ConnectActivity do at launch.
 */
package app.metro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.metro.activity.ConnectActivity;
import app.metro.activity.RedeemActivity;
import app.metro.activity.SplashActivity;
import app.metro.ang.api.repository.AppRepository;
import app.metro.ang.dto.EConfigType;
import app.metro.ang.dto.ServerConfig;
import app.metro.ang.dto.V2rayConfig;
import app.metro.ang.service.V2RayServiceManager;
import app.metro.ang.service.V2RayVpnService;
import app.metro.ang.util.MmkvManager;
import app.metro.ang.viewmodel.ConnectViewModel;
import app.metro.ang.viewmodel.SplashViewModel;
import app.metro.ang.viewmodel.ViewModelProviderFactory;
import app.metro.vpn.R;
import app.utils.UserDefaults;

import com.tencent.mmkv.MMKV;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Shadowsocks over V2Ray, from ConnectActivity reached through SplashActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShadowsocksTest {
    /**
     * The running application, typed as the app's Application, used as the context throughout.
     */
    private final Application app = (Application) RuntimeEnvironment.getApplication();

    @After
    public void stopCore() {
        // Stops the V2Ray loop left running by a test and sets isOpenConnect back to true after
        // the splash tests set it false.
        V2RayServiceManager.INSTANCE.getV2rayPoint().stopLoop();
        Application.isOpenConnect = true;
    }

    /**
     * After connecting, the selected server's config must be a plain TCP Shadowsocks outbound to
     * the backend's local port, using the password from UserDefaults. The test then checks stats
     * coming from the service and from a broadcast.
     */
    @Test
    public void premiumConnectGetsNodeSavesConfigAndShowsConnected() throws Exception {
        ConnectActivity activity = premiumScreen();
        tapConnectAndAllow(activity);

        UserDefaults defaults = new UserDefaults(app);
        // The selected server's key is read from the MMKV store with id MAIN in multi-process
        // mode, then decoded through MmkvManager.
        String selected = MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).decodeString("SELECTED_SERVER");
        ServerConfig config = MmkvManager.INSTANCE.decodeServerConfig(selected);
        V2rayConfig.OutboundBean outbound = config.getOutboundBean();
        V2rayConfig.OutboundBean.OutSettingsBean.ServersBean server = outbound.getSettings().getServers().get(0);
        assertEquals(EConfigType.SHADOWSOCKS, config.getConfigType());
        assertEquals("shadowsocks", outbound.getProtocol());
        assertEquals("127.0.0.1", server.getAddress());
        assertEquals(AppTestSupport.backend().port(), server.getPort());
        assertEquals(defaults.getPassword(), server.getPassword()); // getSSNode's random password
        assertFalse(server.getPassword().isEmpty());
        // No log line may contain the password.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains(server.getPassword()));
        assertEquals("chacha20-ietf-poly1305", server.getMethod());
        assertEquals("tcp", outbound.getStreamSettings().getNetwork());
        assertNull(outbound.getStreamSettings().getTlsSettings());

        ConnectViewModel vm = viewModel(activity, ConnectViewModel.class);
        assertTrue(V2RayServiceManager.INSTANCE.getV2rayPoint().getIsRunning());
        assertEquals(Boolean.TRUE, vm.isRunning().getValue());
        assertScreen(activity, R.mipmap.connected_icon);

        // The service posts stats asynchronously, so the test waits for the first value.
        AppTestSupport.waitUntil(() -> vm.getConnectedStatsData().getValue() != null);
        assertEquals("0 B - 0 B", vm.getConnectedStatsData().getValue()); // the service's own stats
        // A stats broadcast limited to this package carries "up - down" text. After the main
        // looper runs, "1.5 kB - 2.3 MB" must show as 1.5 kB up and 2.3 MB down.
        app.sendBroadcast(new Intent(V2RayServiceManager.ACTION_ACTIVITY).setPackage(app.getPackageName())
                .putExtra(V2RayServiceManager.EXTRA_KEY, V2RayServiceManager.MSG_STATE_STATS)
                .putExtra(V2RayServiceManager.EXTRA_CONTENT, "1.5 kB - 2.3 MB"));
        idle();
        assertEquals("1.5 kB", ((TextView) activity.findViewById(R.id.tv_up_vol)).getText().toString());
        assertEquals("2.3 MB", ((TextView) activity.findViewById(R.id.tv_down_vol)).getText().toString());
    }

    /**
     * Tapping again while connected makes the service stop itself. After the looper runs, the
     * core, the LiveData and the icon must all show disconnected.
     */
    @Test
    public void tapAgainStopsServiceAndShowsDisconnected() throws Exception {
        ConnectActivity activity = premiumScreen();
        ServiceController<V2RayVpnService> service = tapConnectAndAllow(activity);
        ConnectViewModel vm = viewModel(activity, ConnectViewModel.class);

        // Calls connectVPN directly with the top view, the same call a tap makes.
        activity.connectVPN(activity.findViewById(R.id.ll_top_view));
        // Waits until the service has called stopSelf.
        AppTestSupport.waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());
        idle();
        assertFalse(V2RayServiceManager.INSTANCE.getV2rayPoint().getIsRunning());
        assertEquals(Boolean.FALSE, vm.isRunning().getValue());
        assertScreen(activity, R.mipmap.disconnected_icon);
    }

    @Test
    public void noServerChosenYetConnectsTheFirstServer() throws Exception {
        ConnectActivity activity = premiumScreen();
        UserDefaults defaults = new UserDefaults(app);
        // -1 stored as the selected position; connecting must pick position 0, store it and run
        // the core.
        defaults.setSelectedServerPosition(-1);
        defaults.save();
        tapConnectAndAllow(activity);
        assertEquals(0, new UserDefaults(app).getSelectedServerPosition());
        assertTrue(V2RayServiceManager.INSTANCE.getV2rayPoint().getIsRunning());
    }

    @Test
    public void serviceDestroyedWithoutStopMessageStopsCoreAndStats() throws Exception {
        // Destroying the service without a stop message must still stop the core, the LiveData and
        // the stats timer.
        ConnectActivity activity = premiumScreen();
        ServiceController<V2RayVpnService> service = tapConnectAndAllow(activity);
        ConnectViewModel vm = viewModel(activity, ConnectViewModel.class);

        service.destroy();   // e.g. the VPN revoked by the system
        idle();
        assertFalse(V2RayServiceManager.INSTANCE.getV2rayPoint().getIsRunning());
        assertEquals(Boolean.FALSE, vm.isRunning().getValue());
        assertScreen(activity, R.mipmap.disconnected_icon);
        vm.getConnectedStatsData().setValue("1 B - 1 B");
        // Advances the main looper clock by two seconds; any stats update due in that time would
        // overwrite the value written just before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("no stats after destroy", "1 B - 1 B", vm.getConnectedStatsData().getValue());
    }

    @Test
    public void splashWithoutVpnGetsNotRunningAndInits() throws Exception {
        // With isOpenConnect false and no V2Ray running, the splash must report not running and
        // make the init request, which fills the device id and the server list.
        AppTestSupport.newDevice();
        Application.isOpenConnect = false;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.nextStarted(ConnectActivity.class);
        assertEquals(Boolean.FALSE, viewModel(splash, SplashViewModel.class).isRunning().getValue());
        assertFalse(new UserDefaults(app).getIntPkDeviceID().isEmpty()); // ttinit answered
        assertFalse(new UserDefaults(app).getServerList().isEmpty());
    }

    @Test
    public void splashWithV2RayRunningGoesStraightToConnect() throws Exception {
        AppTestSupport.newDevice();
        // A Shadowsocks config pointed at the backend port is saved under the key SHADOWSOCKS.
        // V2Ray is then started, and its service is created and started by hand.
        ServerConfig config = ServerConfig.Companion.create(EConfigType.SHADOWSOCKS);
        config.getOutboundBean().getSettings().getServers().get(0).setAddress("127.0.0.1");
        config.getOutboundBean().getSettings().getServers().get(0).setPort(AppTestSupport.backend().port());
        MmkvManager.INSTANCE.encodeShadowSockServerConfig("SHADOWSOCKS", config);
        V2RayServiceManager.INSTANCE.startV2Ray(app);
        Robolectric.buildService(V2RayVpnService.class, startedV2Ray()).create().startCommand(0, 1);
        assertTrue(V2RayServiceManager.INSTANCE.getV2rayPoint().getIsRunning());
        Application.isOpenConnect = false;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestSupport.nextStarted(ConnectActivity.class);
        // The sleep lets background work finish before idle runs what it posted to the main
        // looper.
        Thread.sleep(500);
        idle();
        assertEquals(Boolean.TRUE, viewModel(splash, SplashViewModel.class).isRunning().getValue());
        assertTrue(splash.isFinishing());
        // Both stay empty, showing that the splash skipped the init request.
        assertTrue(new UserDefaults(app).getIntPkDeviceID().isEmpty()); // no ttinit
        assertTrue(new UserDefaults(app).getServerList().isEmpty());
    }

    @Test
    public void legacyConfigIsMigratedOnStart() throws Exception {
        AppTestSupport.newDevice();
        // Writes a legacy ang_config JSON with one entry, guid legacy-1, into the default shared
        // preferences file (package name plus _preferences). commit writes it before the launch
        // reads it.
        app.getSharedPreferences(app.getPackageName() + "_preferences", 0).edit().putString("ang_config",
                "{\"index\":0,\"vmess\":[{\"guid\":\"legacy-1\",\"configType\":3,\"address\":\"10.1.2.3\","
                        + "\"port\":8388,\"id\":\"old-secret\",\"security\":\"aes-256-gcm\",\"remarks\":\"old\"}]}")
                .commit();
        ConnectActivity activity = AppTestSupport.launchToConnect();
        String success = app.getString(R.string.migration_success);
        // Migration runs asynchronously; the success toast marks it as done.
        AppTestSupport.waitUntil(() -> ShadowToast.showedToast(success));

        // The migrated entry is stored under its guid. The legacy id old-secret becomes the
        // password and the security aes-256-gcm becomes the method.
        V2rayConfig.OutboundBean.OutSettingsBean.ServersBean server = MmkvManager.INSTANCE.decodeServerConfig("legacy-1")
                .getOutboundBean().getSettings().getServers().get(0);
        assertEquals("10.1.2.3", server.getAddress());
        assertEquals(8388, server.getPort());
        assertEquals("old-secret", server.getPassword());
        assertEquals("aes-256-gcm", server.getMethod());
        // The view model's server list must hold exactly the migrated guid.
        assertEquals(List.of("legacy-1"), viewModel(activity, ConnectViewModel.class).getServerList());
    }

    @Test
    public void noLegacyConfigNoToast() throws Exception {
        AppTestSupport.newDevice();
        ConnectActivity activity = AppTestSupport.launchToConnect();
        // Gives any migration time to run and post its toast before the absence of both toasts is
        // checked.
        Thread.sleep(500);
        idle();
        assertFalse(ShadowToast.showedToast(app.getString(R.string.migration_success)));
        assertFalse(ShadowToast.showedToast(app.getString(R.string.migration_fail)));
        assertTrue(viewModel(activity, ConnectViewModel.class).getServerList().isEmpty());
    }

    /** A new device made premium by its own PIN through RedeemActivity, on the ConnectActivity reached from Splash. */
    private ConnectActivity premiumScreen() throws Exception {
        AppTestSupport.newDevice();
        String pin = "PIN-" + UUID.randomUUID();
        AppTestSupport.backend().addPin(pin);
        ConnectActivity activity = AppTestSupport.launchToConnect();
        // RedeemActivity is built without an intent while ConnectActivity stays open, and
        // proceedCoupon is called directly with a null view.
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class).setup().get();
        ((EditText) redeem.findViewById(R.id.et_coupon)).setText(pin);
        redeem.proceedCoupon(null);
        // Waits for account 3, the value the accepted PIN stores; isUseSsOnly must then be true
        // for the connection tests.
        AppTestSupport.waitUntil(() -> new UserDefaults(app).getIsFreeOrTrialOrPremium() == 3);
        assertTrue(new UserDefaults(app).isUseSsOnly());
        return activity;
    }

    /** Taps connect, answers the VPN permission request with OK and plays Android's part in starting the service. */
    private ServiceController<V2RayVpnService> tapConnectAndAllow(ConnectActivity activity) throws Exception {
        activity.connectVPN(activity.findViewById(R.id.ll_top_view));
        // A one-element array lets the lambda keep the request once found. permissionRequest
        // drains the queue, so a later call would return null.
        Intent[] permission = new Intent[1];
        AppTestSupport.waitUntil(() -> permission[0] != null || (permission[0] = permissionRequest(activity)) != null);
        // The service must not have been started before the permission is answered.
        assertNull("started before the permission", startedV2Ray());
        // Delivers RESULT_OK for the permission request, as if the user allowed the VPN; the app
        // then starts the service.
        shadowOf(activity).receiveResult(permission[0], Activity.RESULT_OK, null);
        ServiceController<V2RayVpnService> service =
                Robolectric.buildService(V2RayVpnService.class, startedV2Ray()).create().startCommand(0, 1);
        idle();
        return service;
    }

    /** The intent the activity started for a result (VpnService.prepare's), skipping plain starts, or null. */
    private static Intent permissionRequest(ConnectActivity activity) {
        IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            // A plain activity start is recorded with request code -1, so a non-negative code
            // marks a start for a result.
            if (next.requestCode >= 0) {
                return next.intent;
            }
        }
        return null;
    }

    /** The V2RayVpnService intent the app started, or null. */
    private Intent startedV2Ray() {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // Other started services are skipped and removed from the queue.
            if (next.getComponent().getClassName().equals(V2RayVpnService.class.getName())) {
                return next;
            }
        }
        return null;
    }

    private <T extends ViewModel> T viewModel(ComponentActivity activity, Class<T> type) {
        // ViewModelProvider returns the instance the activity's store already holds for this
        // class, so the test sees the activity's own view model.
        return new ViewModelProvider(activity, new ViewModelProviderFactory(app, new AppRepository())).get(type);
    }

    private static void assertScreen(ConnectActivity activity, int icon) {
        ImageView top = activity.findViewById(R.id.ll_top_view);
        assertEquals(View.VISIBLE, top.getVisibility());
        // The top icon must be visible and created from the given mipmap.
        assertEquals(icon, shadowOf(top.getDrawable()).getCreatedFromResId());
    }

    private static void idle() {
        // Runs every task due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
