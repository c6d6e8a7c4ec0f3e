/*
 * Runs an OpenConnect VPN session and exposes its state to in-app clients. onStartCommand looks up
 * the profile named by the intent and reads the server, credentials and maximum session time from
 * UserDefaults. It then cancels any earlier engine and runs the new one on its own thread through
 * authentication, connection and a blocking main loop. setState hands each step to the main
 * thread: on connection it starts the one-second stats poll and the session-end timer, and on
 * disconnection it removes both. Clients bound through LocalBinder read getConnectionState and
 * getStats, and register Runnables that run after every state change and every stats poll.
 */
package app.metro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import org.infradead.libopenconnect.LibOpenConnect;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.metro.vpn.R;
import app.openconnect.VpnProfile;
import app.openconnect.core.ProfileManager;
import app.utils.UserDefaults;

public class OpenVpnService extends VpnService {
    // Connection states: 1 authenticating, 3 authenticated, 4 connecting, 5 connected, 6 disconnected
    private static final String CHANNEL_ID = "Base_VPN_connection";
    private static final int NOTIF_ID = 1;

    private final IBinder mBinder = new LocalBinder();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mListeners = new ArrayList<>();
    /**
     * Starts at 6, disconnected, until a started engine reports its first state.
     */
    private int mConnectionState = 6;
    private LibOpenConnect mEngine;
    private LibOpenConnect.VPNStats mStats = new LibOpenConnect.VPNStats();
    /**
     * Held in seconds; setState multiplies it by 1000 to schedule mSessionEnd.
     */
    private long mMaxSessionTime;

    private final Runnable mPollStats = new Runnable() {
        @Override
        public void run() {
            mStats = mEngine.getStats();
            notifyListeners();
            mHandler.postDelayed(this, 1000);
        }
    };

    private final Runnable mSessionEnd = () -> {
        Log.wtf("-this", "OpenVpnService session time over");
        stopVPN();
        // TimerService starts right after the cancel. The state 6 that ends the session arrives
        // later, when the engine thread leaves mainloop.
        startService(new Intent(this, TimerService.class));
    };

    public class LocalBinder extends Binder {
        public OpenVpnService getService() {
            return OpenVpnService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and gets VpnService's own binder; any other bind
        // gets LocalBinder.
        if (SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VpnProfile profile = ProfileManager.get(intent.getStringExtra(getPackageName() + ".UUID"));
        if (profile == null) {
            return START_NOT_STICKY;
        }
        UserDefaults defaults = new UserDefaults(this);
        String[] server = defaults.getAnyConnectServer().split(":");
        String userName = defaults.getUserName();
        String password = defaults.getPassword();
        mMaxSessionTime = defaults.getMaxSessionTimeLong();
        LibOpenConnect engine = new LibOpenConnect(server[0], Integer.parseInt(server[1]));
        // The earlier engine is cancelled before mEngine is replaced, so its late states fail the
        // check in setState and are dropped.
        stopVPN();
        mEngine = engine;
        Log.wtf("-this", "OpenVpnService connecting profile " + profile.getName() + " to " + server[0] + ":" + server[1]);
        new Thread(() -> {
            setState(engine, 1);
            if (engine.obtainCookie(userName, password) == 0) {
                setState(engine, 3);
                setState(engine, 4);
                if (engine.makeCPConnection() == 0) {
                    setState(engine, 5);
                    // Blocks until the engine is cancelled or the link ends; only then does state
                    // 6 follow.
                    engine.mainloop();
                }
            }
            setState(engine, 6);
        }).start();
        return START_NOT_STICKY;
    }

    // Called from the connection thread: the state changes on the main thread, where the listeners run.
    // The states of an engine that a later start replaced are dropped.
    private void setState(LibOpenConnect engine, int state) {
        mHandler.post(() -> {
            if (engine != mEngine) {
                return;
            }
            Log.wtf("-this", "OpenVpnService state " + state);
            mConnectionState = state;
            if (state == 5) {
                mHandler.postDelayed(mPollStats, 1000);
                // With a maximum session time of 3600, the session would end 3,600,000 ms after
                // the connection is handled here.
                mHandler.postDelayed(mSessionEnd, mMaxSessionTime * 1000);
            } else if (state == 6) {
                mHandler.removeCallbacks(mPollStats);
                mHandler.removeCallbacks(mSessionEnd);
                stopForeground(true);
            }
            notifyListeners();
        });
    }

    private void notifyListeners() {
        // Iterates over a copy, so a listener may add or remove listeners while it runs.
        for (Runnable listener : new ArrayList<>(mListeners)) {
            listener.run();
        }
    }

    public void addListener(Runnable listener) {
        mListeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        mListeners.remove(listener);
    }

    public int getConnectionState() {
        return mConnectionState;
    }

    public LibOpenConnect.VPNStats getStats() {
        return mStats;
    }

    /**
     * Only asks the engine to stop. The state becomes 6 later, through setState from the engine
     * thread.
     */
    public void stopVPN() {
        if (mEngine != null) {
            mEngine.cancel();
        }
        mHandler.removeCallbacks(mPollStats);
        mHandler.removeCallbacks(mSessionEnd);
    }

    @Override
    public void onDestroy() {
        stopVPN();
        super.onDestroy();
    }

    public void displayForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "vpn", NotificationManager.IMPORTANCE_LOW));
            builder.setChannelId(CHANNEL_ID);
        }
        builder.setSmallIcon(R.mipmap.logo_white)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Connected");
        startForeground(NOTIF_ID, builder.build());
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        // Values below one unit, negative ones included, print as plain bytes.
        if (bytes < unit) {
            return bytes + " B";
        }
        // exp is the largest power of unit that fits. For 1536 bytes in binary, log 1536 / log
        // 1024 ≈ 1.06, so exp is 1, the prefix is Ki, and 1536 / 1024 = 1.5 prints as 1.5 KiB.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static String humanReadableByteCountSI(long bytes) {
        return humanReadableByteCount(bytes, true);
    }
}
