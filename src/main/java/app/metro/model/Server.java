/*
 * Describes one selectable server by display name, flag image URL, pool ID, tier and list
 * position. It also provides a static Comparator that sorts servers by listPlaceNumber in
 * ascending order. The comparator is a public mutable static, so replacing it through the setter
 * or the field changes the ordering for every caller that fetches it afterwards.
 */
package app.metro.model;

import java.util.Comparator;

public class Server {
    public static Comparator<Server> serverNodeListComparator = new Comparator<Server>() {
        @Override
        public int compare(Server serverNode1, Server serverNode2) {
            // Subtraction gives ascending order: places 2 and 5 yield -3, so place 2 sorts first.
            // The result is correct as long as the difference between two place numbers fits in an
            // int.
            return serverNode1.getListPlaceNumber() - serverNode2.getListPlaceNumber();
        }
    };
    private String displayString;
    private String flagImageUrl;
    private String intPkPoolID;
    private int isFreeOrTrialOrPremium; // 1 = free, 2 = trial, 3 = premium
    private int listPlaceNumber;

    /**
     * Leaves every field at its default, so the tier is 0, which matches none of the values 1, 2
     * or 3.
     */
    public Server() {
    }

    public Server(int listPlaceNumber, int isFreeOrTrialOrPremium, String displayString, String flagImageUrl, String intPkPoolID) {
        this.listPlaceNumber = listPlaceNumber;
        this.isFreeOrTrialOrPremium = isFreeOrTrialOrPremium;
        this.displayString = displayString;
        this.flagImageUrl = flagImageUrl;
        this.intPkPoolID = intPkPoolID;
    }

    public static Comparator<Server> getServerNodeListComparator() {
        return serverNodeListComparator;
    }

    public static void setServerNodeListComparator(Comparator<Server> comparator) {
        serverNodeListComparator = comparator;
    }

    public String getDisplayString() {
        return this.displayString;
    }

    public String getFlagImageUrl() {
        return this.flagImageUrl;
    }

    public String getIntPkPoolID() {
        return this.intPkPoolID;
    }

    public int getIsFreeOrTrialOrPremium() {
        return this.isFreeOrTrialOrPremium;
    }

    public int getListPlaceNumber() {
        return this.listPlaceNumber;
    }

    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    public void setFlagImageUrl(String flagImageUrl) {
        this.flagImageUrl = flagImageUrl;
    }

    public void setIntPkPoolID(String intPkPoolID) {
        this.intPkPoolID = intPkPoolID;
    }

    public void setIsFreeOrTrialOrPremium(int isFreeOrTrialOrPremium) {
        this.isFreeOrTrialOrPremium = isFreeOrTrialOrPremium;
    }

    public void setListPlaceNumber(int listPlaceNumber) {
        this.listPlaceNumber = listPlaceNumber;
    }
}
