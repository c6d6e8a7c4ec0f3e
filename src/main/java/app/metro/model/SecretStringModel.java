/*
 * Wraps one string field that is initialized at declaration, so the getter returns a non-null
 * value unless a setter has stored null.
 */
package app.metro.model;

public class SecretStringModel {
    private String appSecretStringForFunctionCalls = "";

    public String getAppSecretStringForFunctionCalls() {
        return this.appSecretStringForFunctionCalls;
    }

    public void setAppSecretStringForFunctionCalls(String appSecretStringForFunctionCalls) {
        this.appSecretStringForFunctionCalls = appSecretStringForFunctionCalls;
    }
}
