package app.metro.model;

import java.util.Comparator;

public class Server {
    public static Comparator<Server> serverNodeListComparator = new Comparator<Server>() {
        @Override
        public int compare(Server serverNode1, Server serverNode2) {
            return serverNode1.getListPlaceNumber() - serverNode2.getListPlaceNumber();
        }
    };
    private String displayString;
    private String flagImageUrl;
    private String intPkPoolID;
    private int isFreeOrTrialOrPremium; // 1 = free, 2 = trial, 3 = premium
    private int listPlaceNumber;

    public Server() {
    }

    public Server(int listPlaceNumber1, int isFreeOrTrialOrPremium1, String displayString1, String flagImageUrl1, String intPkPoolID1) {
        this.listPlaceNumber = listPlaceNumber1;
        this.isFreeOrTrialOrPremium = isFreeOrTrialOrPremium1;
        this.displayString = displayString1;
        this.flagImageUrl = flagImageUrl1;
        this.intPkPoolID = intPkPoolID1;
    }

    public static Comparator<Server> getServerNodeListComparator() {
        return serverNodeListComparator;
    }

    public static void setServerNodeListComparator(Comparator<Server> serverNodeListComparator1) {
        serverNodeListComparator = serverNodeListComparator1;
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

    public void setDisplayString(String displayString1) {
        this.displayString = displayString1;
    }

    public void setFlagImageUrl(String flagImageUrl1) {
        this.flagImageUrl = flagImageUrl1;
    }

    public void setIntPkPoolID(String intPkPoolID1) {
        this.intPkPoolID = intPkPoolID1;
    }

    public void setIsFreeOrTrialOrPremium(int isFreeOrTrialOrPremium1) {
        this.isFreeOrTrialOrPremium = isFreeOrTrialOrPremium1;
    }

    public void setListPlaceNumber(int listPlaceNumber1) {
        this.listPlaceNumber = listPlaceNumber1;
    }
}
