/*
 * Runs the main VPN screen: it draws the connection state and traffic counters, and it starts or
 * stops one of two tunnel paths. Connecting first asks the backend, through view models, for node
 * details. The OpenConnect path stores the returned credentials, node IP and port in UserDefaults,
 * then hands a VPN profile UUID to GrantPermissionsActivity. The ShadowSocks path writes a V2Ray
 * server config into MMKV, then starts the V2Ray service once VPN consent is given. The
 * isConnected and isConnecting flags and the static Application.isOpenConnect path choice are
 * shared by the callbacks and drawn by setupView. V2Ray status comes through ConnectViewModel
 * LiveData, and OpenConnect status comes through a VPNConnector that is bound in onResume and
 * released in onPause.
 */
package app.metro.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.metro.Application;
import app.metro.ang.api.repository.AppRepository;
import app.metro.ang.dto.EConfigType;
import app.metro.ang.dto.ServerConfig;
import app.metro.ang.dto.V2rayConfig;
import app.metro.ang.service.V2RayServiceManager;
import app.metro.ang.util.AngConfigManager;
import app.metro.ang.util.MmkvManager;
import app.metro.ang.util.Utils;
import app.metro.ang.viewmodel.ConnectViewModel;
import app.metro.ang.viewmodel.ViewModelProviderFactory;
import app.metro.fragment.DrawerFragment;
import app.metro.model.CommonRequestModel;
import app.metro.model.Server;
import app.metro.networks.ApiResponse;
import app.metro.networks.Status;
import app.metro.requestHandler.ApiUtils;
import app.metro.service.OpenVpnService;
import app.metro.viewModels.GetGSSNodeViewModel;
import app.metro.viewModels.StandardVpnUserPassViewModel;
import app.metro.vpn.R;
import app.metro.vpn.databinding.ActivityConnectBinding;
import app.openconnect.VpnProfile;
import app.openconnect.core.ProfileManager;
import app.openconnect.core.VPNConnector;
import app.utils.UserDefaults;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Also serves as the drawer's listener, so item taps in DrawerFragment arrive in onDrawerListener.
 */
public class ConnectActivity extends AppCompatActivity implements DrawerFragment.DrawerListener{

    public static final String TAG = "-thiss";
    private ActivityConnectBinding binding;
    /**
     * Epoch milliseconds taken just before a node or user/pass request is sent; finResponseDelay
     * is set when a credentials response arrives, and their difference is saved as the request
     * delay.
     */
    private long initResponseDelay = 0;
    StandardVpnUserPassViewModel standardVpnViewModel;
    GetGSSNodeViewModel gssNodeViewModel;
    private long finResponseDelay = 0;
    /**
     * setupView checks isConnected first, so isConnecting only changes the screen while
     * isConnected is false.
     */
    private boolean isConnected = false;
    private boolean isConnecting = false;
    /**
     * Kept so onPause can remove the observer that onResume adds; otherwise each resume would
     * stack another observer on isRunning.
     */
    private Observer<Boolean> resumeRunningObserver;
    ConnectViewModel connectViewModel;
    /**
     * Created in onResume only when the OpenConnect path is active, and unbound in onPause, so it
     * is null before the first such resume; updateOpenConnectUI and stopOpenConnect check for
     * null.
     */
    private VPNConnector mConn;
    private View view;
    UserDefaults userDefaults;

    // region V2RAY SECTION
    boolean backPressedOnce = false;
    /**
     * Same key that saveServer uses when it stores the ShadowSocks config.
     */
    public final String editGuid = "SHADOWSOCKS";

