// Stand-in for org.infradead.libopenconnect.LibOpenConnect, the JNI wrapper of the native libopenconnect tunnel
// (not rebuilt here). It makes no VPN: no authentication server exists, so the credentials are taken as given;
// the connect step only checks that a TCP connection to host:port can be opened; no traffic passes, so the byte counts stay 0.
package org.infradead.libopenconnect;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class LibOpenConnect {
    public static class VPNStats {
        public long rxBytes;
        public long txBytes;
    }

    private final String mHost;
    private final int mPort;
    private boolean mCancelled;

    public LibOpenConnect(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public int obtainCookie(String userName, String password) {
        return 0;
    }

    public int makeCPConnection() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(mHost, mPort), 5000);
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    // Runs "the tunnel" until cancel().
    public synchronized void mainloop() {
        while (!mCancelled) {
            try {
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public synchronized void cancel() {
        mCancelled = true;
        notifyAll();
    }

    public VPNStats getStats() {
        return new VPNStats();
    }
}
