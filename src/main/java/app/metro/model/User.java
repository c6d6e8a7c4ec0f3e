package app.metro.model;

public class User {
    private String city;
    private String countryCode;
    private String userIP;
    private String region;

    public User() {
    }

    public User(String city1, String countryCode1, String userIP1, String region1) {
        this.city = city1;
        this.countryCode = countryCode1;
        this.userIP = userIP1;
        this.region = region1;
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

    public void setCity(String city1) {
        this.city = city1;
    }

    public void setCountryCode(String countryCode1) {
        this.countryCode = countryCode1;
    }

    public void setRegion(String region1) {
        this.region = region1;
    }

    public void setUserIP(String userIP1) {
        this.userIP = userIP1;
    }
}
