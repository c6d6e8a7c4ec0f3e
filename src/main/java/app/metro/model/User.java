/*
 * Holds a user's city, country code, region and IP address as plain strings. They can be set all
 * at once through the four-argument constructor or one at a time through the setters.
 */
package app.metro.model;

public class User {
    private String city;
    private String countryCode;
    private String userIP;
    private String region;

    public User() {
    }

    /**
     * All four parameters are strings, so swapped arguments still compile. The order is city,
     * country code, IP, region.
     */
    public User(String city, String countryCode, String userIP, String region) {
        this.city = city;
        this.countryCode = countryCode;
        this.userIP = userIP;
        this.region = region;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getRegion() {
        return this.region;
    }

    public String getUserIP() {
        return this.userIP;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUserIP(String userIP) {
        this.userIP = userIP;
    }
}
