/*
 * Keeps the app's settings, account, purchase, ad-display, split-tunnel and server state in one
 * private SharedPreferences file named "PREFS_PRIVATE", with each key spelled like the field that
 * backs it. Most getters read their key using the current field value as the default for a missing
 * key, then store the result back into that field, so the field initializers act as first-run
 * defaults. Setters only put values on one Editor created in the constructor. Nothing reaches the
 * file, or becomes visible to any getter, until save() commits it. Some getters decode JSON kept
 * as strings: string arrays for app lists and endpoints, a Gson list of positions to hide, the
 * server list built into sorted Server objects, and a Gson-encoded User. When the preferences or
 * editor reference is null, most getters return fixed or field values and setters skip the put.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.metro.model.Server;
import app.metro.model.User;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance gets its own Editor from the constructor. Values set through one instance are
 * committed only by that instance's save(), even though both read the same preference file.
 */
public class UserDefaults {
    /**
     * Backing store for the reads. A read returns only committed values, never values still staged
     * on _editor, so set-then-get without save() returns the old stored value.
     */
    private SharedPreferences _prefs;
    /**
     * One Editor reused by every setter, so puts from many calls pile up and are written together
     * by save(). Putting the same key twice before save() keeps only the later value.
     */
    private SharedPreferences.Editor _editor;


    /**
     * Default true means isFirstTime() reports true on a fresh install until setFirstTime(false)
     * has been saved. The null-prefs branch of isFirstTime() returns false instead.
     */
    private boolean firstTime = true;
    /**
     * These start as null, not "", so the plain string getters return null when the key was never
     * saved. The ...List getters read their keys with an empty default and do not touch these
     * fields.
     */
    private String blackListedApps , allowAllAppsInSplitTunnelExcept, disallowAllAppsInSplitTunnelExcept;
    /**
     * Also null until a getter caches a stored value. getProxyArray() and getSocksArray() return
     * null on a fresh install, while the list versions return an empty list.
     */
    private String proxyArray, sockArray;
    /**
     * Starts as null, so getUserRequestSourceIPv4() returns null when nothing was saved, but ""
     * when the prefs reference is null.
     */
    private String userRequestSourceIPv4;
    /**
     * Last-session counters default to 0, both as field defaults and in the null-prefs branches of
     * their getters.
     */
    private int intLastSessionUpVolume;
    private int intLastSessionDownVolume;
    private int intLastSessionTime;
    /**
     * Held as a long and written with putLong. Reading the same key through getInt would throw a
     * ClassCastException from SharedPreferences, so each key must keep one value type.
     */
    private long intPkAppLegSessionID;
    /**
     * Fields from here to popupPeriod double as missing-key defaults and as the null-prefs
     * fallback, so both cases agree. For example, a fresh install gets 7 from getAdsAfterDays()
     * and 3 from getInAppRatePopup().
     */
    private long versionCode = 0;
    private long installUnixTime = 0;
    private long firebaseDeviceID = 0;
    private long adsAfterDays = 7;
    private long inAppRatePopup = 3;
    private long popupPeriod = 7;
    /**
     * No initializer, so it is 0 until a stored value is read. Its getter also returns 0 when
     * prefs are null.
     */
    private long lastPopupShown;
    /**
     * Default false. Unlike most boolean getters, isPopupOpened() returns this field, not a
     * constant, in the null-prefs branch.
     */
    private boolean popupOpened = false;
    /**
     * These four string fields start as "" and are returned as-is when prefs are null.
     */
    private String secretString = "";
    private String requestKey = "";
    private String base_url = "";
    private String base_sock = "";

    /**
     * Holds no decoded object. getUserObj() reads this JSON text with the field as its default and
     * leaves the field unchanged.
     */
    private String userObj = "";
    private String server = "";
    private String anyConnectServer = "";
    /**
     * Both positions default to 0 when their keys are absent or prefs are null.
     */
    private int selectedServerPosition = 0;
    private int serverListPosition = 0;
    /**
     * Gson JSON text of a list of integers. It is only the default passed to getString, so on a
     * fresh install Gson is given "" to parse.
     */
    private String selectedServerPositionForRemove = "";
    /**
     * Gate for the removal filter in getServerList(). The filter runs only when this reads true
     * and a removal list was decoded.
     */
    private boolean removalOfServer = false;
    /**
     * Kept as text. getMaxSessionTimeLong() converts it to a long and divides by 1000, turning a
     * stored "7200000" into 7200.
     */
    private String maxSessionTime = "";
    /**
     * Overwritten with the raw stored JSON each time getServerList() runs. getServerListForCheck()
     * uses it only as the getString default.
     */
    private String serverList = "";
    /**
     * Missing-key default is "1", but getUserType() returns "" when prefs are null.
     */
    private String userType = "1";
    private String userName = "";
    private String password = "";
    private String expiryDate = "";
    private String expiryDateObject = "";
    private String displayInfoStringBottom = "";
    /***
     * Will store server time and date.
     */
    private String serverCurrentDate = "";
    /**
     * The four flags from here to isEligibleForLinkPurchase default to false, which matches their
     * null-prefs fallbacks.
     */
    private boolean isExpired = false;
    private boolean isEligibleForTrial = false;
    private boolean isEligibleForLinkPurchase = false;
    private String emailID = "";
    private String intPkDeviceID = "";

    private String userCountry = "";
    private boolean showAd = false;
    /**
     * A String key "adType", separate from the int key "addType" below. Mixing the two up would
     * read the wrong value or throw on the type mismatch.
     */
    private String adType = "1";
    private String firebaseToken = "";
    private String firebaseAuthUId = "";
    private String purchaseToken = "";
    private String purchaseTimeMillis = "";
    private String purchaseState = "";
    private String consumptionState = "";
    private String orderId = "";
    private String acknowledgementState = "";
    private String packageName = "";
    private String sku = "";
    private String nodeIP = "";
    /**
     * Default 443 is used both for a missing key and for null prefs.
     */
    private int nodePort = 443;
    private String infoScreenMessage = "";
    private String udid = "";
    /**
     * Missing-key and null-prefs results are both 1.
     */
    private int isFreeOrTrialOrPremium = 1;

    /**
     * Boolean wrappers: their setters unbox the argument for putBoolean, so passing null throws a
     * NullPointerException there.
     */
    private Boolean isFullScreenAdShouldShow = false, displayFullScreenAdd = false ;
    private int startupFullScreenAdType = 1, disconnectFullScreenAdType = 1;
    private Boolean disconnectVpnSessionOnIncompleteAdd = false;
    /**
     * All default false, matching the false that their getters return when prefs are null.
     */
    private Boolean displayFullScreenAddOnDisconnect = false, displayFullScreenAddOnStartup = false, displayedOnReOpen = false, showAdOnReOpen = false;
    /**
     * Several of these default to true for a missing key, such as displayPinScreen and
     * displaySplitTunnelButton. Their getters still return false when prefs are null, so the two
     * fallbacks differ.
     */
    private Boolean displayBuyPremiumScreenBannerAdd = false, displayInfoScreenBannerAdd = false, displayMainScreenBannerAdd = false,
            startedFirstLunch = true, displayPinScreen = true, displayShareScreen = true, displaySpeedtestScreen = true,
            displayPinScreenBannerAd = true, displayShareScreenBannerAd = true, displaySpeedtestScreenBannerAd = true,
            displaySplitTunnelButton = true;
    /**
     * allowToChangeSplitTunnelSettings defaults to true when its key is missing, but its getter
     * returns false when prefs are null.
     */
    private Boolean allowToChangeSplitTunnelSettings = true, enforceSplitTunnelPolicy = false;
    /***
     * OnTap delays will be in milliseconds.
     */
    private int tapDelayOfPinScreenButtonMillis = 0, tapDelayOfShareScreenButtonMillis = 0,
            tapDelayOfSpeedtestScreenButtonMillis= 0;
    /**
     * Both are read and written with getLong/putLong under the keys "initConnectionInMillis" and
     * "EndConnectionInMillis", the second with a capital E.
     */
    private long initConnectionInMillis = 0, EndConnectionInMillis=0;
    /**
     * Two long delays, both 0 until saved.
     */
    private long requestDelay = 0, connectionDelay = 0;
    /**
     * Connection time stored as a long, 0 until saved.
     */
    private long connectionUnixTime = 0;
    /**
     * Missing-key and null-prefs results are both 4000 milliseconds.
     */
    private int keepAliveApiCallDelayMS = 4000;

    /**
     * Missing-key default is "", but the getter returns the literal "default" when prefs are null.
     */
    private String speedTestScreenBrowserUrl = "";

    /**
     * Both default false. Their getters return these fields, not constants, when prefs are null.
     */
    private Boolean showUpdatePopupIfNewBuildAvailableAtPlayStore = false, enforceUserToUpdateLatestBuild = false;
    /**
     * All three start as "" and are returned unchanged when prefs are null.
     */
    private String ispDomain = "", ASN = "", countryName="";

    /**
     * Int key "addType", distinct from the String key "adType".
     */
    private int addType = 0;

    /**
     * Most scalar getters follow this shape: with no prefs they return a fallback; otherwise they
     * read the key, use the field as the default, and store what was read back into the field. For
     * example, with nothing saved, this returns 0 and the field stays 0.
     */
    public int getAddType() {
        if(_prefs == null){
            return  0;
        }
        return addType = _prefs.getInt("addType", addType);
    }


    /**
     * Returns the field when prefs are null, so a value cached by an earlier successful read
     * survives.
     */
    public Boolean getEnforceUserToUpdateLatestBuild() {
        if(_prefs == null){
            return  enforceUserToUpdateLatestBuild;
        }
        return enforceUserToUpdateLatestBuild = _prefs.getBoolean("enforceUserToUpdateLatestBuild", enforceUserToUpdateLatestBuild);
    }