    /**
     * Field initializers run at construction, so MMKV must already be initialized by then;
     * multi-process mode lets other processes of the app open the same store. MAIN holds
     * SELECTED_SERVER, which startv2Ray checks.
     */
    private MMKV mainStorage = MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE);
    /**
     * SETTING holds pref_speed_enabled, written by initV2Ray, and pref_mode, which decides whether
     * startV2RayVPN asks for VPN consent.
     */
    private MMKV settingsStorage = MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE);

    /**
     * Order matters here: the view models and observers are set up before the intent extras may
     * change the selected server, and setLocation runs last so the flag shown matches the final
     * selection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityConnectBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        setContentView(view);

        //THIS IS FOR CHANGING STATUS BAR BACKGROUND
        Window window = getWindow();
        // setStatusBarColor only takes effect when the translucent flag is cleared and the window
        // draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorBgGrey));
        }
        //THIS IS FOR CHANGING STATUS BAR ICONS COLOUR TO DARK
        if (Build.VERSION.SDK_INT >= 23) {
            // Light status bar icons exist from API 23, so older devices keep the default icon
            // colour.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        userDefaults = new UserDefaults(getApplicationContext());

        // The toggle is registered as the drawer listener and synced so its indicator matches the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle=new ActionBarDrawerToggle(this, binding.drawerLayout,R.string.open,R.string.close);
        binding.drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        binding.ivMenu.setOnClickListener(v -> {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        });
        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConnectActivity.this, LocationActivity.class));
                // Zero animation resources turn off the transition, so the location screen appears
                // at once; unlike goToLocationPage, this path keeps this activity on the stack.
                overridePendingTransition(0,0);
            }
        });
        // Security provider update for pre-Lollipop devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                Application.getInstance().updateAndroidSecurityProvider(this);
            } catch (Exception e) {
                // A failure here is only printed, and startup goes on.
                e.printStackTrace();
            }
        }
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setupViewModels();
        // Any extras bundle must carry an "intent_" string, or requireNonNull throws and onCreate
        // fails. With "pin_success" and no selection yet (position -1), the first server in the
        // list becomes the selection.
        if (getIntent().getExtras() != null) {
            String intent = getIntent().getExtras().getString("intent_");
            Objects.requireNonNull(intent);
            if (intent.equalsIgnoreCase("pin_success")) {
                if (userDefaults.getSelectedServerPosition() == -1) {
                    selectDefaultServer();
                }
            }
        }
        // Sets the speed preference and starts legacy config migration on a background thread.
        initV2Ray();
        setLocation();
    }

    @Override
    protected void onDestroy() {
        Log.wtf("-this","239 onPause called");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Releases the OpenConnect connector and the resume-time isRunning observer; onResume
        // builds both again, so each resume gets a fresh pair.
        Log.wtf("-this","229 onPause called");
        if (mConn != null) {
            mConn.stopActiveDialog();
            mConn.unbind();
        }
        if (resumeRunningObserver != null) {
            connectViewModel.isRunning().removeObserver(resumeRunningObserver);
        }

        super.onPause();
    }

    /**
     * migrateLegacyConfig runs off the main thread, and only the toast and list reload are posted
     * back with runOnUiThread. A null result shows nothing, true shows success and reloads the
     * server list, and false shows the failure text.
     */
    private void migrateLegacy() {
        Thread thread = new Thread(() -> {
            Boolean result = AngConfigManager.INSTANCE.migrateLegacyConfig(this);
            if (result != null) {
                runOnUiThread(() -> {

                    if (result) {
                        Toast.makeText(this, getString(R.string.migration_success), Toast.LENGTH_SHORT).show();
                        connectViewModel.reloadServerList();

                    } else {
                        Toast.makeText(this, getString(R.string.migration_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        thread.start();
    }
    public void initV2Ray(){
        // Written on every onCreate, so the value is true again each time this screen is created.
        settingsStorage.encode("pref_speed_enabled",true);
        migrateLegacy();
    }

    /**
     * Unlike the ivLocation click, this finishes the activity, so coming back creates a new
     * ConnectActivity.
     */
    private void goToLocationPage() {
        Intent i = new Intent(this, LocationActivity.class);
        startActivity(i);
        finish();
    }
    /**
     * Asks the bound service to stop. If the connector or its service is not there yet, nothing
     * happens. The screen is reset later, when updateOpenConnectUI sees state 6.
     */
    void stopOpenConnect(){
        if (mConn != null && mConn.service != null) {
            mConn.service.stopVPN();
        }
    }
    /**
     * Besides stopping the V2Ray service, this resets both flags and switches the path flag back
     * to OpenConnect before redrawing.
     */
    public void stopShadowSocks(){
        Utils.INSTANCE.stopVService(this);
        isConnected = false;
        isConnecting = false;
        Application.isOpenConnect = true;
        setupView();
    }
    /**
     * Saves the node as "host:port"; for example vpnServer "node" with vpnPort "443" gives
     * "node:443". It then reuses the first stored profile, or creates one when none exist, and
     * starts the permission screen with it.
     */
    void startAnyConnect(String vpnServer, String vpnPort) {
        UserDefaults userDefaults = new UserDefaults(getApplicationContext());
        userDefaults.setAnyConnectServer(vpnServer + ":" + vpnPort);
        userDefaults.save();
        VpnProfile vp;
        if (ProfileManager.getProfiles().size() > 0) {
            vp = ProfileManager.getProfiles().iterator().next();
            startOpenConnectVPN(vp);
        } else {
            vp = ProfileManager.create("1.1.1.1");
            startOpenConnectVPN(vp);
        }
    }
    /**
     * Only the profile UUID is sent, under the key "<package name>.UUID"; the permission and
     * connect steps happen in GrantPermissionsActivity.
     */
    private void startOpenConnectVPN(VpnProfile vp) {
        Intent intent = new Intent(this, GrantPermissionsActivity.class);
        intent.putExtra(this.getPackageName() + ".UUID", vp.getUUID().toString());
        intent.setAction(Intent.ACTION_MAIN);
        startActivity(intent);
    }
    /**
     * The path flag is set before the request because onResume and the connect button read
     * Application.isOpenConnect to pick the status source and the stop method.
     */
    public void OpenConnectVPN() {
        isConnecting = true;
        setupView();
        Application.isOpenConnect = true;
        connectVPNServer();
    }
    /**
     * Mirrors OpenConnectVPN for the V2Ray path: it shows the connecting state, marks the path as
     * not OpenConnect, then requests a node.
     */
    public void shadowShocksVPN(){
        isConnecting = true;
        setupView();
        Application.isOpenConnect = false;
        startShadowSocks();
    }
    /**
     * Appends the current server list position to the persisted removal list; for example a stored
     * [3] with position 5 becomes [3, 5]. Duplicates are not checked, so the same position can be
     * added more than once.
     */
    private void setRemovalOfThisServerInfuture() {
        //on Forced Route change
        UserDefaults userDefaults = new UserDefaults(getApplicationContext());
        int removePosition = userDefaults.getServerListPosition();
        ArrayList<Integer> removelist = new ArrayList<>();
        if (userDefaults.getSelectedServerPositionForRemove() != null) {
            removelist = userDefaults.getSelectedServerPositionForRemove();
        }
        removelist.add(removePosition);
        userDefaults.setSelectedServerPositionForRemove(removelist);
        userDefaults.save();
    }

    @Override
    public void onDrawerListener(int id) {
        binding.drawerLayout.closeDrawers();
        switch (id) {
            case R.id.rl_redeem:
                goToRedeem();
                break;
            case R.id.rl_account:
                goToAccount();
                break;
            case R.id.rl_trial:
                goToRequestTrial();
                break;
            case R.id.rl_privacy_policy:
                goToPrivacyPolicy();
                break;
            case R.id.rl_faq:
                goToFAQ();
                break;
            case R.id.rl_about_us:
                goToAboutPage();
                break;
        }
    }

    private void goToAboutPage() {
        Intent i = new Intent(this, AboutActivity.class);
        startActivity(i);
        finish();
    }

    private void goToFAQ() {
        Intent i = new Intent(this, FAQActivity.class);
        startActivity(i);
        finish();
    }

    private void goToPrivacyPolicy() {
        Intent i = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(i);
        finish();
    }

    private void goToAccount() {
        Intent i = new Intent(this, AccountActivity.class);
        startActivity(i);
        finish();
    }

    private void goToRedeem() {
        Intent i = new Intent(this, RedeemActivity.class);
        startActivity(i);
        finish();
    }

    private void goToRequestTrial() {
        Intent i = new Intent(this, RequestTrialActivity.class);
        startActivity(i);
        finish();
    }
    /**
     * Layout click target with an empty body, so taps routed here do nothing.
     */
    public void DummyClick(View view){

    }

    /**
     * The two request view models use the default provider, while ConnectViewModel needs the
     * factory for its Application and AppRepository arguments. Each observer is tied to this
     * activity's lifecycle, so responses are delivered only while it is started.
     */
    public void setupViewModels() {
        //Open Connect ViewModel
        standardVpnViewModel = new ViewModelProvider(this).get(StandardVpnUserPassViewModel.class);
        getStandardVPNObserveViewModel(standardVpnViewModel);
        gssNodeViewModel = new ViewModelProvider(this).get(GetGSSNodeViewModel.class);
        getSSNodeObserveViewModel(gssNodeViewModel);

        AppRepository appRepository = new AppRepository();
        ViewModelProviderFactory factory = new ViewModelProviderFactory(this.getApplication(), appRepository);
        connectViewModel = new ViewModelProvider(this, factory).get(ConnectViewModel.class);
        setupViewModelObserver(connectViewModel);
        connectViewModel.startListenBroadcast();
    }

    /**
     * Starts a ShadowSocks connect: it picks the server, fills the shared device fields and sends
     * getSSNode; the reply is handled in getSSNodeObserveViewModel.
     */
    public void startShadowSocks(){
        Application.isOpenConnect = false;
        isConnected = false;
        isConnecting = true;
        setupView();
        UserDefaults userDefaults = new UserDefaults(getApplicationContext());
        ApiUtils apiUtils = new ApiUtils();
        ArrayList<Server> serverList = userDefaults.getServerList();
        Server server;
        // The stored position is used only when it is in range. For example, position 4 with three
        // servers falls back to the first server. selectDefaultServer reads index 0, so an empty
        // server list throws here.
        if (userDefaults.getSelectedServerPosition() >= 0 && userDefaults.getSelectedServerPosition() < serverList.size()) {
            server = serverList.get(userDefaults.getSelectedServerPosition());
        } else {
            selectDefaultServer();
            server = serverList.get(0);
        }
        userDefaults.setServerListPosition(server.getListPlaceNumber());
        CommonRequestModel requestModel = new CommonRequestModel();
        requestModel.setAction("getSSNode");
        requestModel.setRequestKey(userDefaults.getRequestKey());

        requestModel.setDeviceID(apiUtils.getDeviceID(getApplicationContext()));
        requestModel.setBrandName(getString(R.string.brandName).toLowerCase());
        requestModel.setDeviceType(apiUtils.getDeviceType());
        requestModel.setDevicePlatform(apiUtils.getDevicePlatform());
        requestModel.setDeviceVersion(apiUtils.getDeviceVersion());
        requestModel.setAppVersion(apiUtils.getAppVersion(getApplicationContext()));
        requestModel.setIntPkBrandsStatusID(userDefaults.getIntPkBrandsStatusID());
        requestModel.setVersionCode(apiUtils.getAppVersion(getApplicationContext()));
        requestModel.setBrandCode(apiUtils.getBrandCode());
        requestModel.setUserSelectedPoolObj(server);
        requestModel.setRewardButtonClicked(false);
        this.initResponseDelay = System.currentTimeMillis();
        Log.wtf("-time", "2304 initResponseDelay : " + this.initResponseDelay);
        this.finResponseDelay = 0;
        // Clears the node fields before the request so a failed reply cannot leave an earlier node
        // in place; the username and session id are fixed values on this path.
        userDefaults.setNodeIP("");
        userDefaults.setNodePort(0);
        userDefaults.setPassword("");
        userDefaults.setMaxSessionTime("");
        userDefaults.setUserName("v2Ray");
        userDefaults.setIntPkAppLegSessionID(1000L);
        userDefaults.save();
        gssNodeViewModel.getSSNode(requestModel);
    }
    /**
     * On SUCCESS the body is read once, because string() consumes it. Keys missing from the JSON
     * keep their defaults ("" or 0). A null body also returns at once, leaving isConnecting as it
     * was. Parse or save failures show the toast and fall through to the reset at the end. ERROR
     * and a null apiResponse also reset the flags. Any other status returns with no change.
     */
    private void getSSNodeObserveViewModel(GetGSSNodeViewModel gssNodeViewModel) {
        gssNodeViewModel.getResponse().observe(this, apiResponse -> {
            if (apiResponse != null) {
                switch (apiResponse.status) {
                    case SUCCESS:
                        Response<ResponseBody> response = (Response<ResponseBody>) apiResponse.data;
                        try {
                            if (response.body() != null) {
                                String res = response.body().string();
                                Log.wtf("-this", "Get StandardVPNPas SSNode response received");

                                JSONObject jsonObject = new JSONObject(res);
                                String nodeIP = "";
                                int nodePort = 0;
                                String password = "";
                                String security = "";
                                long maxSessionTimeMilliSeconds = 0;

                                if (jsonObject.has("nodeIP")) {
                                    nodeIP = jsonObject.getString("nodeIP");
                                }
                                if (jsonObject.has("nodePort")) {
                                    nodePort = jsonObject.getInt("nodePort");
                                }
                                if (jsonObject.has("password")) {
                                    password = jsonObject.getString("password");
                                }
                                if (jsonObject.has("security")) {
                                    security = jsonObject.getString("security");
                                }
                                if (jsonObject.has("maxSessionTimeMilliSeconds")) {
                                    maxSessionTimeMilliSeconds = jsonObject.getLong("maxSessionTimeMilliSeconds");
                                }
                                UserDefaults userDefaults = new UserDefaults(this);
                                userDefaults.setNodeIP(nodeIP);
                                userDefaults.setNodePort(nodePort);
                                userDefaults.setPassword(password);
                                // Stored as text; for example 3600000 is saved as "3600000".
                                userDefaults.setMaxSessionTime("" + maxSessionTimeMilliSeconds);
                                userDefaults.setUserName("v2Ray");
                                userDefaults.setIntPkAppLegSessionID(1000L);
                                userDefaults.save();
                                // saveServer returns true whenever it finishes without throwing,
                                // so a successful save always goes on to start the service.
                                if (saveServer("shadow_socks", nodeIP, nodePort, password, security)) {
                                    startV2RayVPN();
                                }
                            }
                            // Skips the reset below, so the spinner stays until isRunning reports
                            // the service state.
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Application.getInstance().showToast("Server Error, Please Choose other server and try again!");
                        }
                        break;
                    case ERROR:
                        break;
                    default:
                        return;
                }
            }
            // Reached on a null response, ERROR, or a caught exception; this returns the screen to
            // the disconnected look.
            isConnecting = false;
            setupView();
        });
    }
    private void setupViewModelObserver(ConnectViewModel viewModel) {
        // Any running value ends the connecting phase; true draws the connected state and false
        // draws the disconnected state.
        viewModel.isRunning().observe(this, aBoolean -> {
            if (aBoolean) {
                isConnected = true;
            } else {
                isConnected = false;
            }
            isConnecting = false;
            setupView();

        });

        // Connected-time updates are observed with an empty body, so they change nothing on this
        // screen.
        viewModel.getConnectedTimeInSec().observe(this, aLong -> {
        });

        viewModel.getConnectedStatsData().observe(this, result -> {
            // Expects text of the form "up - down"; for example "1.2 MB - 3.4 MB" gives "1.2 MB"
            // and "3.4 MB". A value without " - " makes parts[1] throw.
            String[] parts = result.split(" - ");
            String upData = parts[0];
            String downData = parts[1];
            binding.tvUpVol.setText(upData);
            binding.tvDownVol.setText(downData);
        });

        viewModel.startListenBroadcast();
    }

    /**
     * Starts the service only when the MAIN store has a non-empty SELECTED_SERVER; otherwise it
     * does nothing and isConnecting stays set.
     */
    private void startv2Ray() {
        if (mainStorage.decodeString("SELECTED_SERVER") != null && !mainStorage.decodeString("SELECTED_SERVER").equals("")) {
            V2RayServiceManager.INSTANCE.startV2Ray(this);
        }
    }

    /**
     * The Activity Result API requires registration before the activity is started, which is why
     * this is a field initializer. If the user declines the VPN prompt, nothing runs and the
     * screen stays in the connecting state.
     */
    private ActivityResultLauncher<Intent> requestPermission = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            startv2Ray();
        }
    });

    public void startV2RayVPN() {
        // Consent is checked only while pref_mode is unset. VpnService.prepare returns null when
        // this app already holds consent, and an Intent for the system prompt when it does not.
        if (settingsStorage != null && settingsStorage.decodeString("pref_mode") == null) {

            Intent intent = VpnService.prepare(this);
            if (intent != null) {
                requestPermission.launch(intent);
                return;
            }
        }
        startv2Ray();
    }

    /**
     * Only stops the service; the caller resets the flags and redraws.
     */
    public void stopV2RayVPN() {
        Utils.INSTANCE.stopVService(this);
    }

    /**
     * Builds a SHADOWSOCKS ServerConfig from the node values and stores it through MmkvManager.
     * Callers pass the node's "security" value as encryption_type.
     */
    public boolean saveServer(String remarks,
                              String serV2Add,
                              int serV2Port,
                              String pwd,
                              String encryption_type) {

        ServerConfig config = ServerConfig.Companion.create(EConfigType.SHADOWSOCKS);

        config.setRemarks(remarks);

        // Create new vnext bean
        V2rayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean usersBean = new V2rayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean();
        usersBean.setId(encryption_type.trim());
        List<V2rayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean> usersBeans = new ArrayList<>();
        usersBeans.add(usersBean);
        V2rayConfig.OutboundBean.OutSettingsBean.VnextBean vnextBean = new V2rayConfig.OutboundBean.OutSettingsBean.VnextBean(serV2Add, serV2Port, usersBeans);

        if (config.getOutboundBean() != null
                && config.getOutboundBean().getSettings() != null
                && config.getOutboundBean().getSettings().getVnext() != null) {

            V2rayConfig.OutboundBean.OutSettingsBean.VnextBean vnext = config.getOutboundBean().getSettings().getVnext().get(0);
            vnextBean = vnext;

        } else {
            vnextBean.setAddress(serV2Add.trim());
            vnextBean.setPort(serV2Port);
            V2rayConfig.OutboundBean.OutSettingsBean.VnextBean.UsersBean user = vnextBean.getUsers().get(0);
            user.setId(encryption_type.trim());
        }

        // getOutboundBean and its settings must be non-null and hold a first server entry;
        // otherwise an exception reaches the caller's catch, which shows the server error toast.
        Objects.requireNonNull(config.getOutboundBean().getSettings()).getServers().get(0).setAddress(serV2Add.trim());
        Objects.requireNonNull(config.getOutboundBean().getSettings()).getServers().get(0).setPort(serV2Port);
        Objects.requireNonNull(config.getOutboundBean().getSettings()).getServers().get(0).setPassword(pwd);
        // The method is lowercased with a fixed locale so the result does not depend on device
        // language; for example "AES-256-GCM" becomes "aes-256-gcm".
        Objects.requireNonNull(config.getOutboundBean().getSettings()).getServers().get(0).setMethod(encryption_type.toLowerCase(Locale.US));

        String streamSecurity = "tcp";

        // Steam setting Section
        String headerType = "";
        String requestHost = "";
        String path = "";
        String security = "";
        String sni = "";

        // When stream settings exist, the transport is "tcp" with empty header, host, path and
        // security values. The string returned by populateTransportSettings is passed to
        // populateTlsSettings with an empty SNI. When the config has no stream settings, this step
        // is skipped.
        V2rayConfig.OutboundBean.StreamSettingsBean streamSettingsBean = config.getOutboundBean().getStreamSettings();
        if (streamSettingsBean != null) {
            String tlsSet = streamSettingsBean.populateTransportSettings(streamSecurity, headerType, "", requestHost, path,
                    "", path, security, "");
            streamSettingsBean.populateTlsSettings(sni, false, tlsSet);
        }

        // Saved under the same "SHADOWSOCKS" key as editGuid.
        MmkvManager.INSTANCE.encodeShadowSockServerConfig("SHADOWSOCKS", config);
        return true;
    }

    // SECTION END

    private void setLocation() {
        // Shows the selected server's flag in ivLocation as a circle, with ic_language as both the
        // placeholder and the error image.
        Log.wtf("-this","461 setLocation called");
        UserDefaults userDefaults = new UserDefaults(getApplicationContext());
        Server server;
        try {
            // A position of -1 or past the end throws here; the catch below then shows the default
            // icon.
            server = userDefaults.getServerList().get(userDefaults.getSelectedServerPosition());
            RequestOptions options = new RequestOptions();
            options.placeholder(getResources().getDrawable(R.mipmap.ic_language)).error(getResources().getDrawable(R.mipmap.ic_language));
            // The timeout is 60 * 1000 = 60000 ms.
            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load(server.getFlagImageUrl()).timeout(60 *      // 60 sec
                            1000).apply(RequestOptions.circleCropTransform())
                    .into(binding.ivLocation);
        } catch (Exception e) {
            Log.wtf("-this","470 ConnectAct Glide Exception : "+e.getMessage());
            e.printStackTrace();
            binding.ivLocation.setImageResource(R.mipmap.ic_language);
        }
    }

    /**
     * Layout click target; it opens the redeem screen and finishes this activity.
     */
    public void pinClicked(View view) {
        goToRedeem();
    }
    /**
     * Chooses the tunnel path: ShadowSocks only when isUseSsOnly is set and the tier value is 3;
     * every other case uses OpenConnect.
     */
    public void connectVPN() {
        UserDefaults userDefaults = new UserDefaults(this);
        Log.wtf("-this","isUseSsOnly : "+ userDefaults.isUseSsOnly());
            if (userDefaults.isUseSsOnly() && userDefaults.getIsFreeOrTrialOrPremium() == 3) {
                shadowShocksVPN();
            } else {
                OpenConnectVPN();
            }
    }
    /**
     * Layout toggle. When connected, it shows the animation and stops after a 1 s delay. The
     * OpenConnect stop is redrawn later by updateOpenConnectUI state 6, while the V2Ray branch
     * resets the flags itself. When not connected, it enters the connecting state and picks a
     * path.
     */
    public void connectVPN(View view){
        if(isConnected){
            binding.animationView.setVisibility(View.VISIBLE);
            binding.llTopView.setVisibility(View.INVISIBLE);
           // The no-argument Handler uses the calling thread's looper, which is the main thread
           // here, so setupView runs on the UI thread.
           new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    if (Application.isOpenConnect){
                        stopOpenConnect();
                    }else {
                        stopV2RayVPN();
                        isConnected = false;
                        isConnecting = false;
                        setupView();
                    }
                }
            }, 1000);
        }else {
            isConnecting = true;
            setupView();
            connectVPN();
        }
    }

    /**
     * With the "Auto" route prefix, the selection is first reset to the first server.
     * getServerInfo builds its request from the stored selected position.
     */
    public void connectVPNServer(){
        binding.animationView.setVisibility(View.VISIBLE);
        UserDefaults userDefaults = new UserDefaults(getApplicationContext());
        if (userDefaults.getRoutePrefix().equalsIgnoreCase("Auto")) {
            selectDefaultServer();
        }
        getServerInfo(userDefaults.getRoutePrefix(), userDefaults.getRoutePrefix());
    }

    /**
     * Runs after credentials are stored. It clamps the selection, refreshes the flag and starts
     * AnyConnect with the stored node. Any exception, for example from an empty list at get(0), is
     * only printed and leaves the screen in the connecting state.
     */
    private void connectWithVPNServer() {
        UserDefaults userDefaults = new UserDefaults(getApplicationContext());
        Server server;
        try {
            ArrayList<Server> serverList = userDefaults.getServerList();
            Server defaultDisplayServerFirstLocation = serverList.get(0);
            // A position past the end is reset to 0; for example position 5 with three servers
            // becomes 0. A position of -1 passes this check and throws at get(-1), which the catch
            // absorbs.
            if (serverList.size() > userDefaults.getSelectedServerPosition()) {
                server = serverList.get(userDefaults.getSelectedServerPosition());
            } else {
                userDefaults.setSelectedServerPosition(0);
                userDefaults.save();
            }
            setLocation();

            String vpnServer = userDefaults.getNodeIP();
            // The port becomes text for the "host:port" value; for example 443 becomes "443".
            String vpnPort = userDefaults.getNodePort() + "";
            if (!vpnServer.isEmpty()) {
                startAnyConnect(vpnServer, vpnPort);
            } else {
                Application.getInstance().showToast("Please select location");
                goToLocationPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * SUCCESS has three outcomes: a reset-session dialog, stored credentials followed by a connect
     * or a forced-route dialog, or a toast when username or password is missing. A break inside
     * this switch jumps to the flag reset at its end. Returning skips that reset.
     */
    private void getStandardVPNObserveViewModel(StandardVpnUserPassViewModel standardVpnViewModel) {
        standardVpnViewModel.getResponse().observe(this, apiResponse -> {
            if (apiResponse != null) {
                switch (apiResponse.status) {
                    case SUCCESS:
                        Response<ResponseBody> response = (Response<ResponseBody>) apiResponse.data;

                        Log.wtf("-this", "Get StandardVPNPas Response : " + response);
                        try {
                            if (response.body() != null) {
                                String res = response.body().string();

                                Log.wtf("-this", "Get StandardVPNPas openConnect response received");
                                JSONObject jsonObject = new JSONObject(res);
                                UserDefaults userDefaults = new UserDefaults(getApplicationContext());
                                // The reset branch needs resetSessionMessage as well; a missing
                                // key makes getString throw, and the catch shows the toast. If the
                                // flag is false and the message is empty, no dialog appears and
                                // the return keeps isConnecting set.
                                if (jsonObject.has("resetSessionAndStartOver")) {
                                    // user session ended
                                    Boolean resetMessageBool = jsonObject.getBoolean("resetSessionAndStartOver");
                                    String resetMessage = jsonObject.getString("resetSessionMessage");
                                    if (resetMessageBool || !resetMessage.isEmpty()) {
                                        final Dialog dialog = new Dialog(this);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        dialog.setCancelable(false);
                                        dialog.setCanceledOnTouchOutside(false);

                                        dialog.setContentView(R.layout.incomplete_dialog_layout);
                                        TextView tvMsg = dialog.findViewById(R.id.tv_message);
                                        if (resetMessage.equals("")) {
                                            tvMsg.setText("session ended, tapping ok will renew your session.");
                                        } else {
                                            tvMsg.setText(resetMessage);
                                        }

                                        AppCompatButton btOk = dialog.findViewById(R.id.ok_btn);
                                        // The dialog cannot be cancelled, so OK is the only way
                                        // out, and it returns the screen to the disconnected
                                        // state.
                                        btOk.setOnClickListener(v -> {
                                            dialog.dismiss();
                                            isConnecting = false;
                                            setupView();
                                        });
                                        dialog.show();
                                    }
                                } else {
                                    // nodeIP, nodePort and maxSessionTimeMilliSeconds are read
                                    // with getters that throw when a key is absent, so only
                                    // username and password are checked up front.
                                    if (jsonObject.has("username") && jsonObject.has("password")) {
                                        this.finResponseDelay = System.currentTimeMillis();
                                        Log.wtf("-time", "654 initResponseDelay :  " + this.initResponseDelay);
                                        Log.wtf("-time", "655 finResponseDelay :  " + this.finResponseDelay);
                                        // For example a request sent at 1000 with the reply at
                                        // 1350 stores a delay of 350 ms.
                                        long cmpDelay = this.finResponseDelay - this.initResponseDelay;
                                        Log.wtf("-time", "598 finResponseDelay : " + cmpDelay);
                                        userDefaults.setRequestDelay(cmpDelay);
                                        userDefaults.setUserName(jsonObject.getString("username"));
                                        userDefaults.setPassword(jsonObject.getString("password"));
                                        userDefaults.setMaxSessionTime("" + jsonObject.getInt("maxSessionTimeMilliSeconds"));
                                        userDefaults.setNodeIP(jsonObject.getString("nodeIP"));
                                        userDefaults.setNodePort(jsonObject.getInt("nodePort"));

                                        if (jsonObject.has("intPkAppLegSessionID")) {
                                            userDefaults.setIntPkAppLegSessionID(jsonObject.getInt("intPkAppLegSessionID"));
                                        }

                                        userDefaults.save();

                                        if (jsonObject.has("forceSelectFirstRoute")) {
                                            Boolean blnForceSelectFirstRoute = jsonObject.getBoolean("forceSelectFirstRoute");
                                            // On OK, the current server is added to the removal
                                            // list, the first server becomes the selection, the
                                            // flag is refreshed and the connecting state ends. No
                                            // connection is attempted.
                                            if (blnForceSelectFirstRoute) {
                                                final Dialog dialog = new Dialog(this);
                                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                dialog.setCancelable(false);
                                                dialog.setCanceledOnTouchOutside(false);
                                                dialog.setContentView(R.layout.incomplete_dialog_layout);
                                                TextView tv = dialog.findViewById(R.id.tv_message);
                                                tv.setText("Your selected server is under maintenance, routing you to a default server, or plz choose some other server");
                                                AppCompatButton btOk = dialog.findViewById(R.id.ok_btn);
                                                btOk.setOnClickListener(v -> {
                                                    dialog.dismiss();
                                                    setRemovalOfThisServerInfuture();
                                                    selectDefaultServer();
                                                    setLocation();
                                                    isConnecting = false;
                                                    setupView();
                                                });
                                                dialog.show();
                                            } else {
                                                // Current Selected is fine
                                                if (!userDefaults.getNodeIP().isEmpty()) {
                                                    connectWithVPNServer();
                                                } else {
                                                    // An empty node IP leaves the switch, so the shared
                                                    // reset below ends the connecting state.
                                                    break;
                                                }
                                            }
                                        } else {
                                            // No Such KEY is sent // Current Selected is fine
                                            if (userDefaults.getNodeIP().isEmpty()) {
                                                break;
                                            }
                                            connectWithVPNServer();
                                        }
                                    } else {
                                        // Proper Data is not received try again
                                        Application.getInstance().showToast("Server Error, Please Choose other server and try again!");
                                        isConnecting = false;
                                        setupView();
                                    }
                                }
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            Application.getInstance().showToast("Server Error, Please Choose other server and try again!");
                        }
                        break;
                    case ERROR:
                        // Only logs the error; the reset after the switch then ends the connecting
                        // state.
                        Log.wtf("-this", "Get StandardVPNPas Response : " + apiResponse.error.getMessage());
                        break;
                    default:
                        return;
                }
                // A null apiResponse skips this reset, unlike the ShadowSocks observer.
                isConnecting = false;
                setupView();
            }
        });
    }


    /**
     * Makes the first server in the list the selection and copies its list place number and
     * display string. An empty list throws at get(0).
     */
    private void selectDefaultServer() {
        Log.wtf("-this","568 selectDefaultServer");
        UserDefaults userDefaults = new UserDefaults(getApplicationContext());
        Server defaultDisplayServerFirstLocation = userDefaults.getServerList().get(0);
        userDefaults.setServerListPosition(defaultDisplayServerFirstLocation.getListPlaceNumber());
        userDefaults.setRoutePrefix(defaultDisplayServerFirstLocation.getDisplayString());
        userDefaults.setSelectedServerPosition(0);
        userDefaults.save();
    }

    /**
     * Three looks: connected (green top, green down and red up counters), connecting (animation
     * only), and disconnected (grey counters, with the top half and status bar chosen by tier).
     * The connecting state keeps the colours from the previous state. The window flags are set
     * again so setStatusBarColor takes effect.
     */
    private void setupView() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        UserDefaults userDefaults = new UserDefaults(getApplicationContext());
        if (isConnected) {
            Log.wtf("-this","459 isConnected");
            binding.llTopView.setVisibility(View.VISIBLE);
            binding.animationView.setVisibility(View.INVISIBLE);
            binding.llTopView.setImageResource(R.mipmap.connected_icon);
            binding.layoutTopHalfBg.setBackgroundResource(R.drawable.bg_green_half);

            binding.layoutDownBg.setBackgroundResource(R.drawable.bg_speed_green);
            binding.iconDown.setImageResource(R.mipmap.down_arrow);
            binding.tvDownText.setTextColor(ContextCompat.getColor(this, R.color.colorTextGreen));
            binding.tvDownVol.setTextColor(ContextCompat.getColor(this, R.color.colorTextGreen));

            binding.layoutUpBg.setBackgroundResource(R.drawable.bg_speed_red);
            binding.iconUp.setImageResource(R.mipmap.up_arrow);
            binding.tvUpText.setTextColor(ContextCompat.getColor(this, R.color.colorTextRed));
            binding.tvUpVol.setTextColor(ContextCompat.getColor(this, R.color.colorTextRed));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorBgGreen));
            }
        }else {
            if (isConnecting){
                Log.wtf("-this","364 IF isConnecting");
                binding.llTopView.setVisibility(View.INVISIBLE);
                binding.animationView.setVisibility(View.VISIBLE);
            }else {
                Log.wtf("-this","368 ELSE Disconnected");
                binding.llTopView.setVisibility(View.VISIBLE);
                binding.animationView.setVisibility(View.INVISIBLE);
                binding.llTopView.setImageResource(R.mipmap.disconnected_icon);
                binding.layoutTopHalfBg.setBackgroundResource(R.drawable.bg_grey_half);

                binding.layoutDownBg.setBackgroundResource(R.drawable.bg_speed_grey);
                binding.iconDown.setImageResource(R.mipmap.down_arrow_w);
                binding.tvDownText.setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
                binding.tvDownVol.setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));

                binding.layoutUpBg.setBackgroundResource(R.drawable.bg_speed_grey);
                binding.iconUp.setImageResource(R.mipmap.up_arrow_w);
                binding.tvUpText.setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));
                binding.tvUpVol.setTextColor(ContextCompat.getColor(this, R.color.colorTextLight));

                // Only tier value 1 gets the grey top; any other value gets the premium top and
                // status bar colour.
                if (userDefaults.getIsFreeOrTrialOrPremium() == 1) {//free
                    binding.layoutTopHalfBg.setBackgroundResource(R.drawable.bg_grey_half);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorBgGrey));
                    }
                } else {
                    binding.layoutTopHalfBg.setBackgroundResource(R.drawable.bg_premium_half);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorBgPremiumTop));
                    }
                }
            }

        }
    }

    /**
     * A second press within 2000 ms opens the home screen instead of finishing, so this activity
     * stays in the background. The delayed runnable clears the flag after the window ends.
     */
    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            return;
        }
        backPressedOnce = true;
        Toast.makeText(ConnectActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Layout click target; it opens the location page and finishes this activity.
     */
    public void selectLocation(View view) {
        goToLocationPage();
    }

    /**
     * Maps OpenConnect service states onto the screen; it is called on the UI thread from the
     * connector's onUpdate. States 1 to 4 fall through to the connecting look at the end, and
     * state 4 also sets the app-wide connecting flag. States 5 and 6 and any unknown code return
     * early.
     */
    private void updateOpenConnectUI() {
        if (this.mConn == null || this.mConn.service == null) {
            return;
        }
        String status;
        // Connection state codes reported by the OpenConnect service
        switch (this.mConn.service.getConnectionState()) {
            case 1:
                status = "Authenticating";
                Log.wtf("-VPN Status : ", status);
                break;
            case 2:
                status = "Authentication Failed";
                Log.wtf("-VPN Status : ", status);
                break;
            case 3:
                status = "Authenticated";
                Log.wtf("-VPN Status : ", status);
                break;
            case 4:
                Log.wtf("-VPN Status : ", "Connecting");
                Application.getInstance().isConnecting = true;
                break;
            case 5:
                status = "Connected";
                Log.wtf("-VPN Status : ", status);
                // The connected look and the foreground notification are applied once per
                // connection. Every later update in state 5 only rewrites the byte counters.
                if (!isConnected) {
                    isConnected = true;
                    isConnecting = false;
                    Application.getInstance().isConnecting = false;
                    this.mConn.service.displayForegroundNotification();
                    setupView();
                }

                try {
                    // The tx and rx deltas from the connector are formatted with SI units for the
                    // up and down labels.
                    String speedUP = OpenVpnService.humanReadableByteCountSI(this.mConn.deltaStats.txBytes);
                    String speedDW = OpenVpnService.humanReadableByteCountSI(this.mConn.deltaStats.rxBytes);

                    binding.tvUpVol.setText(speedUP);
                    binding.tvDownVol.setText(speedDW);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 6:
                status = "Disconnected";
                Log.wtf("-VPN Status : ", status);
                // For example, a tap on connect (isConnecting true), then state 4 (app-wide flag
                // true), then state 6 resets the screen here, and the check below shows the
                // failure toast.
                if ((isConnecting && Application.getInstance().isConnecting) || isConnected) {
                    isConnected = false;
                    isConnecting = false;
                    setupView();
                }
                isConnected = false;
                try {
                    binding.tvUpVol.setText(getResources().getString(R.string.demo_up_data_text));
                    binding.tvDownVol.setText(getResources().getString(R.string.demo_down_data_text));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The app-wide flag still being set means state 6 came during a connect attempt,
                // so the attempt is reported as failed and the flag is cleared.
                if (Application.getInstance().isConnecting) {
                    status = "Disconnected : isConnecting";
                    Log.wtf("-VPN Status : ", status);
                    Application.getInstance().isConnecting = false;
                    isConnecting = false;
                    binding.animationView.setVisibility(View.GONE);
                    setupView();
                    Application.getInstance().showToast("VPN Server Connection Failed, please try again later.");
                }
                return;
            default:
                return;
        }
        isConnected = false;
        isConnecting = true;
        setupView();
    }
    @Override
    protected void onResume() {
        Log.wtf("-this","186 Onresume called");
        super.onResume();
        if (!Application.isOpenConnect) {
            // On the V2Ray path, this observer only copies the running value into isConnected
            // without redrawing; the assignment inside the call keeps a reference for removal in
            // onPause.
            connectViewModel.isRunning().observe(this, resumeRunningObserver = aBoolean -> {
                isConnected = aBoolean;
            });
        } else {
            // On the OpenConnect path, a new connector is built on each resume. Its onUpdate
            // callback is moved to the UI thread because updateOpenConnectUI changes views.
            mConn = new VPNConnector(this, true) {
                @Override
                public void onUpdate(OpenVpnService service) {
                    runOnUiThread(() -> updateOpenConnectUI());
                }
            };
        }

        // The pin row is shown only for country id 17; it is made invisible rather than gone, so
        // it keeps its space in the layout.
        if (userDefaults.getIntPkCountryID() == 17) {
            binding.llPinView.setVisibility(View.VISIBLE);
        } else {
            binding.llPinView.setVisibility(View.INVISIBLE);
        }
        setupView();
    }
    /**
     * Builds the same device fields as startShadowSocks for the selected server, with the same
     * fallback to the first server, and starts the delay timer. Tier value 1 sends
     * getStandardUserpass and any other value sends getPremiumUserpass. The reply is handled in
     * getStandardVPNObserveViewModel.
     */
    private void getServerInfo(String vpnServer, String vpnPort) {
        UserDefaults userDefaults = new UserDefaults(getApplicationContext());
        ApiUtils apiUtils = new ApiUtils();
        ArrayList<Server> serverList = userDefaults.getServerList();
        Server server;
        if (userDefaults.getSelectedServerPosition() >= 0 && userDefaults.getSelectedServerPosition() < serverList.size()) {
            server = serverList.get(userDefaults.getSelectedServerPosition());
        } else {
            selectDefaultServer();
            server = serverList.get(0);
        }
        userDefaults.setServerListPosition(server.getListPlaceNumber());
        CommonRequestModel requestModel = new CommonRequestModel();
        requestModel.setRequestKey(userDefaults.getRequestKey());
        requestModel.setDeviceID(apiUtils.getDeviceID(getApplicationContext()));
        requestModel.setBrandName(getString(R.string.brandName).toLowerCase());
        requestModel.setDeviceType(apiUtils.getDeviceType());
        requestModel.setDevicePlatform(apiUtils.getDevicePlatform());
        requestModel.setDeviceVersion(apiUtils.getDeviceVersion());
        requestModel.setAppVersion(apiUtils.getAppVersion(getApplicationContext()));
        requestModel.setIntPkBrandsStatusID(userDefaults.getIntPkBrandsStatusID());
        requestModel.setVersionCode(apiUtils.getAppVersion(getApplicationContext()));
        requestModel.setBrandCode(apiUtils.getBrandCode());

        requestModel.setUserSelectedPoolObj(server);

        Log.wtf("-this","762 get Server Info called ");
        this.initResponseDelay = System.currentTimeMillis();
        Log.wtf("-time", "608 initResponseDelay : " + this.initResponseDelay);
        this.finResponseDelay = 0;

        if (userDefaults.getIsFreeOrTrialOrPremium() == 1){
            requestModel.setAction("getStandardUserpass");
        }else {
            requestModel.setAction("getPremiumUserpass");
        }

        standardVpnViewModel.getstandardVPNUserPass(requestModel);

    }


}
