package app.metro.model;

public class PremiumModel {
    private String action;
    private String appSecretStringForFunctionCalls;
    private String appVersion;
    private String brandCode;
    private String brandName;
    private String deviceID;
    private String devicePlatform;
    private String deviceType;
    private String deviceVersion;
    private PurchaseObject googleSubscriptionReceiptObj;
    private String requestKey;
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

    public void setAction(String action2) {
        this.action = action2;
    }

    public void setAppSecretStringForFunctionCalls(String appSecretStringForFunctionCalls2) {
        this.appSecretStringForFunctionCalls = appSecretStringForFunctionCalls2;
    }

    public void setAppVersion(String appVersion2) {
        this.appVersion = appVersion2;
    }

    public void setBrandCode(String brandCode2) {
        this.brandCode = brandCode2;
    }

    public void setBrandName(String brandName2) {
        this.brandName = brandName2;
    }

    public void setDeviceID(String deviceID2) {
        this.deviceID = deviceID2;
    }

    public void setDevicePlatform(String devicePlatform2) {
        this.devicePlatform = devicePlatform2;
    }

    public void setDeviceType(String deviceType2) {
        this.deviceType = deviceType2;
    }

    public void setDeviceVersion(String deviceVersion2) {
        this.deviceVersion = deviceVersion2;
    }

    public void setGoogleSubscriptionReceiptObj(PurchaseObject googleSubscriptionReceiptObj2) {
        this.googleSubscriptionReceiptObj = googleSubscriptionReceiptObj2;
    }

    public void setRequestKey(String requestKey2) {
        this.requestKey = requestKey2;
    }

    public void setUserObj(User userObj2) {
        this.userObj = userObj2;
    }

    public void setVersionCode(String versionCode2) {
        this.versionCode = versionCode2;
    }
}