    /**
     * Most setters follow this shape: they only stage the put on the shared editor. The new value
     * is not visible to the getter until save() commits, and a null Boolean fails unboxing.
     */
    public void setEnforceUserToUpdateLatestBuild(Boolean enforceUserToUpdateLatestBuild) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("enforceUserToUpdateLatestBuild", enforceUserToUpdateLatestBuild);
    }

    /**
     * Reads the saved flag, defaulting to the field, which is false on first run.
     */
    public Boolean getShowUpdatePopupIfNewBuildAvailableAtPlayStore() {
        if(_prefs == null){
            return  showUpdatePopupIfNewBuildAvailableAtPlayStore;
        }
        return showUpdatePopupIfNewBuildAvailableAtPlayStore = _prefs.getBoolean("showUpdatePopupIfNewBuildAvailableAtPlayStore", showUpdatePopupIfNewBuildAvailableAtPlayStore);
    }

    /**
     * Staged only; save() must follow for the value to persist.
     */
    public void setShowUpdatePopupIfNewBuildAvailableAtPlayStore(Boolean showUpdatePopupIfNewBuildAvailableAtPlayStore) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("showUpdatePopupIfNewBuildAvailableAtPlayStore", showUpdatePopupIfNewBuildAvailableAtPlayStore);
    }

    /**
     * Writes the int key "addType". Keep it apart from setAdType, which writes a String.
     */
    public void setAddType(int addType) {
        if(_editor == null){
            return;
        }
        _editor.putInt("addType", addType);
    }

    /**
     * A fresh install with prefs present returns "". With no prefs it returns "default".
     */
    public String getSpeedTestScreenBrowserUrl() {
        if(_prefs == null){
            return  "default";
        }
        return speedTestScreenBrowserUrl = _prefs.getString("speedTestScreenBrowserUrl", speedTestScreenBrowserUrl);
    }

    /**
     * Staged until save().
     */
    public void setSpeedTestScreenBrowserUrl(String speedTestScreenBrowserUrl) {
        if(_editor == null){
            return;
        }
        _editor.putString("speedTestScreenBrowserUrl", speedTestScreenBrowserUrl);
    }

    /**
     * Returns the saved delay in milliseconds, or 4000 when nothing was saved.
     */
    public int getKeepAliveApiCallDelayMS() {
        if(_prefs == null){
            return  4000;
        }
        return keepAliveApiCallDelayMS = _prefs.getInt("keepAliveApiCallDelayMS", keepAliveApiCallDelayMS);
    }

    /**
     * Staged on the shared editor; getKeepAliveApiCallDelayMS() keeps returning the old value
     * until save().
     */
    public void setKeepAliveApiCallDelayMS(int keepAliveApiCallDelayMS) {
        if(_editor == null){
            return;
        }
        _editor.putInt("keepAliveApiCallDelayMS", keepAliveApiCallDelayMS);
    }

    /**
     * Returns 0 when nothing was saved.
     */
    public long getConnectionUnixTime() {
        if(_prefs == null){
            return  0;
        }
        return  connectionUnixTime = _prefs.getLong("connectionUnixTime", connectionUnixTime);
    }

    /**
     * Stored with putLong, so the key must always be read as a long.
     */
    public void setConnectionUnixTime(long connectionUnixTime) {
        if(_editor == null){
            return;
        }
        _editor.putLong("connectionUnixTime", connectionUnixTime);
    }

    /**
     * The key keeps its capital E. A different spelling would miss values already stored under
     * this one.
     */
    public long getEndConnectionInMillis() {
        if(_prefs == null){
            return  0;
        }
        return EndConnectionInMillis = _prefs.getLong("EndConnectionInMillis", EndConnectionInMillis);
    }

    /**
     * The lower-case parameter is written under the capital-E key used by the getter.
     */
    public void setEndConnectionInMillis(long endConnectionInMillis) {
        if(_editor == null){
            return;
        }
        _editor.putLong("EndConnectionInMillis", endConnectionInMillis);
    }

    /**
     * Returns 0 when nothing was saved.
     */
    public long getInitConnectionInMillis() {
        if(_prefs == null){
            return  0;
        }
        return initConnectionInMillis = _prefs.getLong("initConnectionInMillis", initConnectionInMillis);
    }

    /**
     * Staged until save().
     */
    public void setInitConnectionInMillis(long initConnectionInMillis) {
        if(_editor == null){
            return;
        }
        _editor.putLong("initConnectionInMillis", initConnectionInMillis);
    }

    /**
     * Returns 0 when nothing was saved or prefs are null.
     */
    public long getRequestDelay() {
        if(_prefs == null){
            return  0;
        }
        return requestDelay = _prefs.getLong("requestDelay", requestDelay);
    }

    /**
     * Staged until save().
     */
    public void setRequestDelay(long requestDelay) {
        if(_editor == null){
            return;
        }
        _editor.putLong("requestDelay", requestDelay);
    }

    /**
     * Same read-and-cache pattern, 0 by default.
     */
    public long getConnectionDelay() {
        if(_prefs == null){
            return  0;
        }
        return  connectionDelay = _prefs.getLong("connectionDelay", connectionDelay);
    }

    /**
     * Staged until save().
     */
    public void setConnectionDelay(long connectionDelay) {
        if(_editor == null){
            return;
        }
        _editor.putLong("connectionDelay", connectionDelay);
    }

    /**
     * The three tap-delay getters share the missing-key and null-prefs default of 0.
     */
    public int getTapDelayOfSpeedtestScreenButtonMillis() {
        if(_prefs == null){
            return  0;
        }
        return tapDelayOfSpeedtestScreenButtonMillis = _prefs.getInt("tapDelayOfSpeedtestScreenButtonMillis", tapDelayOfSpeedtestScreenButtonMillis);
    }

    /**
     * Staged until save().
     */
    public void setTapDelayOfSpeedtestScreenButtonMillis(int tapDelayOfSpeedtestScreenButtonMillis) {
        if(_editor == null){
            return;
        }
        _editor.putInt("tapDelayOfSpeedtestScreenButtonMillis", tapDelayOfSpeedtestScreenButtonMillis);
    }

    /**
     * Returns 0 unless a delay was saved.
     */
    public int getTapDelayOfShareScreenButtonMillis() {
        if(_prefs == null){
            return  0;
        }
        return tapDelayOfShareScreenButtonMillis = _prefs.getInt("tapDelayOfShareScreenButtonMillis", tapDelayOfShareScreenButtonMillis);
    }

    public void setTapDelayOfShareScreenButtonMillis(int tapDelayOfShareScreenButtonMillis) {
        if(_editor == null){
            return;
        }
        _editor.putInt("tapDelayOfShareScreenButtonMillis", tapDelayOfShareScreenButtonMillis);
    }

    /**
     * Returns 0 unless a delay was saved.
     */
    public int getTapDelayOfPinScreenButtonMillis() {
        if(_prefs == null){
            return  0;
        }
        return tapDelayOfPinScreenButtonMillis = _prefs.getInt("tapDelayOfPinScreenButtonMillis", tapDelayOfPinScreenButtonMillis);
    }

    public void setTapDelayOfPinScreenButtonMillis(int tapDelayOfPinScreenButtonMillis) {
        if(_editor == null){
            return;
        }
        _editor.putInt("tapDelayOfPinScreenButtonMillis", tapDelayOfPinScreenButtonMillis);
    }

    /**
     * Missing key gives false, from the field default.
     */
    public Boolean getEnforceSplitTunnelPolicy() {
        if(_prefs == null){
            return  false;
        }
        return enforceSplitTunnelPolicy = _prefs.getBoolean("enforceSplitTunnelPolicy", enforceSplitTunnelPolicy);
    }

    /**
     * Staged until save(). A null Boolean argument throws while being unboxed.
     */
    public void setEnforceSplitTunnelPolicy(Boolean enforceSplitTunnelPolicy) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("enforceSplitTunnelPolicy", enforceSplitTunnelPolicy);
    }

    /**
     * Missing key gives true from the field default; null prefs give false.
     */
    public Boolean getAllowToChangeSplitTunnelSettings() {
        if(_prefs == null){
            return  false;
        }
        return allowToChangeSplitTunnelSettings = _prefs.getBoolean("allowToChangeSplitTunnelSettings", allowToChangeSplitTunnelSettings);
    }

    public void setAllowToChangeSplitTunnelSettings(Boolean allowToChangeSplitTunnelSettings) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("allowToChangeSplitTunnelSettings", allowToChangeSplitTunnelSettings);
    }

    /**
     * Raw JSON array text. With the key missing this returns the field, which is null on first
     * use.
     */
    public String getDisallowAllAppsInSplitTunnelExcept() {
        if(_prefs == null){
            return  "";
        }
        return disallowAllAppsInSplitTunnelExcept = _prefs.getString("disallowAllAppsInSplitTunnelExcept", disallowAllAppsInSplitTunnelExcept);
    }

    /**
     * Builds a list from the JSON string array under "disallowAllAppsInSplitTunnelExcept". It
     * reads with "" as the default and never touches the field. Returns an empty list when prefs
     * are null or nothing is stored.
     */
    public ArrayList<String> getDisallowAllAppsInSplitTunnelExceptList() {
        ArrayList<String> tempList = new ArrayList<>();
        if(_prefs == null){
            return tempList;
        }
        // A parse error is caught, so callers always get a list. If the failure comes partway
        // through, entries added before it stay in the returned list.
        try {
            // Uses "" as the default rather than the field, so a missing key takes the empty path.
            String tempStr = _prefs.getString("disallowAllAppsInSplitTunnelExcept", "");
            if(!StringChecker.isEmpty(tempStr)){
                Log.wtf("-this", "883 DisAllowed Apps String : "+tempStr);
                // The list is new and already empty, so this clear removes nothing.
                tempList.clear();

                // convert into JSONArray
                JSONArray jsonArray = new JSONArray(tempStr);
                Log.wtf("-this", "887 Json List Size : "+jsonArray.length());
                // Copies the array in its stored order.
                for (int j = 0; j < jsonArray.length(); j++){
                    tempList.add(jsonArray.getString(j));
                }
                Log.wtf("-this", "892 DisAllowed Apps List Size : "+tempList.size());
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * Expects the JSON array text that the List getter parses back. Staged until save().
     */
    public void setDisallowAllAppsInSplitTunnelExcept(String disallowAllAppsInSplitTunnelExcept) {
        if(_editor == null){
            return;
        }
        _editor.putString("disallowAllAppsInSplitTunnelExcept", disallowAllAppsInSplitTunnelExcept);
    }

    /**
     * Returns null on first use because the field starts null.
     */
    public String getAllowAllAppsInSplitTunnelExcept() {
        if(_prefs == null){
            return  "";
        }

        return allowAllAppsInSplitTunnelExcept = _prefs.getString("allowAllAppsInSplitTunnelExcept", allowAllAppsInSplitTunnelExcept);
    }

    /**
     * Parses the JSON string array under "allowAllAppsInSplitTunnelExcept" the same way as the
     * disallow list.
     */
    public ArrayList<String> getAllowAllAppsInSplitTunnelExceptList() {
        ArrayList<String> tempList = new ArrayList<>();
        if(_prefs == null){
            return tempList;
        }
        try {
            // Empty default, so a missing key returns an empty list.
            String tempStr = _prefs.getString("allowAllAppsInSplitTunnelExcept", "");
            if(!StringChecker.isEmpty(tempStr)){
                Log.wtf("-this", "983 Allowed Apps String : "+tempStr);
                tempList.clear();

                // convert into JSONArray
                JSONArray jsonArray = new JSONArray(tempStr);
                Log.wtf("-this", "1265 Json List Size : "+jsonArray.length());
                for (int j = 0; j < jsonArray.length(); j++){
                    tempList.add(jsonArray.getString(j));
                }
            }
            // Logs the size even when nothing was stored, in which case it logs 0.
            Log.wtf("-this", "992 Allowed Apps List Size : "+tempList.size());

        } catch (Exception e){
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * Expects JSON array text. Staged until save().
     */
    public void setAllowAllAppsInSplitTunnelExcept(String allowAllAppsInSplitTunnelExcept) {
        if(_editor == null){
            return;
        }
        _editor.putString("allowAllAppsInSplitTunnelExcept", allowAllAppsInSplitTunnelExcept);
    }

    /**
     * Missing key gives true; null prefs give false.
     */
    public Boolean getDisplaySplitTunnelButton() {
        if(_prefs == null){
            return  false;
        }
        return  displaySplitTunnelButton = _prefs.getBoolean("displaySplitTunnelButton", displaySplitTunnelButton);
    }

    public void setDisplaySplitTunnelButton(Boolean displaySplitTunnelButton) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displaySplitTunnelButton", displaySplitTunnelButton);
    }

    /**
     * Missing key gives true from the field; null prefs give false.
     */
    public Boolean getDisplaySpeedtestScreenBannerAd() {
        if(_prefs == null){
            return  false;
        }
        return displaySpeedtestScreenBannerAd = _prefs.getBoolean("displaySpeedtestScreenBannerAd", displaySpeedtestScreenBannerAd);
    }

    public void setDisplaySpeedtestScreenBannerAd(Boolean displaySpeedtestScreenBannerAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displaySpeedtestScreenBannerAd", displaySpeedtestScreenBannerAd);
    }

    /**
     * Missing key gives true; null prefs give false.
     */
    public Boolean getDisplayShareScreenBannerAd() {
        if(_prefs == null){
            return  false;
        }
        return displayShareScreenBannerAd = _prefs.getBoolean("displayShareScreenBannerAd", displayShareScreenBannerAd);
    }

    public void setDisplayShareScreenBannerAd(Boolean displayShareScreenBannerAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayShareScreenBannerAd", displayShareScreenBannerAd);
    }

    /**
     * Missing key gives true; null prefs give false.
     */
    public Boolean getDisplayPinScreenBannerAd() {
        if(_prefs == null){
            return  false;
        }
        return displayPinScreenBannerAd = _prefs.getBoolean("displayPinScreenBannerAd", displayPinScreenBannerAd);
    }

    public void setDisplayPinScreenBannerAd(Boolean displayPinScreenBannerAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayPinScreenBannerAd", displayPinScreenBannerAd);
    }

    /**
     * Missing key gives true; null prefs give false.
     */
    public Boolean getDisplaySpeedtestScreen() {
        if(_prefs == null){
            return  false;
        }
        return displaySpeedtestScreen = _prefs.getBoolean("displaySpeedtestScreen", displaySpeedtestScreen);
    }

    public void setDisplaySpeedtestScreen(Boolean displaySpeedtestScreen) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displaySpeedtestScreen", displaySpeedtestScreen);
    }

    /**
     * Missing key gives true; null prefs give false.
     */
    public Boolean getDisplayShareScreen() {
        if(_prefs == null){
            return  false;
        }
        return  displayShareScreen = _prefs.getBoolean("displayShareScreen", displayShareScreen);
    }

    public void setDisplayShareScreen(Boolean displayShareScreen) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayShareScreen", displayShareScreen);
    }

    /**
     * Missing key gives true; null prefs give false.
     */
    public Boolean getDisplayPinScreen() {
        if(_prefs == null){
            return  false;
        }
        return displayPinScreen = _prefs.getBoolean("displayPinScreen", displayPinScreen);
    }

    public void setDisplayPinScreen(Boolean displayPinScreen) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayPinScreen", displayPinScreen);
    }

    /**
     * Both fallbacks agree here: true for a missing key and true for null prefs.
     */
    public Boolean getStartedFirstLunch() {
        if(_prefs == null){
            return  true;
        }
        return  startedFirstLunch = _prefs.getBoolean("startedFirstLunch", startedFirstLunch);
    }

    /**
     * Staged until save(); startedFirstLunch keeps reading true until then.
     */
    public void setStartedFirstLunch(Boolean startedFirstLunch) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("startedFirstLunch", startedFirstLunch);
    }

    /**
     * Missing key and null prefs both give false.
     */
    public Boolean getDisplayMainScreenBannerAdd() {
        if(_prefs == null){
            return  false;
        }
        return  displayMainScreenBannerAdd = _prefs.getBoolean("displayMainScreenBannerAdd", displayMainScreenBannerAdd);
    }

    public void setDisplayMainScreenBannerAdd(Boolean displayMainScreenBannerAdd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayMainScreenBannerAdd", displayMainScreenBannerAdd);
    }

    public Boolean getDisplayInfoScreenBannerAdd() {
        if(_prefs == null){
            return  false;
        }
        return displayInfoScreenBannerAdd = _prefs.getBoolean("displayInfoScreenBannerAdd", displayInfoScreenBannerAdd);
    }

    public void setDisplayInfoScreenBannerAdd(Boolean displayInfoScreenBannerAdd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayInfoScreenBannerAdd", displayInfoScreenBannerAdd);
    }

    public Boolean getDisplayBuyPremiumScreenBannerAdd() {
        if(_prefs == null){
            return false;
        }
        return displayBuyPremiumScreenBannerAdd = _prefs.getBoolean("displayBuyPremiumScreenBannerAdd", displayBuyPremiumScreenBannerAdd);
    }

    public void setDisplayBuyPremiumScreenBannerAdd(Boolean displayBuyPremiumScreenBannerAdd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayBuyPremiumScreenBannerAdd", displayBuyPremiumScreenBannerAdd);
    }

    /**
     * Missing key and null prefs both give false.
     */
    public Boolean getShowAdOnReOpen() {
        if(_prefs == null){
            return  false;
        }
        return  showAdOnReOpen = _prefs.getBoolean("showAdOnReOpen", showAdOnReOpen);
    }

    public void setShowAdOnReOpen(Boolean showAdOnReOpen) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("showAdOnReOpen", showAdOnReOpen);
    }

    /**
     * Missing key and null prefs both give false.
     */
    public Boolean getDisplayedOnReOpen() {
        if(_prefs == null){
            return  false;
        }
        return  displayedOnReOpen = _prefs.getBoolean("displayedOnReOpen", displayedOnReOpen);
    }

    public void setDisplayedOnReOpen(Boolean displayedOnReOpen) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayedOnReOpen", displayedOnReOpen);
    }

    /**
     * Missing key and null prefs both give false.
     */
    public Boolean getDisplayFullScreenAddOnStartup() {
        if(_prefs == null){
            return  false;
        }
        return displayFullScreenAddOnStartup = _prefs.getBoolean("displayFullScreenAddOnStartup", displayFullScreenAddOnStartup);
    }

    public void setDisplayFullScreenAddOnStartup(Boolean displayFullScreenAddOnStartup) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayFullScreenAddOnStartup", displayFullScreenAddOnStartup);
    }

    public Boolean getDisplayFullScreenAddOnDisconnect() {
        if(_prefs == null){
            return  false;
        }
        return displayFullScreenAddOnDisconnect = _prefs.getBoolean("displayFullScreenAddOnDisconnect", displayFullScreenAddOnDisconnect);
    }

    public void setDisplayFullScreenAddOnDisconnect(Boolean displayFullScreenAddOnDisconnect) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayFullScreenAddOnDisconnect", displayFullScreenAddOnDisconnect);
    }

    /**
     * Missing key and null prefs both give false.
     */
    public Boolean getDisconnectVpnSessionOnIncompleteAdd() {
        if(_prefs == null){
            return  false;
        }
        return  disconnectVpnSessionOnIncompleteAdd = _prefs.getBoolean("disconnectVpnSessionOnIncompleteAdd", disconnectVpnSessionOnIncompleteAdd);
    }

    public void setDisconnectVpnSessionOnIncompleteAdd(Boolean disconnectVpnSessionOnIncompleteAdd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("disconnectVpnSessionOnIncompleteAdd", disconnectVpnSessionOnIncompleteAdd);
    }

    /**
     * Missing key gives the field default 1; null prefs give 0.
     */
    public int getDisconnectFullScreenAdType() {
        if(_prefs == null){
            return  0;
        }
        return  disconnectFullScreenAdType = _prefs.getInt("disconnectFullScreenAdType", disconnectFullScreenAdType);
    }

    public void setDisconnectFullScreenAdType(int disconnectFullScreenAdType) {
        if(_editor == null){
            return;
        }
        _editor.putInt("disconnectFullScreenAdType", disconnectFullScreenAdType);
    }

    /**
     * Missing key gives 1; null prefs give 0.
     */
    public int getStartupFullScreenAdType() {
        if(_prefs == null){
            return  0;
        }
        return startupFullScreenAdType = _prefs.getInt("startupFullScreenAdType", startupFullScreenAdType);
    }

    public void setStartupFullScreenAdType(int startupFullScreenAdType) {
        if(_editor == null){
            return;
        }
        _editor.putInt("startupFullScreenAdType", startupFullScreenAdType);
    }

    /**
     * Missing key and null prefs both give false.
     */
    public Boolean getDisplayFullScreenAdd() {
        if(_prefs == null){
            return  false;
        }
        return  displayFullScreenAdd = _prefs.getBoolean("displayFullScreenAdd", displayFullScreenAdd);
    }

    public void setDisplayFullScreenAdd(Boolean displayFullScreenAdd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayFullScreenAdd", displayFullScreenAdd);
    }

    /**
     * Device id kept as a String, "" by default.
     */
    public String getIntPkDeviceID() {
        if(_prefs == null){
            return  "";
        }
        return intPkDeviceID = _prefs.getString("intPkDeviceID", intPkDeviceID);
    }

    public void setIntPkDeviceID(String intPkDeviceID) {
        if(_editor == null){
            return;
        }
        _editor.putString("intPkDeviceID", intPkDeviceID);
    }

    /**
     * The stored key is "isFullScreenAdShouldShow", not the method name, so values saved under
     * that key are the ones returned here.
     */
    public Boolean getIsFullScreenFirstTimeShouldShow() {
        if(_prefs == null){
            return  false;
        }
        return isFullScreenAdShouldShow = _prefs.getBoolean("isFullScreenAdShouldShow", isFullScreenAdShouldShow);
    }

    /**
     * Writes the key "isFullScreenAdShouldShow", which the getter above reads.
     */
    public void setIsFullScreenFirstTimeShouldShow(Boolean isFullScreenAdShouldShow) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("isFullScreenAdShouldShow", isFullScreenAdShouldShow);
    }

    /**
     * Returns the field when prefs are null, so an earlier cached read survives.
     */
    public String getIspDomain() {
        if(_prefs == null){
            return  ispDomain;
        }
        return ispDomain = _prefs.getString("ispDomain", ispDomain);
    }

    public void setIspDomain(String ispDomain) {
        if(_editor == null){
            return;
        }
        _editor.putString("ispDomain", ispDomain);
    }

    /**
     * Same pattern as ispDomain, "" until saved.
     */
    public String getASN() {
        if(_prefs == null){
            return  ASN;
        }
        return ASN = _prefs.getString("ASN", ASN);
    }

    public void setASN(String ASN) {
        if(_editor == null){
            return;
        }
        _editor.putString("ASN", ASN);
    }

    public String getCountryName() {
        if(_prefs == null){
            return  countryName;
        }
        return countryName = _prefs.getString("countryName", countryName);
    }

    public void setCountryName(String countryName) {
        if(_editor == null){
            return;
        }
        _editor.putString("countryName", countryName);
    }

    /**
     * Returns "" when nothing was saved.
     */
    public String getUdid() {
        if(_prefs == null){
            return  "";
        }
        return udid = _prefs.getString("udid", udid);
    }

    public void setUdid(String udid) {
        if(_editor == null){
            return;
        }
        _editor.putString("udid", udid);
    }

    public String getInfoScreenMessage() {
        if(_prefs == null){
            return  "";
        }
        return infoScreenMessage = _prefs.getString("infoScreenMessage", infoScreenMessage);
    }

    public void setInfoScreenMessage(String infoScreenMessage) {
        if(_editor == null){
            return;
        }
        _editor.putString("infoScreenMessage", infoScreenMessage);
    }

    /**
     * Returns the saved port, or 443 when the key is missing or prefs are null.
     */
    public int getNodePort() {
        if(_prefs == null){
            return  443;
        }
        return nodePort = _prefs.getInt("nodePort", nodePort);
    }

    /**
     * Stored as an int, so it must be read with getInt only.
     */
    public void setNodePort(int nodePort) {
        if(_editor == null){
            return;
        }
        _editor.putInt("nodePort", nodePort);
    }

    /**
     * "" when nothing was saved.
     */
    public String getNodeIP() {
        if(_prefs == null){
            return  "";
        }
        return nodeIP = _prefs.getString("nodeIP", nodeIP);
    }

    public void setNodeIP(String nodeIP) {
        if(_editor == null){
            return;
        }
        _editor.putString("nodeIP", nodeIP);
    }

    public String getSku() {
        if(_prefs == null){
            return  "";
        }
        return sku = _prefs.getString("sku", sku);
    }

    public void setSku(String sku) {
        if(_editor == null){
            return;
        }
        _editor.putString("sku", sku);
    }

    public String getServerCurrentDate() {
        if(_prefs == null){
            return  "";
        }
        return serverCurrentDate = _prefs.getString("serverCurrentDate", serverCurrentDate);
    }

    public void setServerCurrentDate(String serverCurrentDate) {
        if(_editor == null){
            return;
        }
        _editor.putString("serverCurrentDate", serverCurrentDate);
    }

    public String getDisplayInfoStringBottom() {
        if(_prefs == null){
            return  "";
        }
        return displayInfoStringBottom = _prefs.getString("displayInfoStringBottom", displayInfoStringBottom);
    }

    public void setDisplayInfoStringBottom(String displayInfoStringBottom) {
        if(_editor == null){
            return;
        }
        _editor.putString("displayInfoStringBottom", displayInfoStringBottom);
    }

    /**
     * Missing key gives "1"; null prefs give "".
     */
    public String getAdType() {
        if(_prefs == null){
            return  "";
        }
        return adType = _prefs.getString("adType", adType);
    }

    /**
     * Writes the String key "adType", not the int key "addType".
     */
    public void setAdType(String adType) {
        if(_editor == null){
            return;
        }
        _editor.putString("adType", adType);
    }

    public String getAnyConnectServer() {
        if(_prefs == null){
            return  "";
        }
        return anyConnectServer = _prefs.getString("anyConnectServer", anyConnectServer);
    }

    public void setAnyConnectServer(String anyConnectServer) {
        if(_editor == null){
            return;
        }
        _editor.putString("anyConnectServer", anyConnectServer);
    }

    public String getConsumptionState() {
        if(_prefs == null){
            return  "";
        }
        return consumptionState = _prefs.getString("consumptionState", consumptionState);
    }

    public void setConsumptionState(String consumptionState) {
        if(_editor == null){
            return;
        }
        _editor.putString("consumptionState", consumptionState);
    }

    public String getAcknowledgementState() {
        if(_prefs == null){
            return  "";
        }
        return acknowledgementState = _prefs.getString("acknowledgementState", acknowledgementState);
    }

    public void setAcknowledgementState(String acknowledgementState) {
        if(_editor == null){
            return;
        }
        _editor.putString("acknowledgementState", acknowledgementState);
    }

    public String getPurchaseState() {
        if(_prefs == null){
            return  "";
        }
        return purchaseState = _prefs.getString("purchaseState", purchaseState);
    }

    public void setPurchaseState(String purchaseState) {
        if(_editor == null){
            return;
        }
        _editor.putString("purchaseState", purchaseState);
    }

    public String getPurchaseTimeMillis() {
        if(_prefs == null){
            return  "";
        }
        return purchaseTimeMillis = _prefs.getString("purchaseTimeMillis", purchaseTimeMillis);
    }

    public void setPurchaseTimeMillis(String purchaseTimeMillis) {
        if(_editor == null){
            return;
        }
        _editor.putString("purchaseTimeMillis", purchaseTimeMillis);
    }

    public String getPurchaseToken() {
        if(_prefs == null){
            return  "";
        }
        return purchaseToken = _prefs.getString("purchaseToken", purchaseToken);
    }

    public void setPurchaseToken(String purchaseToken) {
        if(_editor == null){
            return;
        }
        _editor.putString("purchaseToken", purchaseToken);
    }

    public String getFirebaseAuthUId() {
        if(_prefs == null){
            return  "";
        }
        return firebaseAuthUId = _prefs.getString("firebaseAuthUId", firebaseAuthUId);
    }

    public void setFirebaseAuthUId(String firebaseAuthUId) {
        if(_editor == null){
            return;
        }
        _editor.putString("firebaseAuthUId", firebaseAuthUId);
    }

    /**
     * Uses a primitive boolean, so unlike the Boolean setters this pair cannot hit an unboxing
     * failure.
     */
    public boolean isShowAd() {
        if(_prefs == null){
            return  false;
        }
        return showAd = _prefs.getBoolean("showAd", showAd);
    }

    public void setShowAd(boolean showAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("showAd", showAd);
    }

    public String getUserCountry() {
        if(_prefs == null){
            return  "";
        }
        return userCountry = _prefs.getString("userCountry", userCountry);
    }

    public void setUserCountry(String userCountry) {
        if(_editor == null){
            return;
        }
        _editor.putString("userCountry", userCountry);
    }

    /**
     * Reads the key "isEligibleForLinkPurchase". The setter below writes the same key despite its
     * shorter name.
     */
    public boolean isEligibleForLinkPurchase() {
        if(_prefs == null){
            return  false;
        }
        return isEligibleForLinkPurchase = _prefs.getBoolean("isEligibleForLinkPurchase", isEligibleForLinkPurchase);
    }

    /**
     * Staged under "isEligibleForLinkPurchase" until save().
     */
    public void setEligibleForLinkPurchase(boolean eligibleForLinkPurchase) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("isEligibleForLinkPurchase", eligibleForLinkPurchase);
    }

    public String getEmailID() {
        if(_prefs == null){
            return  "";
        }
        return emailID = _prefs.getString("emailID", emailID);
    }

    public void setEmailID(String emailID) {
        if(_editor == null){
            return;
        }
        _editor.putString("emailID", emailID);
    }

    /**
     * Key "isEligibleForTrial", false by default.
     */
    public boolean isEligibleForTrial() {
        if(_prefs == null){
            return  false;
        }
        return isEligibleForTrial = _prefs.getBoolean("isEligibleForTrial", isEligibleForTrial);
    }

    public void setEligibleForTrial(boolean eligibleForTrial) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("isEligibleForTrial", eligibleForTrial);
    }

    /**
     * Key "isExpired", false by default.
     */
    public boolean isExpired() {
        if(_prefs == null){
            return  false;
        }
        return isExpired = _prefs.getBoolean("isExpired", isExpired);
    }

    /**
     * Staged under "isExpired" until save().
     */
    public void setExpired(boolean expired) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("isExpired", expired);
    }

    public String getExpiryDateObject() {
        if(_prefs == null){
            return  "";
        }
        return expiryDateObject = _prefs.getString("expiryDateObject", expiryDateObject);
    }

    public void setExpiryDateObject(String expiryDateObject) {
        if(_editor == null){
            return;
        }
        _editor.putString("expiryDateObject", expiryDateObject);
    }

    public String getExpiryDate() {
        if(_prefs == null){
            return  "";
        }
        return expiryDate = _prefs.getString("expiryDate", expiryDate);
    }

    public void setExpiryDate(String expiryDate) {
        if(_editor == null){
            return;
        }
        _editor.putString("expiryDate", expiryDate);
    }

    /**
     * Kept as plain preference text under "password".
     */
    public String getPassword() {
        if(_prefs == null){
            return  "";
        }
        return password = _prefs.getString("password", password);
    }

    public void setPassword(String password) {
        if(_editor == null){
            return;
        }
        _editor.putString("password", password);
    }

    public String getUserName() {
        if(_prefs == null){
            return  "";
        }
        return userName = _prefs.getString("userName", userName);
    }

    public void setUserName(String userName) {
        if(_editor == null){
            return;
        }
        _editor.putString("userName", userName);
    }

    /**
     * Missing key gives "1"; null prefs give "".
     */
    public String getUserType() {
        if(_prefs == null){
            return  "";
        }
        return userType = _prefs.getString("userType", userType);
    }

    public void setUserType(String userType) {
        if(_editor == null){
            return;
        }
        _editor.putString("userType", userType);
    }

    /**
     * getServerList() calls this to decide whether to drop the removal positions from its result.
     */
    public boolean getRemovalOfServer() {
        if(_prefs == null){
            return  false;
        }
        return removalOfServer = _prefs.getBoolean("removalOfServer", removalOfServer);
    }

    public void setRemovalOfServer(boolean removalOfServer) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("removalOfServer", removalOfServer);
    }

    /**
     * Decodes the Gson list of positions to hide. With prefs null it returns null. Does not update
     * the field.
     */
    public ArrayList<Integer> getSelectedServerPositionForRemove() {
        if(_prefs == null){
            return  null;
        }
        try {
            // The TypeToken makes Gson build an ArrayList of Integer, so contains() in
            // getServerList compares boxed integers. Text such as [2,5] becomes a two-element
            // list.
            return new Gson().fromJson(_prefs.getString("selectedServerPositionForRemove", selectedServerPositionForRemove),
                    new TypeToken<ArrayList<Integer>>(){}.getType());
        } catch (Exception e){
            return null;
        }
    }

    /**
     * Serializes the given positions to Gson JSON and stages it under
     * "selectedServerPositionForRemove". Persists only after save().
     */
    public void setSelectedServerPositionForRemove(ArrayList<Integer> selectedServerPositionForRemove) {
       // The size is logged before the editor check, so it runs even when nothing will be stored.
       if(selectedServerPositionForRemove != null){
           Log.wtf("-this", "1203 selectedServerPositionForRemove : "+selectedServerPositionForRemove.size());
       }
        if(_editor == null){
            return;
       }

        try {
            Gson gson = new Gson();
            List<Integer> tempList = new ArrayList<>();
            // A null argument makes addAll throw a NullPointerException. The catch then stages ""
            // in place of JSON.
            tempList.addAll(selectedServerPositionForRemove);
            // For example, a list of 2 and 5 becomes the text [2,5].
            String json = gson.toJson(tempList);
            _editor.putString("selectedServerPositionForRemove", json);
        } catch (Exception e){
            // Stores "" in place of the JSON list when serialization fails.
            _editor.putString("selectedServerPositionForRemove", "");
        }

    }

    /**
     * Returns 0 when nothing was saved.
     */
    public int getServerListPosition() {
        if(_prefs == null){
            return  0;
        }
        return serverListPosition = _prefs.getInt("serverListPosition", serverListPosition);
    }

    public void setServerListPosition(int serverListPosition) {
        if(_editor == null){
            return;
        }
        _editor.putInt("serverListPosition", serverListPosition);
    }

    /**
     * Raw text as stored, "" by default.
     */
    public String getMaxSessionTime() {
        if(_prefs == null){
            return  "";
        }
        return maxSessionTime = _prefs.getString("maxSessionTime", maxSessionTime);
    }

    /**
     * Converts the stored text to seconds by dividing by 1000, with integer division. "90500"
     * gives 90. Returns 3600 when prefs are null or StringChecker reports the text as empty or not
     * numeric.
     */
    public long getMaxSessionTimeLong() {
        long sessionTime = 3600;
        if(_prefs == null){
            return  sessionTime;
        }
        // Refreshes the cached field as a side effect, just as getMaxSessionTime() would.
        maxSessionTime = _prefs.getString("maxSessionTime", maxSessionTime);
        if(StringChecker.isEmpty(maxSessionTime) || !StringChecker.checkNumeric(maxSessionTime)){
            return sessionTime;
        }
        // The value is treated as milliseconds and cut to whole seconds, so "999" becomes 0.
        return sessionTime = Long.parseLong(maxSessionTime)/1000;
    }


    /**
     * Expects text that getMaxSessionTimeLong() can parse as a whole number. Staged until save().
     */
    public void setMaxSessionTime(String maxSessionTime) {
        if(_editor == null){
            return;
        }
        _editor.putString("maxSessionTime", maxSessionTime);
    }

    /**
     * Returns null on first use because the field starts null.
     */
    public String getBlackListedApps() {
        if(_prefs == null){
            return  "";
        }
        return blackListedApps = _prefs.getString("blackListedApps", blackListedApps);
    }

    /**
     * Parses the JSON string array under "blackListedApps", with an empty default. Any parse
     * failure is caught, and the list collected so far is returned.
     */
    public ArrayList<String> getBlackListedAppsList() {
        ArrayList<String> tempList = new ArrayList<>();
        if(_prefs == null){
            return tempList;
        }
        try {
            String tempStr = _prefs.getString("blackListedApps", "");
            if(!StringChecker.isEmpty(tempStr)){
            Log.wtf("-this", "973 blackListedApps String : "+tempStr);
                tempList.clear();
                // convert into JSONArray
                JSONArray jsonArray = new JSONArray(tempStr);
            Log.wtf("-this", "977 Json List Size : "+jsonArray.length());
            for (int j = 0; j < jsonArray.length(); j++){
                tempList.add(jsonArray.getString(j));
            }
            Log.wtf("-this", "982 blackListedApps List Size : "+tempList.size());
        }
        } catch (Exception e){
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * Expects JSON array text. Staged until save().
     */
    public void setBlackListedApps(String blackListedApps) {
        if(_editor == null){
            return;
        }
        _editor.putString("blackListedApps", blackListedApps);
    }

    /**
     * Server value as a plain string, "" by default.
     */
    public String getServer() {
        if(_prefs == null){
            return  "";
        }
        return server = _prefs.getString("server", server);
    }

    public void setServer(String server) {
        if(_editor == null){
            return;
        }
        _editor.putString("server", server);
    }

    /**
     * Returns 0 when nothing was saved.
     */
    public int getSelectedServerPosition() {
        if(_prefs == null){
            return  0;
        }
        return selectedServerPosition = _prefs.getInt("selectedServerPosition", selectedServerPosition);
    }

    public void setSelectedServerPosition(int selectedServerPosition) {
        if(_editor == null){
            return;
        }
        _editor.putInt("selectedServerPosition", selectedServerPosition);
    }

    /**
     * Returns the raw server-list JSON without parsing it. Uses the cached field, last set by
     * getServerList(), as the default.
     */
    public String getServerListForCheck() {
        if(_prefs == null){
            return  "";
        }
        try {
            // getString throws a ClassCastException if the key holds a non-string. The catch turns
            // that into "".
            return _prefs.getString("serverList", serverList);
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds Server objects from the stored JSON array, sorts them with
     * Server.serverNodeListComparator, and, when removal is switched on, drops entries whose
     * listPlaceNumber is in the saved removal list. Returns an empty list on a missing key, null
     * prefs or any parse error.
     */
    public ArrayList<Server> getServerList() {
        Log.wtf("-this", "1251 Get Serverlist userdefaults called");
        ArrayList<Server> tempList = new ArrayList<>();
        if(_prefs == null){
            return tempList;
        }
        ArrayList<Integer> removalPositions;
        try {
            // Also overwrites the cached serverList field, which getServerListForCheck() uses as
            // its default.
            serverList = _prefs.getString("serverList", "");
             if(StringChecker.isEmpty(serverList)){
                 return tempList;
             }

            // Read before parsing and may be null. It takes effect only in the removal step below.
            removalPositions =  getSelectedServerPositionForRemove();

            // convert into JSONArray
            JSONArray jsonArray = new JSONArray(serverList);
            Log.wtf("-this", "1265 Json List Size : "+jsonArray.length());
            for (int j = 0; j < jsonArray.length(); j++){
                // Each element must be a JSON object. A different element type throws a
                // ClassCastException, and the whole list is discarded by the catch.
                JSONObject jsonObject = (JSONObject)jsonArray.get(j);
                // Each object must carry listPlaceNumber, isFreeOrTrialOrPremium, displayString,
                // poolImageURL and intPkPoolID. One missing key throws a JSONException and empties
                // the whole result.
                Server tempSingle = new Server(jsonObject.getInt("listPlaceNumber"),
                        jsonObject.getInt("isFreeOrTrialOrPremium"), jsonObject.getString("displayString"),
                        jsonObject.getString("poolImageURL"), jsonObject.getString("intPkPoolID"));

                tempList.add(tempSingle);
            }
            // now sort on the basis of listPlaceNumber
            Collections.sort(tempList, Server.serverNodeListComparator);
            Log.wtf("-this", "1277 collection List Size : "+tempList.size());
        } catch (Exception e) {
            e.printStackTrace();
            // Returns a fresh empty list, so partly parsed servers never reach the caller.
            return new ArrayList<>();
        }
        // The catch above returns, so removalPositions is always assigned when this point is
        // reached.
        try {
            Log.wtf("-this", " 1279 default removalPositions : "+removalPositions);
            Log.wtf("-this", " 1280 default getRemovalOfServer : "+getRemovalOfServer());

            // Both conditions are needed: a saved list of positions is ignored while
            // removalOfServer reads false.
            if(removalPositions != null && getRemovalOfServer()) {

            // walk backwards so a removal does not skip the following entry
            for(int i = tempList.size() - 1; i >= 0; i--){
                // For place numbers [1,2,3,4] and removal list [2,3], the backward pass keeps 4,
                // removes 3, removes 2 and keeps 1, leaving [1,4].
                if(removalPositions.contains(tempList.get(i).getListPlaceNumber())){
                    tempList.remove(i);
                }
            }
            }
        } catch (Exception e) {
            // A failure during removal keeps the list as filtered up to that point.
            e.printStackTrace();
        }
     // The list returned is sorted and possibly filtered.
     return tempList;
    }

    public void setServerList(String serverList) {
        if(_editor == null){
            return;
        }
       _editor.putString("serverList", serverList);
    }

    /**
     * Decodes the saved JSON into a User with Gson. Returns null when prefs are null or the stored
     * text is empty by StringChecker's test.
     */
    public User getUserObj() {
        Log.wtf("-user", "1521 getUserObj called ");
        if(_prefs == null){
            return  null;
        }
        // Uses the userObj field as the default for a missing key, and does not update it.
        String userObjectStr = _prefs.getString("userObj", this.userObj);
        Log.wtf("-user", "1521 getUserObj called "+userObjectStr);
        if(StringChecker.isEmpty(userObjectStr)){
            return null;
        }
        Gson gson = new Gson();
        // Nothing catches here, so a Gson syntax error reaches the caller as an exception.
        return  gson.fromJson(userObjectStr, User.class);
    }

    /**
     * Takes JSON text, not a User, and stores it unchanged. getUserObj() decodes it later, after
     * save().
     */
    public void setUserObj(String userObj) {
        Log.wtf("-user", "1512 set userObj called "+userObj);
       if(_editor == null){
           return;
       }
        _editor.putString("userObj", userObj);
    }

    /**
     * Returns the field when prefs are null, so an earlier cached read survives.
     */
    public String getBase_url() {
        if(_prefs == null){
            return  base_url;
        }
        return base_url = _prefs.getString("base_url", base_url);
    }

    public void setBase_url(String base_url) {
        if(_editor == null){
            return;
        }
        _editor.putString("base_url", base_url);
    }

    /**
     * Reads "base_sock", with the base_sock field as the default for a missing key.
     */
    public String getBase_sock() {
        if(_prefs == null){
            return  base_url;
        }
        return base_sock = _prefs.getString("base_sock", base_sock);
    }

    public void setBase_sock(String base_sock) {
        if(_editor == null){
            return;
        }
        _editor.putString("base_sock", base_sock);
    }

    /**
     * Returns null on first use because the field starts null.
     */
    public String getProxyArray() {
        if(_prefs == null){
            return  "";
        }
        return proxyArray = _prefs.getString("proxyArray", proxyArray);
    }

    /**
     * Parses the JSON string array under "proxyArray". Returns an empty list when nothing is
     * stored, and the entries collected so far on a parse error.
     */
    public ArrayList<String> getProxyArrayList() {
        ArrayList<String> tempList = new ArrayList<>();
        if(_prefs == null){
            return tempList;
        }
        try {
            String tempStr = _prefs.getString("proxyArray", "");
            // The list is new and already empty, so this clear removes nothing.
            tempList.clear();
            if(!StringChecker.isEmpty(tempStr)){
                // convert into JSONArray
                JSONArray jsonArray = new JSONArray(tempStr);

                for (int j = 0; j < jsonArray.length(); j++){
                    tempList.add(jsonArray.getString(j));
                }
            }
            Log.wtf("-this", "954 proxyArray List Size : "+tempList.size());
        } catch (Exception e){
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * Expects JSON array text. Staged until save().
     */
    public void setProxyArray(String proxyArray) {
       if(_editor == null){
           return;
       }
        _editor.putString("proxyArray", proxyArray);
    }

    /**
     * Returns one entry from a fixed array of twelve endpoints. It ignores the preferences, so it
     * works even without stored data.
     */
    public String getHardCodedProxy(){
    String[] domain = {"https://relay1.example:443","https://relay2.example:443",
            "https://relay3.example:443", "https://relay4.example:443",
    "https://relay5.example:443", "https://relay6.example:443",
    "https://relay7.example:443", "https://relay8.example:443",
    "https://relay9.example:443", "https://relay10.example:443",
            "https://relay11.example:443", "https://relay8.example:443"};

    // A new Random is made on every call, so each call is an independent draw.
    Random rand = new Random();

    // nextInt(12) gives an index from 0 to 11. An index of 3 returns the fourth array entry.
    int value = rand.nextInt(domain.length);
        Log.wtf("-thisRand", String.valueOf(value));

    return domain[value];
}

    /**
     * Returns null on first use because the sockArray field starts null.
     */
    public String getSocksArray() {
        if(_prefs == null){
            return  "";
        }
        return sockArray = _prefs.getString("sockArray", sockArray);
    }

    /**
     * Parses the JSON string array under "sockArray". Returns an empty list when nothing is
     * stored, and the entries collected so far on a parse error.
     */
    public ArrayList<String> getSockArrayList() {
        ArrayList<String> tempList = new ArrayList<>();
        if(_prefs == null){
            return tempList;
        }
        try {
            String tempStr = _prefs.getString("sockArray", "");
            Log.wtf("-this", "946 sockArray String : "+tempStr);
            tempList.clear();
            if(!StringChecker.isEmpty(tempStr)){
            // convert into JSONArray
            JSONArray jsonArray = new JSONArray(tempStr);

            for (int j = 0; j < jsonArray.length(); j++){
                tempList.add(jsonArray.getString(j));
            }
            }
            Log.wtf("-this", "954 sockArray List Size : "+tempList.size());
        } catch (Exception e){
            e.printStackTrace();
        }
        return tempList;
    }

    /**
     * Expects JSON array text. Staged until save().
     */
    public void setSockArray(String sockArray) {
        if(_editor == null){
            return;
        }
        _editor.putString("sockArray", sockArray);
    }

    /**
     * Missing key gives true from the field; null prefs give false.
     */
    public boolean isFirstTime() {
        if(_prefs == null){
            return  false;
        }
        return firstTime = _prefs.getBoolean("firstTime", firstTime);
    }

    /**
     * Staged until save(), so isFirstTime() reports true until the commit.
     */
    public void setFirstTime(boolean firstTime) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("firstTime", firstTime);
    }

    /**
     * Token text, "" by default.
     */
    public String getFirebaseToken() {
        if(_prefs == null){
            return  "";
        }
        return firebaseToken = _prefs.getString("firebaseToken", firebaseToken);
    }

    public void setFirebaseToken(String firebaseToken) {
        if(_editor == null){
            return;
        }
        _editor.putString("firebaseToken", firebaseToken);
    }

    public String getPackageName() {
        if(_prefs == null){
            return  "";
        }
        return packageName = _prefs.getString("packageName", packageName);
    }

    public void setPackageName(String packageName) {
        if(_editor == null){
            return;
        }
        _editor.putString("packageName", packageName);
    }


    /**
     * Stored as a long. The null-prefs branch returns the cached field, which is 0 until read.
     */
    public long getFirebaseDeviceID() {
        if(_prefs == null){
            return  firebaseDeviceID;
        }
        return firebaseDeviceID = _prefs.getLong("firebaseDeviceID", firebaseDeviceID);
    }

    public void setFirebaseDeviceID(long firebaseDeviceID) {
        if(_editor == null){
            return;
        }
        _editor.putLong("firebaseDeviceID", firebaseDeviceID);
    }

    public String getOrderId() {
        if(_prefs == null){
            return  "";
        }
        return orderId = _prefs.getString("orderId", orderId);
    }

    public void setOrderId(String orderId) {
        if(_editor == null){
            return;
        }
        _editor.putString("orderId", orderId);
    }

    /**
     * Long key, 0 by default. Returns the cached field when prefs are null.
     */
    public long getVersionCode() {
        if(_prefs == null){
            return  versionCode;
        }
        return versionCode = _prefs.getLong("versionCode", versionCode);
    }

    public void setVersionCode(long versionCode) {
        if(_editor == null){
            return;
        }
        _editor.putLong("versionCode", versionCode);
    }

    /**
     * Long key, 0 by default.
     */
    public long getInstallUnixTime() {
        if(_prefs == null){
            return  installUnixTime;
        }
        return installUnixTime = _prefs.getLong("installUnixTime", installUnixTime);
    }

    public void setInstallUnixTime(long installUnixTime) {
        if(_editor == null){
            return;
        }
        _editor.putLong("installUnixTime", installUnixTime);
    }

    /**
     * Returns 7 when nothing was saved.
     */
    public long getAdsAfterDays() {
        if(_prefs == null){
            return  adsAfterDays;
        }
        return adsAfterDays = _prefs.getLong("adsAfterDays", adsAfterDays);
    }

    public void setAdsAfterDays(long adsAfterDays) {
        if(_editor == null){
            return;
        }
        _editor.putLong("adsAfterDays", adsAfterDays);
    }

    /**
     * Returns 3 when nothing was saved.
     */
    public long getInAppRatePopup() {
        if(_prefs == null){
            return  inAppRatePopup;
        }
        return inAppRatePopup = _prefs.getLong("inAppRatePopup", inAppRatePopup);
    }

    /**
     * The parameter name differs, but the key is the same "inAppRatePopup" that the getter reads.
     */
    public void setInAppRatePopup(long ratePopup) {
        if(_editor == null){
            return;
        }
        _editor.putLong("inAppRatePopup", ratePopup);
    }

    /**
     * Returns 7 when nothing was saved.
     */
    public long getPopupPeriod() {
        if(_prefs == null){
            return  popupPeriod;
        }
        return popupPeriod = _prefs.getLong("popupPeriod", popupPeriod);
    }

    public void setPopupPeriod(long popupPeriod) {
        if(_editor == null){
            return;
        }
        _editor.putLong("popupPeriod", popupPeriod);
    }

    /**
     * Returns 0 when nothing was saved or prefs are null.
     */
    public long getLastPopupShown() {
        if(_prefs == null){
            return  0;
        }
        return lastPopupShown = _prefs.getLong("lastPopupShown", lastPopupShown);
    }

    public void setLastPopupShown(long lastPopupShown) {
        if(_editor == null){
            return;
        }
        _editor.putLong("lastPopupShown", lastPopupShown);
    }

    /**
     * Returns the cached field when prefs are null.
     */
    public boolean isPopupOpened() {
        if(_prefs == null){
            return  popupOpened;
        }
        return popupOpened = _prefs.getBoolean("popupOpened", popupOpened);
    }

    public void setPopupOpened(boolean popupOpened) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("popupOpened", popupOpened);
    }

    /**
     * Stored as plain preference text under "secretString"; "" by default.
     */
    public String getSecretString() {
        if(_prefs == null){
            return  secretString;
        }
        return secretString = _prefs.getString("secretString", secretString);
    }

    public void setSecretString(String secretString) {
        if(_editor == null){
            return;
        }
        _editor.putString("secretString", secretString);
    }

    /**
     * Stored as plain preference text; "" by default.
     */
    public String getRequestKey() {
        if(_prefs == null){
            return  requestKey;
        }
        return requestKey = _prefs.getString("requestKey", requestKey);
    }

    public void setRequestKey(String requestKey) {
        if(_editor == null){
            return;
        }
        _editor.putString("requestKey", requestKey);
    }


     /**
      * Reads the field declared further down. Java allows this, and the field defaults to false.
      */
     public boolean isAgreedOnTerms() {
        if(_prefs == null){
            return  isAgreedOnTerms;
        }

        return isAgreedOnTerms = _prefs.getBoolean("isAgreedOnTerms", isAgreedOnTerms);
    }

    /**
     * Staged under "isAgreedOnTerms" until save().
     */
    public void setAgreedOnTerms(boolean agreedOnTerms) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("isAgreedOnTerms", agreedOnTerms);
    }

    private boolean isAgreedOnTerms = false;

    /**
     * A missing key or null prefs return -1.
     */
    private int intPkCountryID = -1;

    /**
     * Returns -1 until an id has been saved.
     */
    public int getIntPkCountryID() {
        if(_prefs == null){
            return  intPkCountryID;
        }
        return intPkCountryID = _prefs.getInt("intPkCountryID", intPkCountryID);
    }

    public void setIntPkCountryID(int intPkCountryID) {
        if(_editor == null){
            return;
        }
        _editor.putInt("intPkCountryID", intPkCountryID);
    }

    /**
     * These interstitial and banner flags default to false, matching the false that their getters
     * return when prefs are null.
     */
    private Boolean displayMenuScreenBannerAd = false;
    private Boolean displayOnTapFaqsInterstitialAd = false, displayOnTapMyAccountInterstitialAd = false;
    private Boolean displayFaqsScreenBannerAd = false, displayOnTapSpeedtestInterstitialAd = false;
    private Boolean displayOnTapShareWithFriendsInterstitialAd = false, displayOnTapSplitTunnelInterstitialAd = false;

    /**
     * Same read-and-cache pattern; false by default.
     */
    public Boolean getDisplayOnTapSplitTunnelInterstitialAd() {
        if(_prefs == null){
            return  false;
        }
        return displayOnTapSplitTunnelInterstitialAd = _prefs.getBoolean("displayOnTapSplitTunnelInterstitialAd", displayOnTapSplitTunnelInterstitialAd);
    }

    public void setDisplayOnTapSplitTunnelInterstitialAd(Boolean displayOnTapSplitTunnelInterstitialAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayOnTapSplitTunnelInterstitialAd", displayOnTapSplitTunnelInterstitialAd);
    }

    /**
     * Same read-and-cache pattern; false by default.
     */
    public Boolean getDisplayOnTapShareWithFriendsInterstitialAd() {
        if(_prefs == null){
            return  false;
        }

        return displayOnTapShareWithFriendsInterstitialAd = _prefs.getBoolean("displayOnTapShareWithFriendsInterstitialAd", displayOnTapShareWithFriendsInterstitialAd);
    }

    public void setDisplayOnTapShareWithFriendsInterstitialAd(Boolean displayOnTapShareWithFriendsInterstitialAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayOnTapShareWithFriendsInterstitialAd", displayOnTapShareWithFriendsInterstitialAd);
    }

    /**
     * Same read-and-cache pattern; false by default.
     */
    public Boolean getDisplayOnTapSpeedtestInterstitialAd() {
        if(_prefs == null){
            return  false;
        }
        return displayOnTapSpeedtestInterstitialAd = _prefs.getBoolean("displayOnTapSpeedtestInterstitialAd", displayOnTapSpeedtestInterstitialAd);
    }

    public void setDisplayOnTapSpeedtestInterstitialAd(Boolean displayOnTapSpeedtestInterstitialAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayOnTapSpeedtestInterstitialAd", displayOnTapSpeedtestInterstitialAd);
    }

    /**
     * Same read-and-cache pattern; false by default.
     */
    public Boolean getDisplayFaqsScreenBannerAd() {
        if(_prefs == null){
            return  false;
        }
        return displayFaqsScreenBannerAd = _prefs.getBoolean("displayFaqsScreenBannerAd", displayFaqsScreenBannerAd);
    }

    public void setDisplayFaqsScreenBannerAd(Boolean displayFaqsScreenBannerAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayFaqsScreenBannerAd", displayFaqsScreenBannerAd);
    }

    /**
     * Same read-and-cache pattern; false by default.
     */
    public Boolean getDisplayOnTapMyAccountInterstitialAd() {
        if(_prefs == null){
            return  false;
        }

        return displayOnTapMyAccountInterstitialAd = _prefs.getBoolean("displayOnTapMyAccountInterstitialAd", displayOnTapMyAccountInterstitialAd);
    }

    public void setDisplayOnTapMyAccountInterstitialAd(Boolean displayOnTapMyAccountInterstitialAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayOnTapMyAccountInterstitialAd", displayOnTapMyAccountInterstitialAd);
    }

    /**
     * Same read-and-cache pattern; false by default.
     */
    public Boolean getDisplayOnTapFaqsInterstitialAd() {
        if(_prefs == null){
            return  false;
        }
        return displayOnTapFaqsInterstitialAd = _prefs.getBoolean("displayOnTapFaqsInterstitialAd", displayOnTapFaqsInterstitialAd);
    }

    public void setDisplayOnTapFaqsInterstitialAd(Boolean displayOnTapFaqsInterstitialAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayOnTapFaqsInterstitialAd", displayOnTapFaqsInterstitialAd);
    }

    /**
     * Same read-and-cache pattern; false by default.
     */
    public Boolean getDisplayMenuScreenBannerAd() {
        if(_prefs == null){
            return  false;
        }
        return displayMenuScreenBannerAd = _prefs.getBoolean("displayMenuScreenBannerAd", displayMenuScreenBannerAd);
    }

    public void setDisplayMenuScreenBannerAd(Boolean displayMenuScreenBannerAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayMenuScreenBannerAd", displayMenuScreenBannerAd);
    }

    private boolean useSsOnly = false;

    /**
     * Returns the in-memory field when prefs are null. Otherwise the stored value, or the field
     * for a missing key, replaces it.
     */
    public boolean isUseSsOnly() {
        if(_prefs == null){
            return  useSsOnly;
        }
        return useSsOnly = _prefs.getBoolean("useSsOnly", useSsOnly);
    }

    public void setUseSsOnly(boolean useSsOnly) {
        // Unlike the other setters, this updates the field first. With no editor, isUseSsOnly()
        // still returns the new value.
        this.useSsOnly = useSsOnly;
        if(_editor == null){
            return;
        }
        _editor.putBoolean("useSsOnly", useSsOnly);
    }

    /**
     * Missing-key default is "Auto". The getter returns "default" instead when prefs are null.
     */
    private String routePrefix = "Auto";

    /**
     * Reads "routePrefix", falling back to the cached field, which is "Auto" until a value was
     * read.
     */
    public String getRoutePrefix() {
        if(_prefs == null){
            return  "default";
        }
        return routePrefix = _prefs.getString("routePrefix", routePrefix);
    }

    public void setRoutePrefix(String routePrefix) {
        if(_editor == null){
            return;
        }
        _editor.putString("routePrefix", routePrefix);
    }


    /**
     * The session counters are ints, 0 by default.
     */
    public int getIntLastSessionTime() {
        if(_prefs == null){
            return  0;
        }
        return intLastSessionTime = _prefs.getInt("intLastSessionTime", intLastSessionTime);
    }

    public void setIntLastSessionTime(int intLastSessionTime) {
        if(_editor == null){
            return;
        }
        _editor.putInt("intLastSessionTime", intLastSessionTime);
    }

    public int getIntLastSessionDownVolume() {
        if(_prefs == null){
            return  0;
        }
        return intLastSessionDownVolume = _prefs.getInt("intLastSessionDownVolume", intLastSessionDownVolume);
    }

    public void setIntLastSessionDownVolume(int intLastSessionDownVolume) {
        if(_editor == null){
            return;
        }
        _editor.putInt("intLastSessionDownVolume", intLastSessionDownVolume);
    }

    public int getIntLastSessionUpVolume() {
        if(_prefs == null){
            return  0;
        }
        return intLastSessionUpVolume = _prefs.getInt("intLastSessionUpVolume", intLastSessionUpVolume);
    }

    public void setIntLastSessionUpVolume(int intLastSessionUpVolume) {
        if(_editor == null){
            return;
        }
        _editor.putInt("intLastSessionUpVolume", intLastSessionUpVolume);
    }

    /**
     * Stored as a long, unlike the int session counters above it.
     */
    public long getIntPkAppLegSessionID() {
        if(_prefs == null){
            return  0;
        }
        return intPkAppLegSessionID = _prefs.getLong("intPkAppLegSessionID", intPkAppLegSessionID);
    }

    public void setIntPkAppLegSessionID(long intPkAppLegSessionID) {
        if(_editor == null){
            return;
        }
        _editor.putLong("intPkAppLegSessionID", intPkAppLegSessionID);
    }

    /**
     * No initializer, so 0 until a stored value is read.
     */
    private int intPkBrandsStatusID;

    /**
     * Returns null on first use because the field starts null.
     */
    public String getUserRequestSourceIPv4() {
        if(_prefs == null){
            return  "";
        }
        return userRequestSourceIPv4 = _prefs.getString("userRequestSourceIPv4", userRequestSourceIPv4);
    }

    public void setUserRequestSourceIPv4(String userRequestSourceIPv4) {
        if(_editor == null){
            return;
        }
        _editor.putString("userRequestSourceIPv4", userRequestSourceIPv4);
    }

    /**
     * Returns 0 when nothing was saved.
     */
    public int getIntPkBrandsStatusID() {
        if(_prefs == null){
            return  0;
        }
        return intPkBrandsStatusID = _prefs.getInt("intPkBrandsStatusID", intPkBrandsStatusID);
    }

    public void setIntPkBrandsStatusID(int intPkBrandsStatusID) {
        if(_editor == null){
            return;
        }
        _editor.putInt("intPkBrandsStatusID", intPkBrandsStatusID);
    }

    /**
     * Returns 1 when nothing was saved or prefs are null.
     */
    public int getIsFreeOrTrialOrPremium() {
        if(_prefs == null){
            return  1;
        }
        return isFreeOrTrialOrPremium = _prefs.getInt("isFreeOrTrialOrPremium", isFreeOrTrialOrPremium);
    }

    public void setIsFreeOrTrialOrPremium(int isFreeOrTrialOrPremium) {
        // Logged before the editor check, so the log appears even when nothing is stored.
        Log.wtf("-this", " 1004 isFreeorTrail : "+isFreeOrTrialOrPremium);
        if(_editor == null){
            return;
        }
        _editor.putInt("isFreeOrTrialOrPremium", isFreeOrTrialOrPremium);
    }

    /**
     * Reads the field declared below it, false by default, under the key
     * "isFullScreenFirstTimeAd". This is a different key from the one read by
     * getIsFullScreenFirstTimeShouldShow.
     */
    public Boolean getIsFullScreenFirstTimeAd() {
        if(_prefs == null){
            return  false;
        }
        return isFullScreenFirstTimeAd = _prefs.getBoolean("isFullScreenFirstTimeAd", isFullScreenFirstTimeAd);
    }

    /**
     * Staged until save(). A null Boolean fails unboxing.
     */
    public void setIsFullScreenFirstTimeAd(Boolean isFullScreenFirstTimeAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("isFullScreenFirstTimeAd", isFullScreenFirstTimeAd);
    }

    private Boolean isFullScreenFirstTimeAd = false;

    /**
     * Both reward-ad flags default to false for a missing key and for null prefs.
     */
    private Boolean displayRewardAdScreen = false, enforceToCompleteRewardAd = false;

    public Boolean getDisplayRewardAdScreen() {
        if(_prefs == null){
            return  false;
        }
        return displayRewardAdScreen = _prefs.getBoolean("displayRewardAdScreen", displayRewardAdScreen);
    }

    public void setDisplayRewardAdScreen(Boolean displayRewardAdScreen) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayRewardAdScreen", displayRewardAdScreen);
    }

    public Boolean getEnforceToCompleteRewardAd() {
        if(_prefs == null){
            return  false;
        }
        return enforceToCompleteRewardAd = _prefs.getBoolean("enforceToCompleteRewardAd", enforceToCompleteRewardAd);
    }

    public void setEnforceToCompleteRewardAd(Boolean enforceToCompleteRewardAd) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("enforceToCompleteRewardAd", enforceToCompleteRewardAd);
    }



    /**
     * These connect, reopen and country-select ad settings default to false or 0, which matches
     * their null-prefs fallbacks.
     */
    private Boolean displayFullScreenAdOnCountrySelect = false, displayFullScreenAdOnConnect = false;
 private int connectFullScreenAdType = 0;
  private Boolean displayFullScreenAdOnReOpen = false;

    public Boolean getDisplayFullScreenAdOnCountrySelect() {
        if(_prefs == null){
            return  false;
        }
        return displayFullScreenAdOnCountrySelect = _prefs.getBoolean("displayFullScreenAdOnCountrySelect", displayFullScreenAdOnCountrySelect);
    }

    public void setDisplayFullScreenAdOnCountrySelect(Boolean displayFullScreenAdOnCountrySelect) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayFullScreenAdOnCountrySelect", displayFullScreenAdOnCountrySelect);
    }

    public Boolean getDisplayFullScreenAdOnConnect() {
        if(_prefs == null){
            return  false;
        }
        return displayFullScreenAdOnConnect = _prefs.getBoolean("displayFullScreenAdOnConnect", displayFullScreenAdOnConnect);
    }

    public void setDisplayFullScreenAdOnConnect(Boolean displayFullScreenAdOnConnect) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayFullScreenAdOnConnect", displayFullScreenAdOnConnect);
    }

    /**
     * Returns 0 when nothing was saved; the field default here is 0, unlike the startup and
     * disconnect types.
     */
    public int getConnectFullScreenAdType() {
        if(_prefs == null){
            return  0;
        }
        return connectFullScreenAdType = _prefs.getInt("connectFullScreenAdType", connectFullScreenAdType);
    }

    public void setConnectFullScreenAdType(int connectFullScreenAdType) {
        if(_editor == null){
            return;
        }
        _editor.putInt("connectFullScreenAdType", connectFullScreenAdType);
    }

    public Boolean getDisplayFullScreenAdOnReOpen() {
        if(_prefs == null){
            return  false;
        }
        return displayFullScreenAdOnReOpen = _prefs.getBoolean("displayFullScreenAdOnReOpen", displayFullScreenAdOnReOpen);
    }

    public void setDisplayFullScreenAdOnReOpen(Boolean displayFullScreenAdOnReOpen) {
        if(_editor == null){
            return;
        }
        _editor.putBoolean("displayFullScreenAdOnReOpen", displayFullScreenAdOnReOpen);
    }



    /**
     * Opens the "PREFS_PRIVATE" file in MODE_PRIVATE and takes one editor from it. Every setter
     * shares that editor for the life of the instance.
     */
    public UserDefaults(Context context) {
        // shared preferences
        this._prefs = context.getSharedPreferences("PREFS_PRIVATE", Context.MODE_PRIVATE);
        // Taken once, so all staged changes wait for a single save() rather than being committed
        // separately.
        this._editor = _prefs.edit();
    }

    /**
     * Commits every put staged since the last save(). After it returns, the getters of this and
     * any other instance see the new values.
     */
    public void save() {
        if(_editor == null){
            return;
        }
        // commit writes synchronously on the calling thread. Its boolean result is not passed back
        // to callers of save().
        _editor.commit();
    }

}
