/*
 * Describes a purchase by package name, SKU and token, with its state held in a nested
 * PurchaseStatusModel. Each field is a plain property.
 */
package app.metro.model;

public class PurchaseObject {
    private String packageName;
    /**
     * Null until setPurchaseStatus is called, so anything reading the nested fields must handle a
     * missing status.
     */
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

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPurchaseStatus(PurchaseStatusModel purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
