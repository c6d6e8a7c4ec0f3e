/*
 * Holds the process-wide application object, which getInstance returns after onCreate has stored
 * it. onCreate also creates the shared UserDefaults and initializes MMKV before any MMKV instance
 * is opened. showToast can be called from any thread because it posts the toast to the main
 * looper.
 */
package app.metro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.utils.UserDefaults;

import com.google.android.gms.security.ProviderInstaller;
import com.tencent.mmkv.MMKV;

public class Application extends android.app.Application {

    private static Application instance;
    public static boolean isOpenConnect = true;
    public boolean isConnecting;
    public UserDefaults defaults;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        defaults = new UserDefaults(this);
        MMKV.initialize(this);
    }

    public void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Any failure is only logged, so callers continue whether or not the security provider was
     * installed or updated.
     */
    public void updateAndroidSecurityProvider(Activity activity) {
        try {
            ProviderInstaller.installIfNeeded(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
