// Stand-in for ics-openconnect's app.openconnect.core.VPNConnector (the library is not served by any registry):
// binds OpenVpnService and calls onUpdate (on the main thread) when bound and on each state or stats update of the service.
package app.openconnect.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.infradead.libopenconnect.LibOpenConnect;

import app.metro.service.OpenVpnService;

public abstract class VPNConnector {
    public OpenVpnService service;
    public LibOpenConnect.VPNStats newStats = new LibOpenConnect.VPNStats();
    public LibOpenConnect.VPNStats deltaStats = new LibOpenConnect.VPNStats();

    private final Context mContext;
    private final Runnable mListener = this::update;
    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            if (binder == null) {
                return;
            }
            service = ((OpenVpnService.LocalBinder) binder).getService();
            service.addListener(mListener);
            update();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public VPNConnector(Context context, boolean isActivity) {
        mContext = context;
        context.bindService(new Intent(context, OpenVpnService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    public abstract void onUpdate(OpenVpnService service);

    private void update() {
        LibOpenConnect.VPNStats stats = service.getStats();
        deltaStats = new LibOpenConnect.VPNStats();
        deltaStats.rxBytes = stats.rxBytes - newStats.rxBytes;
        deltaStats.txBytes = stats.txBytes - newStats.txBytes;
        newStats = stats;
        onUpdate(service);
    }

    // The library's authentication dialog does not exist here: nothing to close.
    public void stopActiveDialog() {
    }

    public void unbind() {
        if (service != null) {
            service.removeListener(mListener);
        }
        mContext.unbindService(mConnection);
    }
}
