/*
 * A mutable request holder that bundles app, brand and device identification with a purchase
 * receipt and a User. Each field is set by plain assignment and read back unchanged. The nested
 * PurchaseObject and User are stored by reference, so later edits to them show through this
 * object.
 */
package app.metro.model;

public class PremiumModel {
    private String action;
    /**
     * The same field name appears in SecretStringModel, but here it starts as null because no
     * initial value is given.
     */
    private String appSecretStringForFunctionCalls;
    private String appVersion;
    private String brandCode;
    private String brandName;
    private String deviceID;
    private String devicePlatform;
    private String deviceType;
    private String deviceVersion;
    /**
     * The receipt's nested PurchaseStatusModel carries the order and state strings, so a full
     * receipt is three objects deep, counting this one.
     */
    private PurchaseObject googleSubscriptionReceiptObj;
    private String requestKey;
    /**
     * Holds the User reference as passed. A User built with the no-argument constructor has every
     * location field null.
     */
    private User userObj;
    private String versionCode;

    public String getAction() {
        return this.action;
    }

    public String getAppSecretStringForFunctionCalls() {
        return this.appSecretStringForFunctionCalls;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getBrandCode() {
        return this.brandCode;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public String getDeviceID() {
        return this.deviceID;
    }

    public String getDevicePlatform() {
        return this.devicePlatform;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getDeviceVersion() {
        return this.deviceVersion;
    }

    public PurchaseObject getGoogleSubscriptionReceiptObj() {
        return this.googleSubscriptionReceiptObj;
    }

    public String getRequestKey() {
        return this.requestKey;
    }

    public User getUserObj() {
        return this.userObj;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Stores the string without trimming or checks. Null is accepted.
     */
    public void setAppSecretStringForFunctionCalls(String appSecretStringForFunctionCalls) {
        this.appSecretStringForFunctionCalls = appSecretStringForFunctionCalls;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setGoogleSubscriptionReceiptObj(PurchaseObject googleSubscriptionReceiptObj) {
        this.googleSubscriptionReceiptObj = googleSubscriptionReceiptObj;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setUserObj(User userObj) {
        this.userObj = userObj;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
