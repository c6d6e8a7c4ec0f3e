// Stand-in for ics-openconnect's app.openconnect.core.ProfileManager (the library is not served by any registry):
// the profiles, kept in memory by UUID string.
package app.openconnect.core;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import app.openconnect.VpnProfile;

public class ProfileManager {
    private static final Map<String, VpnProfile> profiles = new LinkedHashMap<>();

    public static synchronized Collection<VpnProfile> getProfiles() {
        return profiles.values();
    }

    public static synchronized VpnProfile create(String hostname) {
        VpnProfile profile = new VpnProfile(hostname);
        profiles.put(profile.getUUID().toString(), profile);
        return profile;
    }

    public static synchronized VpnProfile get(String uuid) {
        return profiles.get(uuid);
    }
}
