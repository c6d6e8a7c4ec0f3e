/*
 * Holds a purchase's status values, order ID and purchase time, all as strings. Any numeric
 * reading is left to the code that uses them.
 */
package app.metro.model;

public class PurchaseStatusModel {
    private String acknowledgementState;
    private String consumptionState;
    private String orderId;
    private String purchaseState;
    /**
     * The millisecond value is kept as text. Reading it as a number needs Long.parseLong, which
     * throws NumberFormatException on null or non-numeric input. For example, "1500" parses to
     * 1500.
     */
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

    public void setAcknowledgementState(String acknowledgementState) {
        this.acknowledgementState = acknowledgementState;
    }

    public void setConsumptionState(String consumptionState) {
        this.consumptionState = consumptionState;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTimeMillis(String purchaseTimeMillis) {
        this.purchaseTimeMillis = purchaseTimeMillis;
    }
}
