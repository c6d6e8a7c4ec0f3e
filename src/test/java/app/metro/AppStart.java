/*
 * Boots a fresh device, follows the app from its splash to ConnectActivity, and prints what that
 * screen and the stored UserDefaults show. The output covers the visible texts, the selected
 * server with its tier, the size of the server list, and the account type with the device id. It
 * makes no assertions of its own; its output is for reading.
 */
package app.metro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.metro.activity.ConnectActivity;
import app.metro.model.Server;
import app.utils.UserDefaults;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: SplashActivity launched in Robolectric against the stand-ins, followed to ConnectActivity,
 * then what the screen shows is printed. Run with: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.newDevice();
        ConnectActivity activity = AppTestSupport.launchToConnect();
        UserDefaults defaults = new UserDefaults(activity);
        System.out.println("Activity: " + activity.getClass().getSimpleName());
        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Visible texts:" + texts);
        Server server = defaults.getServerList().get(defaults.getSelectedServerPosition());
        System.out.println("Selected server: " + server.getDisplayString()
                + (server.getIsFreeOrTrialOrPremium() == 3 ? " (Premium)" : " (Free)"));
        System.out.println("Server list size: " + defaults.getServerList().size());
        // Here the check runs the other way: only 1 prints as free, and any other value prints as
        // premium.
        System.out.println("Account: " + (defaults.getIsFreeOrTrialOrPremium() == 1 ? "free" : "premium")
                + ", device " + defaults.getIntPkDeviceID());
        AppTestSupport.backend().stop();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A hidden view ends the walk for its whole subtree, so texts inside a GONE layout never
        // print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A visible TextView reading Connect adds [Connect]; an empty one adds nothing.
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
