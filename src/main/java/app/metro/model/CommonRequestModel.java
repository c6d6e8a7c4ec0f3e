/*
 * A mutable data holder for a request, carrying app, brand and device identification, session and
 * usage counters, and the selected Server. Fields start at Java defaults (null, 0, false) and
 * change only through the setters. No setter validates, converts or copies its argument, and null
 * strings are stored as given.
 */
package app.metro.model;

public class CommonRequestModel {
    private String action;
    private String appVersion;
    private String brandCode;
    private String brandName;
    private String deviceID;
    private String devicePlatform;
    private String deviceType;
    private String deviceVersion;
    /**
     * A long identifier that reads 0 both when never set and when set to zero, so 0 alone cannot
     * tell the two cases apart.
     */
    private long intPkAppLegSessionID;
    private int intPkBrandsStatusID;
    private String nodeIP;
    private String pinCode;
    private String requestKey;
    private boolean rewardButtonClicked;
    /**
     * Held as a long, so a connection time past the int limit of 2,147,483,647 seconds still fits.
     */
    private long totalConnectedTimeInSeconds;
    /**
     * A long byte count fits totals past the int limit of about 2.1 GB. For example, 3 GB is
     * 3,221,225,472 bytes, which would overflow an int.
     */
    private long totalDataTransferInBytes;
    private String userRequestSourceIPv4;
    /**
     * Holds the caller's Server object itself. Changes made to that Server after
     * setUserSelectedPoolObj are visible through getUserSelectedPoolObj.
     */
    private Server userSelectedPoolObj;
    private String username;
    private String versionCode;

    public String getAction() {
        return this.action;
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

    public long getIntPkAppLegSessionID() {
        return this.intPkAppLegSessionID;
    }

    public int getIntPkBrandsStatusID() {
        return this.intPkBrandsStatusID;
    }

    public String getNodeIP() {
        return this.nodeIP;
    }

    public String getPinCode() {
        return this.pinCode;
    }

    public String getRequestKey() {
        return this.requestKey;
    }

    public long getTotalConnectedTimeInSeconds() {
        return this.totalConnectedTimeInSeconds;
    }

    public long getTotalDataTransferInBytes() {
        return this.totalDataTransferInBytes;
    }

    public String getUserRequestSourceIPv4() {
        return this.userRequestSourceIPv4;
    }

    public Server getUserSelectedPoolObj() {
        return this.userSelectedPoolObj;
    }

    public String getUsername() {
        return this.username;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    /**
     * Unlike the other getters, the boolean getter uses the JavaBeans "is" prefix, so its accessor
     * name is isRewardButtonClicked rather than getRewardButtonClicked.
     */
    public boolean isRewardButtonClicked() {
        return this.rewardButtonClicked;
    }

    public void setAction(String action) {
        this.action = action;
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

    public void setIntPkAppLegSessionID(long intPkAppLegSessionID) {
        this.intPkAppLegSessionID = intPkAppLegSessionID;
    }

    public void setIntPkBrandsStatusID(int intPkBrandsStatusID) {
        this.intPkBrandsStatusID = intPkBrandsStatusID;
    }

    public void setNodeIP(String nodeIP) {
        this.nodeIP = nodeIP;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setRewardButtonClicked(boolean rewardButtonClicked) {
        this.rewardButtonClicked = rewardButtonClicked;
    }

    public void setTotalConnectedTimeInSeconds(long totalConnectedTimeInSeconds) {
        this.totalConnectedTimeInSeconds = totalConnectedTimeInSeconds;
    }

    public void setTotalDataTransferInBytes(long totalDataTransferInBytes) {
        this.totalDataTransferInBytes = totalDataTransferInBytes;
    }

    public void setUserRequestSourceIPv4(String userRequestSourceIPv4) {
        this.userRequestSourceIPv4 = userRequestSourceIPv4;
    }

    /**
     * Assigns the reference directly. Passing null clears the selection, and no copy of the Server
     * is taken.
     */
    public void setUserSelectedPoolObj(Server userSelectedPoolObj) {
        this.userSelectedPoolObj = userSelectedPoolObj;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
