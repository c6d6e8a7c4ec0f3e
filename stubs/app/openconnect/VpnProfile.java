// Stand-in for ics-openconnect's app.openconnect.VpnProfile (the library is not served by any registry):
// a VPN profile with its UUID and host name, kept in memory by ProfileManager.
package app.openconnect;

import java.util.UUID;

public class VpnProfile {
    private final UUID mUuid = UUID.randomUUID();
    private final String mName;

    public VpnProfile(String name) {
        mName = name;
    }

    public UUID getUUID() {
        return mUuid;
    }

    public String getName() {
        return mName;
    }
}
