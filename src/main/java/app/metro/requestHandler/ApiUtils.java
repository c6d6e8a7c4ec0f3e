/*
 * Supplies device and app identity values and fixed endpoint URLs, for use when filling request
 * fields. getDeviceID prefers the system Android ID. If that lookup throws, it falls back to a
 * UUID derived from the lengths of Build strings. The other getters return the hardcoded fields or
 * values from the Build and PackageManager APIs.
 */
package app.metro.requestHandler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class ApiUtils {

    private String brandCode = "501";

    /**
     * These are complete absolute URLs, independent of the Retrofit base URL that
     * NetworkRepository reads.
     */
    private String initAPI = "https://api.example:15660/ttPromoApi/init";

    private String claimCouponAPI = "https://api.example:15660/ttPromoApi/claimcoupon";

    private String getVPNUserPassAPI = "https://api.example:15660/ttPromoApi/getvpnuserpass";

    private String processPurchaseAPI = "https://api.example:15660/ttPromoApi/processpurchase";

    private String faqsURL = "https://api.example:15660/api/getfaqs";


    /**
     * Only an exception triggers the fallback; a null from the Settings lookup is returned
     * unchanged.
     */
    public String getDeviceID(Context context) {
        String deviceId;
        try {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            // The result is "35" followed by the last digit of each field's length. For example,
            // board, brand, device, manufacturer and product lengths of 7, 6, 12, 6 and 10 give
            // "3576260".
            String pseudoDeviceId = "35" + (Build.BOARD.length() % 10) +
                    (Build.BRAND.length() % 10) +
                    (Build.DEVICE.length() % 10) +
                    (Build.MANUFACTURER.length() % 10) +
                    (Build.PRODUCT.length() % 10);
            int hashCode = pseudoDeviceId.hashCode();
            int serial = -905839116;
            // The hash becomes the UUID's high 64 bits and the constant its low 64 bits. Both ints
            // are sign-extended, so a negative value fills its upper half with ones. Devices whose
            // length digits match get the same ID.
            UUID deviceUUID = new UUID(hashCode, serial);
            deviceId = deviceUUID.toString();
        }
        return deviceId;
    }

    public String getDeviceType() {
        return "Mobile";
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getDevicePlatform() {
        return "Android";
    }

    public String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Reads the installed versionName; "1.00" is returned if the package lookup fails.
     */
    public String getAppVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "1.00";
        }
    }

    /**
     * This value and getVersionName are fixed strings, not read from the package as getAppVersion
     * is.
     */
    public String getVersionCode() {
        return "22";
    }

    public String getVersionName() {
        return "1.0.22";
    }

    public String getInitAPI() {
        return initAPI;
    }

    public String getClaimCouponAPI() {
        return claimCouponAPI;
    }

    public String getGetVPNUserPassAPI() {
        return getVPNUserPassAPI;
    }

    public String getProcessPurchaseAPI() {
        return processPurchaseAPI;
    }

    public String getFaqsURL() {
        return faqsURL;
    }
}
