/*
 * Lets the user type a coupon code, redeem it with the server, and then refresh the locally stored
 * account and app settings. proceedCoupon hands the code to getTTRechargeAPI, which sends a
 * "ttRecharge" request through a view model; the LiveData observer reads the JSON "success" flag
 * and, when it is true, getDetailFromInitAPI sends a "ttinit" request. A 200 init reply goes to
 * savePrefFromDataReceivedFromInitAPI, which copies its keys into UserDefaults, saves them and
 * shows the result dialog. Both view models must be created and observed in onCreate before any
 * request is sent, since results arrive only through those observers. Back navigation and the
 * dialog's OK button both lead to ConnectActivity.
 */
package app.metro.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.metro.Application;
import app.metro.model.CommonRequestModel;
import app.metro.networks.ApiResponse;
import app.metro.requestHandler.ApiUtils;
import app.metro.viewModels.GetInitViewModel;
import app.metro.viewModels.GetTTReachargeViewModel;
import app.metro.vpn.R;
import app.metro.vpn.databinding.ActivityRedeemBinding;
import app.utils.UserDefaults;

import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class RedeemActivity extends AppCompatActivity {

    /**
     * Root view of the inflated layout, set in onCreate. Every Snackbar in this class uses it as
     * its anchor, so it is null before onCreate runs.
     */
    private View view;

    /**
     * Created in setupViewModels. Its response LiveData drives getTTRechargeObserveViewModel.
     */
    GetTTReachargeViewModel ttRechargeViewModel;
    /**
     * Created in setupViewModels. It is only asked for data after a recharge reports success.
     */
    GetInitViewModel initViewModel;
    /**
     * Set in onCreate. layoutProgress is the busy overlay and etCoupon is the code field.
     */
    private ActivityRedeemBinding binding;


    /**
     * Builds the "ttinit" request from the same device and brand fields as getTTRechargeAPI,
     * without a pin code. Nothing is returned: the reply comes back through initViewModel's
     * LiveData to getInitObserveViewModel.
     */
    private void getDetailFromInitAPI() {
        Log.wtf("-this", "260 Splash getDetailFromInitAPI called");

        UserDefaults defaults = new UserDefaults(getApplicationContext());
        ApiUtils apiUtils = new ApiUtils();

        CommonRequestModel commonRequestModel = new CommonRequestModel();
        commonRequestModel.setAction("ttinit");
        commonRequestModel.setRequestKey(defaults.getRequestKey());
        commonRequestModel.setDeviceID(apiUtils.getDeviceID(getApplicationContext()));

        // The brand name resource is lowercased before sending, so "Metro" is sent as "metro".
        commonRequestModel.setBrandName(getString(R.string.brandName).toLowerCase());
        commonRequestModel.setDeviceType(apiUtils.getDeviceType());
        commonRequestModel.setDevicePlatform(apiUtils.getDevicePlatform());
        commonRequestModel.setDeviceVersion(apiUtils.getDeviceVersion());
        commonRequestModel.setAppVersion(apiUtils.getAppVersion(getApplicationContext()));
        commonRequestModel.setIntPkBrandsStatusID(defaults.getIntPkBrandsStatusID());
        // versionCode gets the same getAppVersion value as appVersion.
        commonRequestModel.setVersionCode(apiUtils.getAppVersion(getApplicationContext()));
        commonRequestModel.setBrandCode(apiUtils.getBrandCode());
        initViewModel.getInit(commonRequestModel);
    }

    /**
     * Registers the init observer with this activity as lifecycle owner. A non-200 SUCCESS shows a
     * Snackbar, a 200 stores the settings, and an ERROR or null response still shows the dialog
     * with couponStatus true, because the recharge step has already succeeded by then.
     */
    private void getInitObserveViewModel(GetInitViewModel getInit) {
        getInit.getResponse().observe(this, apiResponse -> {
            if (apiResponse != null) {
                switch (apiResponse.status) {
                    case SUCCESS:
                        Log.wtf("-this", "Get Init Response : " + apiResponse.data);
                        // Unchecked cast: the view model's data is treated as a Retrofit Response
                        // of a raw body.
                        Response<ResponseBody> responseBody = (Response<ResponseBody>) apiResponse.data;
                        Log.wtf("-this", "Get Init Response Code : " + responseBody.code());
                        // Any status other than 200 is treated as a failure, including other 2xx
                        // codes. The progress overlay is not hidden on this path.
                        if (responseBody.code() != 200) {
                            // Observer callbacks already run on the main thread, so posting only
                            // moves the Snackbar to a later pass of the main loop.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.wtf("-this", " 302 Splash UI threadI am the UI thread");
                                    Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT)
                                            .show();
                                }
                            });
                        } else {
                            // Only a 200 reply reaches the parser that writes to UserDefaults.
                            savePrefFromDataReceivedFromInitAPI(responseBody);
                        }
                        break;

                    case ERROR:
                        Log.wtf("-this", "663 Get Init Response : " + apiResponse.error.getMessage());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Log.wtf("-this", " 673 Splash UI threadI am the UI thread");
                                // The coupon is reported as claimed even though the settings
                                // refresh failed.
                                showPopupDialogForCoupon(true);
                            }
                        });
                        break;

                }
            } else {
                // A null response is handled the same way as ERROR.
                Log.wtf("-this", "675 Exception ");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.wtf("-this", " 685 Splash UI threadI am the UI thread");
                        showPopupDialogForCoupon(true);
                    }
                });
            }
        });
    }

    /**
     * Shows the progress overlay before sending. Only showPopupDialogForCoupon hides it again, so
     * every path that ends in a Snackbar leaves the overlay on screen.
     */
    private void getTTRechargeAPI(String pinCode) {
        Log.wtf("-this", "94 getTTRechargeAPI called");
        binding.layoutProgress.setVisibility(View.VISIBLE);

        UserDefaults defaults = new UserDefaults(getApplicationContext());
        ApiUtils apiUtils = new ApiUtils();

        CommonRequestModel commonRequestModel = new CommonRequestModel();
        commonRequestModel.setAction("ttRecharge");
        commonRequestModel.setRequestKey(defaults.getRequestKey());
        commonRequestModel.setDeviceID(apiUtils.getDeviceID(getApplicationContext()));

        commonRequestModel.setBrandName(getString(R.string.brandName).toLowerCase());
        commonRequestModel.setDeviceType(apiUtils.getDeviceType());
        commonRequestModel.setDevicePlatform(apiUtils.getDevicePlatform());
        commonRequestModel.setDeviceVersion(apiUtils.getDeviceVersion());
        commonRequestModel.setAppVersion(apiUtils.getAppVersion(getApplicationContext()));
        commonRequestModel.setIntPkBrandsStatusID(defaults.getIntPkBrandsStatusID());
        commonRequestModel.setVersionCode(apiUtils.getAppVersion(getApplicationContext()));
        commonRequestModel.setBrandCode(apiUtils.getBrandCode());
        // The pin code is the raw text from etCoupon. Only this field sets this request apart from
        // the init request.
        commonRequestModel.setPinCode(pinCode);
        ttRechargeViewModel.getTTRecharge(commonRequestModel);
    }

    /**
     * Handles the recharge reply. A non-200 status, an ERROR, a null response or an unreadable
     * body each show a Snackbar. A 200 with "success" true chains into the init request, and
     * "success" false shows the failure dialog.
     */
    private void getTTRechargeObserveViewModel(GetTTReachargeViewModel ttRechargeViewModel) {
        ttRechargeViewModel.getResponse().observe(this, apiResponse -> {
            if (apiResponse != null) {
                switch (apiResponse.status) {
                    case SUCCESS:
                        Log.wtf("-this", "Get GetTTReachargeViewModel Response : " + apiResponse.data);
                        Response<ResponseBody> responseBody = (Response<ResponseBody>) apiResponse.data;
                        Log.wtf("-this", "Get GetTTReachargeViewModel Response Code : " + responseBody.code());
                        if (responseBody.code() != 200) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT)
                                            .show();
                                }
                            });
                        } else {
                            try {
                                if (responseBody.body() != null) {
                                    // An OkHttp body can be read only once, so jsonData is the
                                    // only copy of the text.
                                    String jsonData = responseBody.body().string();
                                    Log.wtf("-this", "GetTTReachargeViewModel response body: " + jsonData);
                                    JSONObject jsonObject = new JSONObject(jsonData);
                                    // {"success":true} starts the init request, and
                                    // {"success":false} shows the failure dialog. A reply without
                                    // the key, or a null body, shows nothing and sends nothing
                                    // else.
                                    if (jsonObject.has("success")) {
                                        boolean success = jsonObject.getBoolean("success");
                                        if (success) {
                                            getDetailFromInitAPI();
                                        } else {
                                            showPopupDialogForCoupon(false);
                                        }
                                    }
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                                Log.wtf("-this", "650 Exception " + e.getMessage());
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.wtf("-this", " 302 Splash UI threadI am the UI thread");
                                        Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                            }
                        }
                        break;

                    case ERROR:
                        // The log text says Init, but this is the recharge observer. Here an ERROR
                        // gives a Snackbar and no dialog.
                        Log.wtf("-this", "663 Get Init Response : " + apiResponse.error.getMessage());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Log.wtf("-this", " 673 Splash UI threadI am the UI thread");
                                Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT)
                                        .show();
                            }
                        });
                        break;

                }
            } else {
                Log.wtf("-this", "675 Exception ");
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.wtf("-this", " 685 Splash UI threadI am the UI thread");
                        Snackbar.make(view, "Error connecting to servers. Try again later.", Snackbar.LENGTH_SHORT)
                                .show();
                    }
                });
            }
        });
    }

    /**
     * Parses the init body, writes each present key into a fresh UserDefaults, calls save() and
     * then shows the success dialog. Most keys are optional through has() checks. initPoolsArray
     * is read without one, so a reply lacking it throws JSONException, save() is skipped, and the
     * catch still shows the success dialog.
     */
    private void savePrefFromDataReceivedFromInitAPI(Response<ResponseBody> responseBody) {
        try {
            if (responseBody.body() != null) {
                String jsonData = responseBody.body().string();
                // In the development flavour the body is logged here and again on the next line,
                // so it appears twice.
                if (getString(R.string.flavour).equalsIgnoreCase("development")) {
                    Log.wtf("-this", "Get init response body: " + jsonData);
                }
                Log.wtf("-this", "Get init response body: " + jsonData);
                JSONObject jsonObject = new JSONObject(jsonData);
                UserDefaults defaults = new UserDefaults(getApplicationContext());
                // Cleared on every successfully parsed init reply, before any key is read.
                defaults.setIsFullScreenFirstTimeShouldShow(false);
                if (jsonObject.has("intPkBrandsStatusID")) {
                    defaults.setIntPkBrandsStatusID(jsonObject.getInt("intPkBrandsStatusID"));
                }

                // Both comparisons run before setServerList stores the new array and are
                // case-insensitive. A non-empty stored list that differs from initPoolsArray
                // clears the saved removal position and sets removal to false. An equal list sets
                // removal to true. An empty stored list leaves both untouched.
                if (!defaults.getServerListForCheck().isEmpty() && !defaults.getServerListForCheck().equalsIgnoreCase(jsonObject.getJSONArray("initPoolsArray").toString())) {
                    defaults.setSelectedServerPositionForRemove(null);
                    defaults.setRemovalOfServer(false);
                }

                if (!defaults.getServerListForCheck().isEmpty() && defaults.getServerListForCheck().equalsIgnoreCase(jsonObject.getJSONArray("initPoolsArray").toString())) {
                    defaults.setRemovalOfServer(true);
                }

                // The pool array is stored as its JSON text.
                defaults.setServerList(jsonObject.getJSONArray("initPoolsArray").toString());

                if (jsonObject.has("userObj")) {
                    defaults.setUserObj(jsonObject.getString("userObj"));
                }
                if (jsonObject.has("expiryDate")) {
                    defaults.setExpiryDate(jsonObject.getString("expiryDate"));
                }
                if (jsonObject.has("isEligibleForTrial")) {
                    defaults.setEligibleForTrial(jsonObject.getBoolean("isEligibleForTrial"));
                }

                if (jsonObject.has("displayMainScreenBannerAdd")) {
                    defaults.setDisplayMainScreenBannerAdd(jsonObject.getBoolean("displayMainScreenBannerAdd"));
                }
                if (jsonObject.has("displayFullScreenAddOnStartup")) {
                    defaults.setDisplayFullScreenAddOnStartup(jsonObject.getBoolean("displayFullScreenAddOnStartup"));
                }
                if (jsonObject.has("displayFullScreenAddOnDisconnect")) {
                    defaults.setDisplayFullScreenAddOnDisconnect(jsonObject.getBoolean("displayFullScreenAddOnDisconnect"));
                }
                if (jsonObject.has("startupFullScreenAdType")) {
                    defaults.setStartupFullScreenAdType(jsonObject.getInt("startupFullScreenAdType"));
                }
                if (jsonObject.has("disconnectFullScreenAdType")) {
                    defaults.setDisconnectFullScreenAdType(jsonObject.getInt("disconnectFullScreenAdType"));
                }
                // The sku is kept only for the value 3 with a purchaseObj that contains productID.
                // For example, 3 with {"productID":"p1"} stores "p1", while 2, a missing
                // purchaseObj or a missing productID each store "".
                if (jsonObject.has("isFreeOrTrialOrPremium")) {
                    int isFreeOrTrialOrPremium = jsonObject.getInt("isFreeOrTrialOrPremium");
                    defaults.setIsFreeOrTrialOrPremium(isFreeOrTrialOrPremium);
                    if (isFreeOrTrialOrPremium == 3) {
                        if (jsonObject.has("purchaseObj")) {
                            // The value must be a JSON object for this cast to succeed.
                            JSONObject purchaseObj = (JSONObject) jsonObject.get("purchaseObj");
                            if (purchaseObj.has("productID")) {
                                String sku = purchaseObj.getString("productID");
                                defaults.setSku(sku);
                                Log.wtf("-this", " init SKU : " + sku);
                            } else {
                                defaults.setSku("");
                            }
                        } else {
                            defaults.setSku("");
                        }
                    } else {
                        defaults.setSku("");
                    }
                } else {
                    defaults.setSku("");
                }

                if (jsonObject.has("displayMenuScreenBannerAd")) {
                    defaults.setDisplayMenuScreenBannerAd(jsonObject.getBoolean("displayMenuScreenBannerAd"));
                }
                if (jsonObject.has("displayOnTapMyAccountInterstitialAd")) {
                    defaults.setDisplayOnTapMyAccountInterstitialAd(jsonObject.getBoolean("displayOnTapMyAccountInterstitialAd"));
                }
                if (jsonObject.has("displayOnTapFaqsInterstitialAd")) {
                    defaults.setDisplayOnTapFaqsInterstitialAd(jsonObject.getBoolean("displayOnTapFaqsInterstitialAd"));
                }
                if (jsonObject.has("displayOnTapSpeedtestInterstitialAd")) {
                    defaults.setDisplayOnTapSpeedtestInterstitialAd(jsonObject.getBoolean("displayOnTapSpeedtestInterstitialAd"));
                }
                if (jsonObject.has("displayOnTapShareWithFriendsInterstitialAd")) {
                    defaults.setDisplayOnTapShareWithFriendsInterstitialAd(jsonObject.getBoolean("displayOnTapShareWithFriendsInterstitialAd"));
                }
                if (jsonObject.has("displayOnTapSplitTunnelInterstitialAd")) {
                    defaults.setDisplayOnTapSplitTunnelInterstitialAd(jsonObject.getBoolean("displayOnTapSplitTunnelInterstitialAd"));
                }
                if (jsonObject.has("displayInfoScreenBannerAdd")) {
                    defaults.setDisplayInfoScreenBannerAdd(jsonObject.getBoolean("displayInfoScreenBannerAdd"));
                }
                if (jsonObject.has("displayBuyPremiumScreenBannerAdd")) {
                    defaults.setDisplayBuyPremiumScreenBannerAdd(jsonObject.getBoolean("displayBuyPremiumScreenBannerAdd"));
                }
                if (jsonObject.has("displayFullScreenAdd")) {
                    defaults.setDisplayFullScreenAdd(jsonObject.getBoolean("displayFullScreenAdd"));
                }
                if (jsonObject.has("disconnectVpnSessionOnIncompleteAdd")) {
                    defaults.setDisconnectVpnSessionOnIncompleteAdd(jsonObject.getBoolean("disconnectVpnSessionOnIncompleteAdd"));
                }
                if (jsonObject.has("intPkDeviceID")) {
                    // The integer id is stored as a string, so 42 becomes "42".
                    defaults.setIntPkDeviceID(jsonObject.getInt("intPkDeviceID") + "");
                }
                if (jsonObject.has("displayPinScreen")) {
                    defaults.setDisplayPinScreen(jsonObject.getBoolean("displayPinScreen"));
                }
                if (jsonObject.has("displayShareScreen")) {
                    defaults.setDisplayShareScreen(jsonObject.getBoolean("displayShareScreen"));
                }
                if (jsonObject.has("displaySpeedtestScreen")) {
                    defaults.setDisplaySpeedtestScreen(jsonObject.getBoolean("displaySpeedtestScreen"));
                }
                if (jsonObject.has("displayPinScreenBannerAd")) {
                    defaults.setDisplayPinScreenBannerAd(jsonObject.getBoolean("displayPinScreenBannerAd"));
                }
                if (jsonObject.has("displayShareScreenBannerAd")) {
                    defaults.setDisplayShareScreenBannerAd(jsonObject.getBoolean("displayShareScreenBannerAd"));
                }
                if (jsonObject.has("displaySpeedtestScreenBannerAd")) {
                    defaults.setDisplaySpeedtestScreenBannerAd(jsonObject.getBoolean("displaySpeedtestScreenBannerAd"));
                }
                if (jsonObject.has("tapDelayOfPinScreenButtonMillis")) {
                    defaults.setTapDelayOfPinScreenButtonMillis(jsonObject.getInt("tapDelayOfPinScreenButtonMillis"));
                }
                if (jsonObject.has("tapDelayOfShareScreenButtonMillis")) {
                    defaults.setTapDelayOfShareScreenButtonMillis(jsonObject.getInt("tapDelayOfShareScreenButtonMillis"));
                }
                if (jsonObject.has("tapDelayOfSpeedtestScreenButtonMillis")) {
                    defaults.setTapDelayOfSpeedtestScreenButtonMillis(jsonObject.getInt("tapDelayOfSpeedtestScreenButtonMillis"));
                }
                if (jsonObject.has("speedTestScreenBrowserUrl")) {
                    defaults.setSpeedTestScreenBrowserUrl(jsonObject.getString("speedTestScreenBrowserUrl"));
                }
                if (jsonObject.has("displayRewardAdScreen")) {
                    defaults.setDisplayRewardAdScreen(jsonObject.getBoolean("displayRewardAdScreen"));
                }
                if (jsonObject.has("enforceToCompleteRewardAd")) {
                    defaults.setEnforceToCompleteRewardAd(jsonObject.getBoolean("enforceToCompleteRewardAd"));
                }

                if (jsonObject.has("displayFullScreenAdOnCountrySelect")) {
                    defaults.setDisplayFullScreenAdOnCountrySelect(jsonObject.getBoolean("displayFullScreenAdOnCountrySelect"));
                }
                if (jsonObject.has("displayFullScreenAdOnConnect")) {
                    defaults.setDisplayFullScreenAdOnConnect(jsonObject.getBoolean("displayFullScreenAdOnConnect"));
                }
                if (jsonObject.has("displayFullScreenAdOnReOpen")) {
                    defaults.setDisplayFullScreenAdOnReOpen(jsonObject.getBoolean("displayFullScreenAdOnReOpen"));
                }
                if (jsonObject.has("connectFullScreenAdType")) {
                    defaults.setConnectFullScreenAdType(jsonObject.getInt("connectFullScreenAdType"));
                }
                if (jsonObject.has("displaySplitTunnelButton")) {
                    defaults.setDisplaySplitTunnelButton(jsonObject.getBoolean("displaySplitTunnelButton"));
                }
                if (jsonObject.has("displayFaqsScreenBannerAd")) {
                    defaults.setDisplayFaqsScreenBannerAd(jsonObject.getBoolean("displayFaqsScreenBannerAd"));
                }
                // This nested policy can also set displaySplitTunnelButton and
                // keepAliveApiCallDelayMS. The nested button flag overrides the top-level one read
                // just above. The nested delay is always replaced by the top-level block below,
                // either by its value or by the 4500 default.
                if (jsonObject.has("splitTunnelPolicy")) {
                    JSONObject splitTunnelPolicy = (JSONObject) jsonObject.get("splitTunnelPolicy");
                    if (splitTunnelPolicy.has("allowToChangeSplitTunnelSettings")) {
                        defaults.setAllowToChangeSplitTunnelSettings(splitTunnelPolicy.getBoolean("allowToChangeSplitTunnelSettings"));
                    }
                    if (splitTunnelPolicy.has("enforceSplitTunnelPolicy")) {
                        defaults.setEnforceSplitTunnelPolicy(splitTunnelPolicy.getBoolean("enforceSplitTunnelPolicy"));
                    }
                    if (splitTunnelPolicy.has("allowAllAppsInSplitTunnelExcept")) {
                        // The app lists are stored as JSON array text, not parsed.
                        defaults.setAllowAllAppsInSplitTunnelExcept(splitTunnelPolicy.getJSONArray("allowAllAppsInSplitTunnelExcept").toString());
                    }
                    if (splitTunnelPolicy.has("disallowAllAppsInSplitTunnelExcept")) {
                        defaults.setDisallowAllAppsInSplitTunnelExcept(splitTunnelPolicy.getJSONArray("disallowAllAppsInSplitTunnelExcept").toString());
                    }
                    if (splitTunnelPolicy.has("blackListedApps")) {
                        defaults.setBlackListedApps(splitTunnelPolicy.getJSONArray("blackListedApps").toString());
                    }
                    if (splitTunnelPolicy.has("displaySplitTunnelButton")) {
                        defaults.setDisplaySplitTunnelButton(splitTunnelPolicy.getBoolean("displaySplitTunnelButton"));
                    }
                    if (splitTunnelPolicy.has("keepAliveApiCallDelayMS")) {
                        defaults.setKeepAliveApiCallDelayMS(splitTunnelPolicy.getInt("keepAliveApiCallDelayMS"));
                    }
                }
                // After the array is stored, the hour of the day (0 to 23) picks one entry from
                // the application-wide defaults' proxy list as the base URL. At 14:xx with 24
                // entries, entry 14 is used. With 10 entries, the size check skips the change,
                // which avoids an index past the end.
                if (jsonObject.has("proxyArray")) {
                    defaults.setProxyArray(jsonObject.getJSONArray("proxyArray").toString());
                    Calendar c = Calendar.getInstance();
                    int currentHour = c.get(Calendar.HOUR_OF_DAY);
                    //check proxy Array already saved or not...
                    if (Application.getInstance().defaults.getProxyArrayList().size() > 0) {
                        if (Application.getInstance().defaults.getProxyArrayList().size() > currentHour) {
                            String mProxy = Application.getInstance().defaults.getProxyArrayList().get(currentHour);
                            defaults.setBase_url(mProxy);
                        }
                    }
                }
                if (jsonObject.has("keepAliveApiCallDelayMS")) {
                    defaults.setKeepAliveApiCallDelayMS(jsonObject.getInt("keepAliveApiCallDelayMS"));
                } else {
                    // The 4500 ms default applies whenever the top-level key is missing, even if
                    // splitTunnelPolicy supplied a value.
                    defaults.setKeepAliveApiCallDelayMS(4500);
                }

                if (jsonObject.has("userRequestSourceIPv4")) {
                    defaults.setUserRequestSourceIPv4(jsonObject.getString("userRequestSourceIPv4"));
                }
                if (jsonObject.has("useSsOnly")) {
                    defaults.setUseSsOnly(jsonObject.getBoolean("useSsOnly"));
                }
                if (jsonObject.has("displayInfoStringBottom")) {
                    defaults.setDisplayInfoStringBottom(jsonObject.getString("displayInfoStringBottom"));
                }
                // Persists all the setters above. Only after this does the success dialog appear,
                // which also hides the progress overlay.
                defaults.save();
                showPopupDialogForCoupon(true);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            Log.wtf("-this", "650 Exception " + e.getMessage());
            // A read or parse failure also ends in the success dialog, since the coupon was
            // already accepted by the recharge step.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Log.wtf("-this", " 302 Splash UI threadI am the UI thread");
                    showPopupDialogForCoupon(true);
                }
            });
        }
    }

    /**
     * CLEAR_TOP removes any activities above an existing ConnectActivity in the task. finish()
     * then removes this screen, so back does not return here.
     */
    private void goToMainPage() {
        Intent intent = new Intent(this, ConnectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void DummyClick(View view) {
    }

    /**
     * Same result as the system back action.
     */
    public void goBack(View view) {
        goToMainPage();
    }

    /**
     * Replaces the default back behaviour: super is not called, and the user always lands on
     * ConnectActivity.
     */
    @Override
    public void onBackPressed() {
        goToMainPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRedeemBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        this.view = root;
        // The translucent status flag is cleared and system bar backgrounds are enabled so that
        // the status bar colour set below takes effect. That colour call exists only from Lollipop
        // on.
        Window window = this.getWindow();
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // Runs after the binding is set, so both observers are in place before proceedCoupon can
        // send anything.
        setupViewModels();
    }

    /**
     * Does nothing for an empty field. The text is not trimmed, so a code of only spaces is still
     * sent.
     */
    public void proceedCoupon(View view) {
        if (!binding.etCoupon.getText().toString().isEmpty()  && !binding.etCoupon.getText().equals("")) {
            // The clicked view's window token is used to close the soft keyboard before the
            // request starts.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            getTTRechargeAPI(binding.etCoupon.getText().toString());
        }
    }

    /**
     * Both view models are scoped to this activity through ViewModelProvider. Each observer is
     * attached right after its view model is obtained.
     */
    public void setupViewModels() {
        initViewModel = new ViewModelProvider(RedeemActivity.this).get(GetInitViewModel.class);
        getInitObserveViewModel(initViewModel);

        ttRechargeViewModel = new ViewModelProvider(RedeemActivity.this).get(GetTTReachargeViewModel.class);
        getTTRechargeObserveViewModel(ttRechargeViewModel);
    }

    /**
     * Hides the progress overlay, then builds the result dialog from dialog_popup_layout. true
     * shows the claimed text with the tick image, and false shows the failure text with the cross
     * image.
     */
    public void showPopupDialogForCoupon(boolean couponStatus) {
        binding.layoutProgress.setVisibility(View.GONE);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        View mView = getLayoutInflater().inflate(R.layout.dialog_popup_layout, null);
        builder.setView(mView);
        final TextView textView = mView.findViewById(R.id.tv_message);
        final Button okButton = mView.findViewById(R.id.btn_ok);
        final ImageView statusImage = mView.findViewById(R.id.imageViewStatus);

        if (couponStatus) {
            textView.setText(getString(R.string.coupon_claim_was_successful));
            statusImage.setImageResource(R.mipmap.tick);
        } else {
            textView.setText(getString(R.string.failed_to_claim_coupon));
            statusImage.setImageResource(R.mipmap.cross);
        }

        final AlertDialog dialog = builder.create();
        // getWindow is called after create(), when the dialog's window exists.
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.otp_background);

        // On success, OK opens ConnectActivity with extra "intent_" set to "pin_success" and
        // finishes this screen, without the CLEAR_TOP flag that goToMainPage uses. On failure, OK
        // only dismisses the dialog, so the user stays here and can enter another code.
        okButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (couponStatus) {
                Intent intent = new Intent(this, ConnectActivity.class);
                intent.putExtra("intent_", "pin_success");
                startActivity(intent);
                finish();
            }
        });
        dialog.show();
    }

}
