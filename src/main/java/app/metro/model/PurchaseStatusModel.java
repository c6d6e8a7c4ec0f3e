package app.metro.model;

public class PurchaseStatusModel {
    private String acknowledgementState;
    private String consumptionState;
    private String orderId;
    private String purchaseState;
    private String purchaseTimeMillis;

    public String getAcknowledgementState() {
        return this.acknowledgementState;
    }

    public String getConsumptionState() {
        return this.consumptionState;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPurchaseState() {
        return this.purchaseState;
    }

    public String getPurchaseTimeMillis() {
        return this.purchaseTimeMillis;
    }

    public void setAcknowledgementState(String acknowledgementState2) {
        this.acknowledgementState = acknowledgementState2;
    }

    public void setConsumptionState(String consumptionState2) {
        this.consumptionState = consumptionState2;
    }

    public void setOrderId(String orderId2) {
        this.orderId = orderId2;
    }

    public void setPurchaseState(String purchaseState2) {
        this.purchaseState = purchaseState2;
    }

    public void setPurchaseTimeMillis(String purchaseTimeMillis2) {
        this.purchaseTimeMillis = purchaseTimeMillis2;
    }
}
