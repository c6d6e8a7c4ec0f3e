/*
 * Runs the launch screen. It signs the device in to Firebase anonymously when no user exists, then
 * finds the API base URL: a stored value, an hourly proxy entry, or a Firestore document picked by
 * the build flavour. It then decides where to go. If a VPN session is already up, it opens
 * ConnectActivity at once; otherwise it calls the init API through GetInitViewModel and copies the
 * JSON reply into UserDefaults before opening ConnectActivity. UserDefaults is the shared state;
 * each method builds its own instance and calls save() after changing it. Failures in sign-in, the
 * Firestore read and the init call clear the base URL and proxy list and show a retry button that
 * restarts the chain.
 */
package app.metro.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.metro.Application;
import app.metro.ang.api.repository.AppRepository;
import app.metro.ang.viewmodel.SplashViewModel;
import app.metro.ang.viewmodel.ViewModelProviderFactory;
import app.metro.model.CommonRequestModel;
import app.metro.requestHandler.ApiUtils;
import app.metro.service.OpenVpnService;
import app.metro.service.TimerService;
import app.metro.viewModels.GetInitViewModel;
import app.metro.vpn.R;
import app.metro.vpn.databinding.ActivitySplashBinding;
import app.openconnect.core.VPNConnector;
import app.utils.StringChecker;
import app.utils.UserDefaults;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * <pre>
     * <b>
     *    binding	        View binding of this activity
     *
     *    initViewModel     Registered with ViewModelProvider, observed for the init API response
     *
     *    splashViewModel   Created through ViewModelProviderFactory, listens for VPN state broadcasts
     *
     *    mAuth             FirebaseAuth instance; the user is checked in onStart()
     * </b>
     *  </pre>
     */

    ActivitySplashBinding binding;
    /**
     * Root of the inflated layout; also used as the anchor view for every error Snackbar, so it
     * must be set before any async callback can fire.
     */
    View view;


    /**
     * Must be created in setupViewModels before getDetailFromInitAPI runs, because that method
     * calls getInit on it and the observer attached there handles the reply.
     */
    GetInitViewModel initViewModel;
    /**
     * Its isRunning LiveData decides, when OpenConnect is not in use, whether a VPN session
     * already exists and the init call can be skipped.
     */
    SplashViewModel splashViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * setContentView(view)
         * <p>
         * It uses "View Binding" to reference to the "xml" view of the layout like this "binding.tvRetry"
         * <p>
         * view = binding.getRoot()
         * This is how we get view form the binding(represents the whole xml file)
         */

        super.onCreate(savedInstanceState);

        // Inflation has to come before setContentView and before any access to binding fields such
        // as tvVersion, tvRetry and pbar further down.
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        setContentView(view);


        // setStatusBarColor on later lines only takes effect when the translucent-status flag is
        // cleared and the window draws system bar backgrounds, so these three steps work together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        // Kept in a field because onStart, the retry listener and signInAnonymously all read the
        // current user from it.
        mAuth = FirebaseAuth.getInstance();

        // Runs before any call that can reach getDetailFromInitAPI, so the init response observer
        // is in place before a request goes out.
        setupViewModels();


        /**
         * Reset the stored server settings when the app version changed
         */

        UserDefaults defaults = new UserDefaults(getApplicationContext());

        try
        {
            // Flag 0 asks only for basic package data; versionName feeds the on-screen label and
            // versionCode feeds the reset check below.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(),
                    0);
            String version = pInfo.versionName;
            binding.tvVersion.setText(version);
            int verCode = pInfo.versionCode;
            long versionCode = defaults.getVersionCode();
            // Example: stored code 41 and installed code 42 differ, so the base URL and proxy list
            // are emptied; getConfigs then sees an empty URL and fetches it again from Firestore
            // instead of using a value saved by the older build.
            if(verCode != versionCode){
                defaults.setBase_url("");
                defaults.setProxyArray("");
                defaults.setVersionCode(verCode);
                defaults.save();
            }
            Log.wtf("-this", "121 Version code  : "+verCode);

            // Stops any TimerService left running from an earlier session each time the splash
            // starts; stopping a service that is not running does nothing.
            Intent serviceIntent = new Intent(this, TimerService.class);
            stopService(serviceIntent);

        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            Log.wtf("-this", "121 Version code Exception  : "+e.getMessage());
        }

        // One proxy per hour of the day
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY is 0 to 23 and serves as the index, so the size check keeps get(hour) in
        // bounds. With 24 entries every hour maps to one; with 10 entries at hour 15 the stored
        // base URL is left unchanged.
        if(Application.getInstance().defaults.getProxyArrayList().size() > 0 &&
                Application.getInstance().defaults.getProxyArrayList().size() > hour){
            // Reads the list from the Application's defaults but writes the chosen URL through
            // this method's local instance, which it then saves.
            defaults.setBase_url(Application.getInstance().defaults.getProxyArrayList().get(hour));
            defaults.save();
        }


        // Older devices need an updated security provider
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP){
            // Runs only on devices below Lollipop, before any network request is made from this
            // screen.
            Application.getInstance().updateAndroidSecurityProvider(this);
        }

        /**
         * This block for retry button listener
         */
        //region retry
        binding.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows progress and hides the retry button so a second tap cannot start another
                // attempt while this one runs.
                binding.pbar.setVisibility(View.VISIBLE);
                binding.tvRetry.setVisibility(View.GONE);
                // With no user it restarts from sign-in; with a user it always goes back to
                // Firestore for the URL, skipping the stored-URL shortcut in getConfigs, since the
                // error paths have already emptied that value.
                if (mAuth.getCurrentUser() == null) {
                    signInAnonymously();
                } else {
                    getBaseURLFromFirebase();
                }
            }

        });
        //endregion

        /**
         * For creating and storing firebase device id
         */

        if(defaults.isFirstTime()){
            // isFirstTime is still true here on a first launch because onCreate runs before
            // onStart, which is where the flag is cleared once a user id is saved.
            long timestamp = System.currentTimeMillis();
            long unixTime = timestamp / 1000L;

            // The ID is built as text and parsed as a long: a random 0 to 30, the millisecond
            // timestamp, then a random 40 to 70. Example: 7, 1000000000000 and 52 join to
            // 7100000000000052, which is at most 17 digits and fits in a long.
            defaults.setFirebaseDeviceID(Long.valueOf("" + new Random().nextInt(31) + timestamp
                    + (new Random().nextInt(31) + 40)));
            // Install time is stored in whole seconds: 1000000000000 ms divided by 1000 gives
            // 1000000000.
            defaults.setInstallUnixTime(unixTime);
            defaults.save();
        }

        //region Firebase

        getFirebaseToken();

        //endregion Firebase
    }


    /**
     * Registers the init response observer first, then builds SplashViewModel through a factory
     * that is given the Application and a new AppRepository, and starts its broadcast listener.
     * onDestroy and goToConnectActivity stop that listener.
     */
    public void setupViewModels()
    {

        // A plain ViewModelProvider keyed to this activity, so the same GetInitViewModel and its
        // observer survive a configuration change.
        initViewModel = new ViewModelProvider(this).get(GetInitViewModel.class);
        getInitObserveViewModel(initViewModel);

        AppRepository appRepository = new AppRepository();
        ViewModelProviderFactory factory = new ViewModelProviderFactory(getApplication(), appRepository);
        splashViewModel = new ViewModelProvider(this, factory)
                .get(SplashViewModel.class);

        // Listening starts here, so isRunning can report the VPN state by the time setConnector
        // observes it.
        splashViewModel.startListenBroadcast();

    }
    /**
     * Firebase auth entry point, set in onCreate before onStart first reads it.
     */
    private FirebaseAuth mAuth;

    @Override
    public void onStart() {
        // Each time the activity starts it either signs in anonymously, which then calls
        // getConfigs, or calls getConfigs directly, so the routing chain below always begins from
        // here.
        super.onStart();
        // Check if user is signed in (non-null)
        FirebaseUser currentUser = mAuth.getCurrentUser();
        if(currentUser == null){

            Log.wtf("-this", "Null User");
            signInAnonymously();
        }else{

            //region Pref

            getConfigs();
            // After getConfigs starts, the user id is stored and the first-launch flag is cleared,
            // but only when the id is not empty.
            UserDefaults defaults = new UserDefaults(getApplicationContext());
            if(!StringChecker.isEmpty(currentUser.getUid())){
                defaults.setFirebaseAuthUId(currentUser.getUid());

                defaults.save();
                // Clearing the flag here stops onCreate from generating a new device ID on later
                // launches.
                if(defaults.isFirstTime()){
                    defaults.setFirstTime(false);
                    defaults.save();
                }
            }

            //endregion Pref

        }
    }

    @Override
    protected void onDestroy() {


        // Stops the broadcast listener started in setupViewModels so the view model no longer
        // receives VPN state updates after this activity ends.
        if (splashViewModel != null)
        {
            splashViewModel.stopListenBroadcast();
        }

        super.onDestroy();
    }

    /**
     * Only created in the OpenConnect branch of setConnector; it stays null otherwise, which is
     * why onPause checks it.
     */
    private VPNConnector mConn;

    /**
     * Chooses how to detect a live VPN session. Without OpenConnect it watches
     * splashViewModel.isRunning. With it, it binds a VPNConnector and reads the service state.
     * Either way a live session leads to goToConnectActivity and anything else leads to the init
     * API call.
     */
    private void setConnector() {

        if(!Application.isOpenConnect) {
            // The observer is tied to this activity's lifecycle, so it stops firing once the
            // activity is destroyed; it may fire again whenever isRunning changes while the
            // activity is alive.
            splashViewModel.isRunning().observe(this, isRunning -> {
                if (isRunning) {

                    // The session found here belongs to the non-OpenConnect path, so the flag is
                    // kept false and listening stops before leaving the screen.
                    Application.isOpenConnect = false;
                    splashViewModel.stopListenBroadcast();
                    goToConnectActivity();

                } else {

                    getDetailFromInitAPI();
                }
            });
        }else{
            // The true argument and the onUpdate callback come from VPNConnector; onUpdate is
            // given the bound OpenVpnService whose state is checked.
            mConn = new VPNConnector(this, true) {

                @Override
                public void onUpdate(final OpenVpnService service) {

                    // Waits 500 ms on the current thread's Looper before reading the connection
                    // state, then routes on the single value 5.
                    new Handler().postDelayed(() -> {

                        // Only state 5 counts as connected here; every other state falls through
                        // to the init API call.
                        if(service.getConnectionState() == 5){

                            Application.isOpenConnect = true;
                            goToConnectActivity();
                        }else{
                            getDetailFromInitAPI();
                        }

                    }, 500);
                }
            };
        }
    }
    @Override
    protected void onPause() {

        // Closes any dialog the connector shows and unbinds from the VPN service whenever the
        // activity pauses.
        if (mConn != null) {
            mConn.stopActiveDialog();
            mConn.unbind();
        }

        super.onPause();
    }

    /**
     * Uses a stored base URL if there is one and goes straight to setConnector; an empty URL
     * forces a Firestore read first.
     */
    private void getConfigs() {
        Log.wtf("-this", "getConfigs called");
        // The returned Firestore instance is not kept; getBaseURLFromFirebase fetches it again
        // when it is needed.
        FirebaseFirestore.getInstance();
        UserDefaults defaults = new UserDefaults(getApplicationContext());

        Log.wtf("-this", "742 getConfigs called : "+defaults.getBase_url());
        if(StringChecker.isEmpty(defaults.getBase_url())){
            getBaseURLFromFirebase();
        }else{
            setConnector();
        }
    }

    /**
     * Reads one Firestore document whose id is the build's flavour string, saves its base_url and
     * requestKey fields, then continues with setConnector. A missing document or a failed read
     * empties the URL and shows the retry button instead.
     */
    private void getBaseURLFromFirebase(){
        Log.wtf("-this", "751 getBaseURLFromFirebase called");
        FirebaseFirestore db = FirebaseFirestore.getInstance();

        UserDefaults defaults = new UserDefaults(getApplicationContext());

        DocumentReference docRef = db.collection("vezcoreAPI").document(getString(R.string.flavour));

        // The listener is not tied to the activity, so it can run after the activity has finished.
        docRef.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        Log.wtf("-this", "DocumentSnapshot base_url: " + document.getString("base_url"));
                        String base_server_url = document.getString("base_url");
                        String request_key = document.getString("requestKey");


                        // requestKey is stored here so getDetailFromInitAPI can send it with the
                        // init request.
                        defaults.setRequestKey(request_key);
                        defaults.setBase_url(base_server_url);
                        defaults.save();
                        // Routing starts only after save(), so getDetailFromInitAPI reads the new
                        // request key.
                        setConnector();

                    } else {
                        Log.wtf("-this", "No such document");
                        // Emptying the URL also clears the proxy list, so the next attempt goes
                        // back to Firestore.
                        emptyBaseURL();
                        Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT).show();
                    }
                } else {
                    Log.wtf("-this", "get failed with ", task.getException());
                    emptyBaseURL();
                    Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Single exit from the splash screen: it opens ConnectActivity, stops the broadcast listener
     * and finishes, so Back from ConnectActivity does not return here.
     */
    void goToConnectActivity() {

        Intent intent = new Intent(SplashActivity.this, ConnectActivity.class);
        // Reuse a running ConnectActivity and clear the activities above it
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        if (splashViewModel != null)
        {
            splashViewModel.stopListenBroadcast();
        }

        // finish() comes after startActivity so the next screen is already queued when this one
        // closes.
        this.finish();
    }

    private TextView errorText;
    /**
     * Shared failure handler: emptying base_url and proxyArray makes getConfigs refetch from
     * Firestore, and swapping the progress bar for the retry button hands control back to the
     * user.
     */
    private void emptyBaseURL() {

        UserDefaults defaults = new UserDefaults(getApplicationContext());
        defaults.setBase_url("");
        defaults.setProxyArray("");
        defaults.save();

        binding.pbar.setVisibility(View.GONE);
        binding.tvRetry.setVisibility(View.VISIBLE);
    }

    private void getInitObserveViewModel( GetInitViewModel getInitViewModel ) {
        // Observes for the activity's lifetime. A 200 reply with a body is parsed into
        // UserDefaults and leads to ConnectActivity; any other outcome leads to emptyBaseURL and a
        // Snackbar.
        getInitViewModel.getResponse().observe(this, response -> {

            if(response != null) {
                switch (response.status) {
                    case SUCCESS:
                        Log.wtf("-this", "Get Init Response : " + response.data);
                        // response.data is cast to a Retrofit Response, so getInit must deliver
                        // that type for SUCCESS; the HTTP code is read from it twice.
                        Log.wtf("-this", "Get Init Response Code : " + ((Response) response.data).code());
                        if (((Response) response.data).code() == 200) {

                            Response<ResponseBody> responseBodyResponse = (Response<ResponseBody>) response.data;
                            try {
                                // A 200 reply with a null body ends the handler with nothing
                                // saved, no navigation and no retry button.
                                if(responseBodyResponse.body() != null){
                                    // string() reads the whole body, which can be read only once;
                                    // it can throw IOException, which the catch below handles.
                                    String result = responseBodyResponse.body().string();

                                    // The raw body is logged only in the development flavour.
                                    if(getString(R.string.flavour).equalsIgnoreCase("development"))
                                        Log.wtf("-this", "Get init response body: " + result);

                                    JSONObject Jobject = new JSONObject(result);

                                    UserDefaults defaults = new UserDefaults(getApplicationContext());
                                    // Set to false on every successful init, whatever the reply
                                    // contains.
                                    defaults.setIsFullScreenFirstTimeShouldShow(false);
                                    if(Jobject.has("intPkBrandsStatusID")){
                                         defaults.setIntPkBrandsStatusID(Jobject.getInt("intPkBrandsStatusID"));
                                     }

                                    // Compares the stored copy of the pool list with the new
                                    // initPoolsArray. A change resets the server-removal
                                    // selection; an identical list sets the removal flag; an empty
                                    // stored copy changes neither. getJSONArray throws when
                                    // initPoolsArray is absent, which sends the reply to the error
                                    // path.
                                    if(!defaults.getServerListForCheck().isEmpty() && !defaults.getServerListForCheck().equalsIgnoreCase(Jobject.getJSONArray("initPoolsArray").toString())){
                                        defaults.setSelectedServerPositionForRemove(null);
                                        defaults.setRemovalOfServer(false);
                                    }

                                    if(!defaults.getServerListForCheck().isEmpty() && defaults.getServerListForCheck().equalsIgnoreCase(Jobject.getJSONArray("initPoolsArray").toString())){
                                        defaults.setRemovalOfServer(true);
                                    }

                                    // The new pool list is saved after both comparisons, so they
                                    // compare against the previous copy.
                                    defaults.setServerList(Jobject.getJSONArray("initPoolsArray").toString());

                                     if(Jobject.has("userObj")){
                                         defaults.setUserObj(Jobject.getString("userObj"));
                                     }
                                     if(Jobject.has("expiryDate")){
                                         defaults.setExpiryDate(Jobject.getString("expiryDate"));
                                     }
                                     if(Jobject.has("isEligibleForTrial")){
                                         defaults.setEligibleForTrial(Jobject.getBoolean("isEligibleForTrial"));
                                     }
                                    if(Jobject.has("displayMainScreenBannerAdd")){
                                        defaults.setDisplayMainScreenBannerAdd(Jobject.getBoolean("displayMainScreenBannerAdd"));
                                    }

                                    if(Jobject.has("displayFullScreenAddOnStartup")){
                                        defaults.setDisplayFullScreenAddOnStartup(Jobject.getBoolean("displayFullScreenAddOnStartup"));
                                    }

                                    if(Jobject.has("displayFullScreenAddOnDisconnect")){
                                        defaults.setDisplayFullScreenAddOnDisconnect(Jobject.getBoolean("displayFullScreenAddOnDisconnect"));
                                    }

                                    if(Jobject.has("startupFullScreenAdType")){
                                        defaults.setStartupFullScreenAdType(Jobject.getInt("startupFullScreenAdType"));
                                    }

                                    if(Jobject.has("disconnectFullScreenAdType")){
                                        defaults.setDisconnectFullScreenAdType(Jobject.getInt("disconnectFullScreenAdType"));
                                    }

                                    // The SKU is kept only when isFreeOrTrialOrPremium is 3 and
                                    // purchaseObj has a productID; every other combination,
                                    // including a missing key, stores an empty SKU.
                                    if(Jobject.has("isFreeOrTrialOrPremium")){
                                        int isFreeOrTrialOrPremium = Jobject.getInt("isFreeOrTrialOrPremium");
                                        defaults.setIsFreeOrTrialOrPremium(isFreeOrTrialOrPremium);
                                        if (isFreeOrTrialOrPremium == 3) {
                                            if (Jobject.has("purchaseObj")) {
                                                JSONObject product = (JSONObject) Jobject.get("purchaseObj");
                                                if (product.has("productID")) {
                                                    String  sku = product.getString("productID");
                                                    defaults.setSku(sku);
                                                    Log.wtf("-this", " init SKU : " + sku);
                                                }else{
                                                    defaults.setSku("");
                                                }
                                            }else {
                                                defaults.setSku("");
                                            }
                                        }else{
                                            defaults.setSku("");
                                        }
                                    }else{
                                        defaults.setSku("");
                                    }

                                    if(Jobject.has("displayMenuScreenBannerAd")){
                                        defaults.setDisplayMenuScreenBannerAd(Jobject.getBoolean("displayMenuScreenBannerAd"));
                                    }

                                    if(Jobject.has("displayOnTapMyAccountInterstitialAd")){
                                        defaults.setDisplayOnTapMyAccountInterstitialAd(Jobject.getBoolean("displayOnTapMyAccountInterstitialAd"));
                                    }

                                    if(Jobject.has("displayOnTapFaqsInterstitialAd")){
                                        defaults.setDisplayOnTapFaqsInterstitialAd(Jobject.getBoolean("displayOnTapFaqsInterstitialAd"));
                                    }

                                    if(Jobject.has("displayOnTapSpeedtestInterstitialAd")){
                                        defaults.setDisplayOnTapSpeedtestInterstitialAd(Jobject.getBoolean("displayOnTapSpeedtestInterstitialAd"));
                                    }

                                    if(Jobject.has("displayOnTapShareWithFriendsInterstitialAd")){
                                        defaults.setDisplayOnTapShareWithFriendsInterstitialAd(Jobject.getBoolean("displayOnTapShareWithFriendsInterstitialAd"));
                                    }

                                    if(Jobject.has("displayOnTapSplitTunnelInterstitialAd")){
                                        defaults.setDisplayOnTapSplitTunnelInterstitialAd(Jobject.getBoolean("displayOnTapSplitTunnelInterstitialAd"));
                                    }

                                    if(Jobject.has("displayInfoScreenBannerAdd")){
                                        defaults.setDisplayInfoScreenBannerAdd(Jobject.getBoolean("displayInfoScreenBannerAdd"));
                                    }

                                    if(Jobject.has("displayBuyPremiumScreenBannerAdd")){
                                        defaults.setDisplayBuyPremiumScreenBannerAdd(Jobject.getBoolean("displayBuyPremiumScreenBannerAdd"));
                                    }

                                    if(Jobject.has("displayFullScreenAdd")){
                                        defaults.setDisplayFullScreenAdd(Jobject.getBoolean("displayFullScreenAdd"));
                                    }

                                    if(Jobject.has("disconnectVpnSessionOnIncompleteAdd")){
                                        defaults.setDisconnectVpnSessionOnIncompleteAdd(Jobject.getBoolean("disconnectVpnSessionOnIncompleteAdd"));
                                    }

                                    if(Jobject.has("intPkDeviceID")){
                                        // The integer device id is stored as a string, for example
                                        // 512 becomes "512".
                                        defaults.setIntPkDeviceID(Jobject.getInt("intPkDeviceID")+"");
                                    }

                                    if(Jobject.has("displayPinScreen")){
                                        defaults.setDisplayPinScreen(Jobject.getBoolean("displayPinScreen"));
                                    }

                                    if(Jobject.has("displayShareScreen")){
                                        defaults.setDisplayShareScreen(Jobject.getBoolean("displayShareScreen"));
                                    }

                                    if(Jobject.has("displaySpeedtestScreen")){
                                        defaults.setDisplaySpeedtestScreen(Jobject.getBoolean("displaySpeedtestScreen"));
                                    }

                                    if(Jobject.has("displayPinScreenBannerAd")){
                                        defaults.setDisplayPinScreenBannerAd(Jobject.getBoolean("displayPinScreenBannerAd"));
                                    }

                                    if(Jobject.has("displayShareScreenBannerAd")){
                                        defaults.setDisplayShareScreenBannerAd(Jobject.getBoolean("displayShareScreenBannerAd"));
                                    }

                                    if(Jobject.has("displaySpeedtestScreenBannerAd")){
                                        defaults.setDisplaySpeedtestScreenBannerAd(Jobject.getBoolean("displaySpeedtestScreenBannerAd"));
                                    }

                                    if(Jobject.has("tapDelayOfPinScreenButtonMillis")){
                                        defaults.setTapDelayOfPinScreenButtonMillis(Jobject.getInt("tapDelayOfPinScreenButtonMillis"));
                                    }

                                    if(Jobject.has("tapDelayOfShareScreenButtonMillis")){
                                        defaults.setTapDelayOfShareScreenButtonMillis(Jobject.getInt("tapDelayOfShareScreenButtonMillis"));
                                    }

                                    if(Jobject.has("tapDelayOfSpeedtestScreenButtonMillis")){
                                        defaults.setTapDelayOfSpeedtestScreenButtonMillis(Jobject.getInt("tapDelayOfSpeedtestScreenButtonMillis"));
                                    }

                                    if(Jobject.has("speedTestScreenBrowserUrl")){
                                        defaults.setSpeedTestScreenBrowserUrl(Jobject.getString("speedTestScreenBrowserUrl"));
                                    }


                                    if(Jobject.has("displayRewardAdScreen")){
                                        defaults.setDisplayRewardAdScreen(Jobject.getBoolean("displayRewardAdScreen"));
                                    }

                                    if(Jobject.has("enforceToCompleteRewardAd")){
                                        defaults.setEnforceToCompleteRewardAd(Jobject.getBoolean("enforceToCompleteRewardAd"));
                                    }

                                    if(Jobject.has("displayFullScreenAdOnCountrySelect")){
                                        defaults.setDisplayFullScreenAdOnCountrySelect(Jobject.getBoolean("displayFullScreenAdOnCountrySelect"));
                                    }

                                    if(Jobject.has("displayFullScreenAdOnConnect")){
                                        defaults.setDisplayFullScreenAdOnConnect(Jobject.getBoolean("displayFullScreenAdOnConnect"));
                                    }

                                    if(Jobject.has("displayFullScreenAdOnReOpen")){
                                        defaults.setDisplayFullScreenAdOnReOpen(Jobject.getBoolean("displayFullScreenAdOnReOpen"));
                                    }

                                    if(Jobject.has("connectFullScreenAdType")){
                                        defaults.setConnectFullScreenAdType(Jobject.getInt("connectFullScreenAdType"));
                                    }


                                    // A value inside splitTunnelPolicy is written later and so
                                    // replaces this top-level value when both exist.
                                    if(Jobject.has("displaySplitTunnelButton")){
                                        defaults.setDisplaySplitTunnelButton(Jobject.getBoolean("displaySplitTunnelButton"));
                                    }

                                    if(Jobject.has("displayFaqsScreenBannerAd")){
                                        defaults.setDisplayFaqsScreenBannerAd(Jobject.getBoolean("displayFaqsScreenBannerAd"));
                                    }

                                    if (Jobject.has("splitTunnelPolicy")) {
                                        // Each policy field is copied only when present; the three
                                        // app lists are stored as JSON array text.
                                        JSONObject splitTunnelPolicy = (JSONObject) Jobject.get("splitTunnelPolicy");

                                        if (splitTunnelPolicy.has("allowToChangeSplitTunnelSettings")) {
                                            defaults.setAllowToChangeSplitTunnelSettings(splitTunnelPolicy.getBoolean("allowToChangeSplitTunnelSettings"));
                                        }

                                        if (splitTunnelPolicy.has("enforceSplitTunnelPolicy")) {
                                            defaults.setEnforceSplitTunnelPolicy(splitTunnelPolicy.getBoolean("enforceSplitTunnelPolicy"));
                                        }

                                        if(splitTunnelPolicy.has("allowAllAppsInSplitTunnelExcept")){
                                            defaults.setAllowAllAppsInSplitTunnelExcept(splitTunnelPolicy.getJSONArray("allowAllAppsInSplitTunnelExcept").toString());
                                        }

                                        if(splitTunnelPolicy.has("disallowAllAppsInSplitTunnelExcept")){
                                            defaults.setDisallowAllAppsInSplitTunnelExcept(splitTunnelPolicy.getJSONArray("disallowAllAppsInSplitTunnelExcept").toString());
                                        }

                                        if(splitTunnelPolicy.has("blackListedApps")){
                                            defaults.setBlackListedApps(splitTunnelPolicy.getJSONArray("blackListedApps").toString());
                                        }

                                        if(splitTunnelPolicy.has("displaySplitTunnelButton")){
                                            defaults.setDisplaySplitTunnelButton(splitTunnelPolicy.getBoolean("displaySplitTunnelButton"));
                                        }

                                        if(splitTunnelPolicy.has("keepAliveApiCallDelayMS")){
                                            // A policy value here is always overwritten further
                                            // down, either by a top-level keepAliveApiCallDelayMS
                                            // or by the 4500 default.
                                            defaults.setKeepAliveApiCallDelayMS(splitTunnelPolicy.getInt("keepAliveApiCallDelayMS"));
                                        }

                                    }

                                    // The proxy list is stored, then the entry for the current
                                    // hour is taken from the Application's defaults list under the
                                    // same bounds rule as in onCreate; the base URL is written to
                                    // disk only by the save() below.
                                    if (Jobject.has("proxyArray")) {
                                        defaults.setProxyArray(Jobject.getJSONArray("proxyArray").toString());
                                        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                                        if(Application.getInstance().defaults.getProxyArrayList().size() > 0 &&
                                                Application.getInstance().defaults.getProxyArrayList().size() > hour){
                                            defaults.setBase_url(Application.getInstance().defaults.getProxyArrayList().get(hour));
                                        }
                                    }

                                    // The top-level value wins; without it 4500 is stored.
                                    // Example: policy gives 3000 and top level has nothing, so
                                    // 4500 is saved.
                                    if(Jobject.has("keepAliveApiCallDelayMS")){
                                        defaults.setKeepAliveApiCallDelayMS(Jobject.getInt("keepAliveApiCallDelayMS"));
                                    }else{
                                        defaults.setKeepAliveApiCallDelayMS(4500);
                                    }

                                    if(Jobject.has("userRequestSourceIPv4")){
                                        defaults.setUserRequestSourceIPv4(Jobject.getString("userRequestSourceIPv4"));
                                    }

                                    if(Jobject.has("useSsOnly")){
                                        defaults.setUseSsOnly(Jobject.getBoolean("useSsOnly"));
                                    }

                                    if(Jobject.has("displayInfoStringBottom")){
                                        defaults.setDisplayInfoStringBottom(Jobject.getString("displayInfoStringBottom"));
                                    }

                                    if(Jobject.has("intPkCountryID")){
                                        defaults.setIntPkCountryID(Jobject.getInt("intPkCountryID"));
                                    }

                                    // A single save() after all setters writes the whole reply at
                                    // once, just before leaving for ConnectActivity.
                                    defaults.save();
                                    goToConnectActivity();

                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                                Log.wtf("-this", "650 Exception "+e.getMessage());
                                new android.os.Handler(Looper.getMainLooper()).post (new Runnable () {
                                    @Override
                                    public void run () {
                                        Log.wtf("-this", " 302 Splash UI threadI am the UI thread");
                                        emptyBaseURL();
                                        Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }else{
                            new android.os.Handler(Looper.getMainLooper()).post (new Runnable () {
                                @Override
                                public void run () {
                                    Log.wtf("-this", " 302 Splash UI threadI am the UI thread");
                                    emptyBaseURL();
                                    Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT).show();
                                }
                            });
                        }
                        break;
                    case ERROR:
                        // Logs the error's message, then shows the retry UI on the main thread.
                        Log.wtf("-this", "663 Get Init Response : " + response.error.getMessage());
                        new android.os.Handler(Looper.getMainLooper()).post (new Runnable () {
                            @Override
                            public void run () {
                                Log.wtf("-this", " 673 Splash UI threadI am the UI thread");
                                emptyBaseURL();
                                Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT).show();
                            }
                        });
                }
            }else{
                Log.wtf("-this", "675 Exception ");
                new android.os.Handler(Looper.getMainLooper()).post (new Runnable () {
                    @Override
                    public void run () {
                        Log.wtf("-this", " 685 Splash UI threadI am the UI thread");
                        emptyBaseURL();
                        Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT).show();
                    }
                });
            }

        });

    }

    /**
     * Builds the init request from stored values and device data, shows the progress bar and hands
     * the request to GetInitViewModel; the reply arrives through the observer set up in
     * getInitObserveViewModel.
     */
    private void getDetailFromInitAPI(){

        Log.wtf("-this", "260 Splash getDetailFromInitAPI called");
        UserDefaults defaults = new UserDefaults(getApplicationContext());
        ApiUtils apiUtils = new ApiUtils();


        CommonRequestModel commonRequestModel = new CommonRequestModel();
        commonRequestModel.setAction("ttinit");
        // The request key is the one saved from Firestore in getBaseURLFromFirebase.
        commonRequestModel.setRequestKey(defaults.getRequestKey());
        commonRequestModel.setDeviceID(apiUtils.getDeviceID(getApplicationContext()));
        // The brand name resource is lowercased before sending.
        commonRequestModel.setBrandName(getString(R.string.brandName).toLowerCase());
        commonRequestModel.setDeviceType(apiUtils.getDeviceType());
        commonRequestModel.setDevicePlatform(apiUtils.getDevicePlatform());
        commonRequestModel.setDeviceVersion(apiUtils.getDeviceVersion());
        commonRequestModel.setAppVersion(apiUtils.getAppVersion(getApplicationContext()));
        commonRequestModel.setIntPkBrandsStatusID(defaults.getIntPkBrandsStatusID());
        commonRequestModel.setVersionCode(apiUtils.getAppVersion(getApplicationContext()));
        commonRequestModel.setBrandCode(apiUtils.getBrandCode());

        binding.pbar.setVisibility(View.VISIBLE);
        initViewModel.getInit(commonRequestModel);
    }

    /**
     * Fetches the messaging token and stores it only when none is saved yet, so a token that
     * changes later is not replaced here; a failed fetch is ignored without retry.
     */
    private void getFirebaseToken(){
        Log.wtf("-this", "610 getFirebaseToken called ");
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {

                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();

                        UserDefaults defaults = new UserDefaults(getApplicationContext());

                        if(StringChecker.isEmpty(defaults.getFirebaseToken())){
                            defaults.setFirebaseToken(token);
                            defaults.save();
                        }

                        Log.wtf("-this", "FCM Token: "+token);

                    }
                });
    }

    /**
     * Creates an anonymous Firebase user. On success it saves the uid, clears the first-launch
     * flag and calls getConfigs; on failure it shows the retry UI.
     */
    private void signInAnonymously() {
        mAuth.signInAnonymously()
                .addOnCompleteListener(SplashActivity.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Signed in: store the user id and load the configuration

                            FirebaseUser currentUser = mAuth.getCurrentUser();
                            UserDefaults defaults = new UserDefaults(getApplicationContext());
                            // The uid is saved only when it is not empty, the same rule onStart
                            // applies.
                            if(!StringChecker.isEmpty(currentUser.getUid())){
                                defaults.setFirebaseAuthUId(currentUser.getUid());
                                defaults.save();
                                if(defaults.isFirstTime()){
                                    defaults.setFirstTime(false);
                                    defaults.save();
                                }
                            }
                            // getConfigs runs even when the uid is empty, so routing continues
                            // after any successful sign-in.
                            getConfigs();
                        } else {
                            Log.wtf("-this", "signInAnonymously:failure", task.getException());
                            emptyBaseURL();
                            Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
