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
    private long intPkAppLegSessionID;
    private int intPkBrandsStatusID;
    private String nodeIP;
    private String pinCode;
    private String requestKey;
    private boolean rewardButtonClicked;
    private long totalConnectedTimeInSeconds;
    private long totalDataTransferInBytes;
    private String userRequestSourceIPv4;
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

    public boolean isRewardButtonClicked() {
        return this.rewardButtonClicked;
    }

    public void setAction(String action2) {
        this.action = action2;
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

    public void setIntPkAppLegSessionID(long intPkAppLegSessionID2) {
        this.intPkAppLegSessionID = intPkAppLegSessionID2;
    }

    public void setIntPkBrandsStatusID(int intPkBrandsStatusID2) {
        this.intPkBrandsStatusID = intPkBrandsStatusID2;
    }

    public void setNodeIP(String nodeIP2) {
        this.nodeIP = nodeIP2;
    }

    public void setPinCode(String pinCode2) {
        this.pinCode = pinCode2;
    }

    public void setRequestKey(String requestKey2) {
        this.requestKey = requestKey2;
    }

    public void setRewardButtonClicked(boolean rewardButtonClicked2) {
        this.rewardButtonClicked = rewardButtonClicked2;
    }

    public void setTotalConnectedTimeInSeconds(long totalConnectedTimeInSeconds2) {
        this.totalConnectedTimeInSeconds = totalConnectedTimeInSeconds2;
    }

    public void setTotalDataTransferInBytes(long totalDataTransferInBytes2) {
        this.totalDataTransferInBytes = totalDataTransferInBytes2;
    }

    public void setUserRequestSourceIPv4(String userRequestSourceIPv42) {
        this.userRequestSourceIPv4 = userRequestSourceIPv42;
    }

    public void setUserSelectedPoolObj(Server userSelectedPoolObj2) {
        this.userSelectedPoolObj = userSelectedPoolObj2;
    }

    public void setUsername(String username2) {
        this.username = username2;
    }

    public void setVersionCode(String versionCode2) {
        this.versionCode = versionCode2;
    }
}
