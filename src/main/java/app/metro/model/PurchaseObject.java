package app.metro.model;

public class PurchaseObject {
    private String packageName;
    private PurchaseStatusModel purchaseStatus;
    private String purchaseToken;
    private String sku;

    public String getPackageName() {
        return this.packageName;
    }

    public PurchaseStatusModel getPurchaseStatus() {
        return this.purchaseStatus;
    }

    public String getPurchaseToken() {
        return this.purchaseToken;
    }

    public String getSku() {
        return this.sku;
    }

    public void setPackageName(String packageName2) {
        this.packageName = packageName2;
    }

    public void setPurchaseStatus(PurchaseStatusModel purchaseStatus2) {
        this.purchaseStatus = purchaseStatus2;
    }

    public void setPurchaseToken(String purchaseToken2) {
        this.purchaseToken = purchaseToken2;
    }

    public void setSku(String sku2) {
        this.sku = sku2;
    }
}
