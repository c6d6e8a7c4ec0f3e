/*
 * Drives the app's screens under Robolectric, checking the views, stored settings, toasts,
 * snackbars and dialogs that each click produces. Most tests reset the device with newDevice and
 * reach a ConnectActivity through SplashActivity with launchToConnect. Screens the app opens are
 * not launched by the system here, so nextStarted takes the intent the app started and build sets
 * up the activity from it, which lets one screen lead to the next. UserDefaults is the shared
 * state: reopenConnect writes an account and country into it before building a fresh
 * ConnectActivity, and stored reads the chosen server back. The last two tests check the location
 * and email rules directly, without the screen flow.
 */
package app.metro;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static app.metro.AppTestSupport.launchToConnect;
import static app.metro.AppTestSupport.newDevice;
import static app.metro.AppTestSupport.nextStarted;
import static app.metro.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.metro.activity.*;
import app.metro.adapter.LocationAdapter;
import app.metro.model.Server;
import app.metro.vpn.R;
import app.utils.StringChecker;
import app.utils.UserDefaults;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens; each job starts from ConnectActivity reached through SplashActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Compares the free look with the premium look, then checks the double back press: the first
     * press only shows a toast, and the second starts the home screen, which startedHome finds in
     * the queue of started intents.
     */
    @Test
    public void mainScreenShowsAccountColoursFlagAndPinViewAndExitsOnSecondBack() throws Exception {
        newDevice();
        ConnectActivity free = launchToConnect();
        assertTop(free, R.drawable.bg_grey_half);
        assertEquals(free.getColor(R.color.colorBgGrey), free.getWindow().getStatusBarColor());
        assertFlag(free, "us.png"); // first by listPlaceNumber, selected by default
        assertEquals(VISIBLE, vis(free, R.id.ll_pin_view)); // backend's country 17

        // Account 3 is the value an accepted PIN stores, as the redeem test shows, and 5 is a
        // country other than 17. With both, the premium half shows and the PIN view turns
        // INVISIBLE rather than GONE.
        ConnectActivity premiumElsewhere = reopenConnect(3, 5);
        assertTop(premiumElsewhere, R.drawable.bg_premium_half);
        assertEquals(free.getColor(R.color.colorBgPremiumTop), premiumElsewhere.getWindow().getStatusBarColor());
        assertEquals(INVISIBLE, vis(premiumElsewhere, R.id.ll_pin_view));

        // Both presses go to the first ConnectActivity, which is still alive. The toast text must
        // match exactly, and no home intent may be queued until the second press.
        pressBack(free);
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // startedHome consumes the started intents it reads, so each call sees only what was
        // started since the previous call.
        assertFalse(startedHome());
        pressBack(free);
        assertTrue(startedHome());
    }

    /**
     * Opens LocationActivity from the flag and reads each row's name and type from the laid-out
     * list. Then it tries a premium row as a free user, which is refused, stores nothing and
     * leaves the screen open, and a free row, which is stored, closes the screen and changes the
     * flag.
     */
    @Test
    public void locationListsServersByPlaceAndStoresOnlyAnAllowedChoice() throws Exception {
        newDevice();
        ConnectActivity connect = launchToConnect();
        connect.findViewById(R.id.ivLocation).performClick();
        LocationActivity location = open(LocationActivity.class);
        List<View> rows = rows(location.findViewById(R.id.rv_location));
        StringBuilder shown = new StringBuilder();
        // Rows come back in layout order, so the joined string also checks the sorted order. The
        // iv_type view is read as a TextView.
        rows.forEach(row -> shown.append(text(row, R.id.tv_name)).append(' ').append(text(row, R.id.iv_type)).append(';'));
        assertEquals("United States Free;Germany Free;Netherlands Free;Singapore Premium;", shown.toString());

        // Snapshot of the stored choice, so the refused click can be shown to write nothing.
        String before = stored();
        rows.get(3).performClick();
        assertSnackbar(location, "Free users can't select premium server");
        assertFalse(location.isFinishing());
        assertEquals(before, stored());
        rows.get(1).performClick();
        assertEquals("1/2/Germany", stored()); // position in the sorted list, listPlaceNumber, name
        assertTrue(location.isFinishing());
        // Builds a new ConnectActivity from the intent the location screen started; its Glide
        // request must name de.png.
        assertFlag(open(ConnectActivity.class), "de.png");
    }

    @Test
    public void drawerOpensFromMenuShowsPinRowsByCountryAndEachRowOpensItsScreen() throws Exception {
        newDevice();
        ConnectActivity connect = launchToConnect();
        DrawerLayout drawer = connect.findViewById(R.id.drawerLayout);
        connect.findViewById(R.id.toolbar_main).findViewById(R.id.iv_menu).performClick();
        waitUntil(() -> {
            drawer.computeScroll(); // the slide runs from draw passes, which Robolectric does not make
            return drawer.isDrawerOpen(GravityCompat.START);
        });

        // rows and screens are parallel arrays: the i-th drawer row must start the i-th activity.
        // fromDrawer clicks the row and returns the intent it started.
        int[] rows = {R.id.rl_account, R.id.rl_redeem, R.id.rl_trial, R.id.rl_faq, R.id.rl_privacy_policy, R.id.rl_about_us};
        Class<?>[] screens = {AccountActivity.class, RedeemActivity.class, RequestTrialActivity.class, FAQActivity.class,
                PrivacyPolicyActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(VISIBLE, vis(connect, rows[i])); // free, country 17
            assertNotNull(fromDrawer(connect, rows[i], screens[i]));
        }
        // DrawerFragment: the country decides redeem and trial, whatever the account
        int[][] accountCountryShown = {{3, 17, VISIBLE}, {1, 5, GONE}, {3, 5, GONE}};
        // Each case is {account, country, expected visibility}. For example, {1, 5, GONE} hides
        // both rows because the country is not 17, as does {3, 5, GONE}, while {3, 17, VISIBLE}
        // shows both.
        for (int[] c : accountCountryShown) {
            ConnectActivity other = reopenConnect(c[0], c[1]);
            // Joining the two visibilities into one string checks redeem and trial together, so a
            // failure shows both values.
            assertEquals(c[2] + "/" + c[2], vis(other, R.id.rl_redeem) + "/" + vis(other, R.id.rl_trial));
        }
    }

    @Test
    public void redeemSendsNoEmptyPinRejectsWrongPinAndTurnsPremiumOnAcceptedPin() throws Exception {
        newDevice();
        ConnectActivity connect = launchToConnect();
        connect.findViewById(R.id.ll_pin_view).performClick();
        RedeemActivity redeem = open(RedeemActivity.class);
        EditText pin = redeem.findViewById(R.id.et_coupon);
        // An empty PIN sends no request, so the progress layout stays GONE.
        button(redeem).performClick();
        assertEquals(GONE, vis(redeem, R.id.layoutProgress)); // a request always shows the progress first

        // The backend does not know this PIN. The progress shows, the failure dialog with the
        // cross icon appears and the account stays 1.
        pin.setText("0000-WRONG");
        button(redeem).performClick();
        assertEquals(VISIBLE, vis(redeem, R.id.layoutProgress));
        AlertDialog failure = assertDialog(null, R.string.failed_to_claim_coupon, R.mipmap.cross);
        assertEquals(1, defaults().getIsFreeOrTrialOrPremium());
        // OK on the failure dialog only closes it; the redeem screen stays open for another try.
        failure.findViewById(R.id.btn_ok).performClick();
        assertFalse(redeem.isFinishing());

        // A fresh random PIN is registered with the backend before the click, so only this run can
        // claim it.
        String accepted = "PIN-" + UUID.randomUUID();
        AppTestSupport.backend().addPin(accepted);
        pin.setText(accepted);
        button(redeem).performClick();
        // Passing the failure dialog makes assertDialog wait for a different dialog instead of
        // accepting the one already shown.
        AlertDialog success = assertDialog(failure, R.string.coupon_claim_was_successful, R.mipmap.tick);
        assertEquals(3, defaults().getIsFreeOrTrialOrPremium()); // stored only by the second init
        assertFalse(defaults().getExpiryDate().isEmpty());
        success.findViewById(R.id.btn_ok).performClick();
        // OK on the success dialog starts ConnectActivity with the extra "intent_" set to
        // "pin_success" and finishes the redeem screen.
        assertEquals("pin_success", nextStarted(ConnectActivity.class).getStringExtra("intent_"));
        assertTrue(redeem.isFinishing());
    }

    @Test
    public void requestTrialChecksEachFieldThenSubmitsAndReturns() throws Exception {
        newDevice();
        ConnectActivity connect = launchToConnect();
        RequestTrialActivity trial = build(RequestTrialActivity.class, fromDrawer(connect, R.id.rl_trial, RequestTrialActivity.class));
        EditText email = trial.findViewById(R.id.et_email);
        EditText name = trial.findViewById(R.id.et_name);
        // Each row is {email, name, expected snackbar}. An empty email is reported before the
        // name, and an address like ali@example fails the validity check.
        String[][] inputs = {{"", "Ali", "Please enter email to submit"},
                {"ali@example.com", "", "Please enter name to submit"},
                {"ali@example", "Ali", "Please enter valid email to submit"}};
        for (String[] in : inputs) {
            email.setText(in[0]);
            name.setText(in[1]);
            button(trial).performClick();
            assertSnackbar(trial, in[2]);
            // A rejected form sends no request, so the progress layout must stay hidden.
            assertEquals(GONE, vis(trial, R.id.layoutProgress));
            // it runs out (LENGTH_SHORT) before the next click: SnackbarManager holds a snackbar queued behind one
            // still showing only weakly and the activity keeps none, so a GC meanwhile would drop the next message
            waitUntil(() -> snackbarTexts(trial).isEmpty());
        }
        // With valid input the progress shows, the "Details submitted." snackbar appears,
        // ConnectActivity is started and the trial screen finishes.
        email.setText("ali@example.com");
        name.setText("Ali");
        button(trial).performClick();
        assertEquals(VISIBLE, vis(trial, R.id.layoutProgress));
        assertSnackbar(trial, "Details submitted.");
        assertNotNull(nextStarted(ConnectActivity.class));
        assertTrue(trial.isFinishing());
    }

    @Test
    public void faqListsBackendQuestionsAndTogglesAnAnswer() throws Exception {
        newDevice();
        ConnectActivity connect = launchToConnect();
        FAQActivity faq = build(FAQActivity.class, fromDrawer(connect, R.id.rl_faq, FAQActivity.class));
        RecyclerView list = faq.findViewById(R.id.rv_faq);
        // The expected questions and answers are read from stubs/backend/data.json, relative to
        // the working directory. The list must match its faqs array item by item, in order.
        JsonArray expected = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json"))))
                .getAsJsonObject().getAsJsonArray("faqs");
        // The FAQs arrive asynchronously. The test waits until the adapter holds as many items as
        // the file, and only then must the progress be hidden.
        waitUntil(() -> list.getAdapter().getItemCount() == expected.size());
        assertEquals(GONE, vis(faq, R.id.layout_progress));
        // rows returns only attached children, so every FAQ must fit in the 1080x1920 layout for
        // rows.get(i) to exist for each expected index.
        List<View> rows = rows(list);
        for (int i = 0; i < expected.size(); i++) {
            JsonObject faqItem = expected.get(i).getAsJsonObject();
            assertEquals(faqItem.get("question").getAsString(), text(rows.get(i), R.id.tvQuestion));
            assertEquals(faqItem.get("answer").getAsString(), text(rows.get(i), R.id.tvAns));
            assertEquals(GONE, vis(rows.get(i), R.id.llAnsView));
        }
        // A click on a question expands only that row; a second click collapses it again.
        rows.get(1).findViewById(R.id.rlQuestion).performClick();
        assertEquals(VISIBLE, vis(rows.get(1), R.id.llAnsView));
        assertEquals(GONE, vis(rows.get(0), R.id.llAnsView));
        rows.get(1).findViewById(R.id.rlQuestion).performClick();
        assertEquals(GONE, vis(rows.get(1), R.id.llAnsView));
        rows.get(1).findViewById(R.id.rlQuestion).performClick();   // expanded, then its view is recycled for the third
        // Binding position 2 into the holder of the expanded row must reset it: the answer is
        // hidden and the arrow goes back to ic_expand, so a reused view does not carry over the
        // expanded state.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(rows.get(1)), 2);
        assertEquals(GONE, vis(rows.get(1), R.id.llAnsView));
        assertEquals(R.drawable.ic_expand, resId(((ImageView) rows.get(1).findViewById(R.id.arrow_icon)).getDrawable()));
    }

    @Test
    public void accountAboutAndPrivacyShowTheirContentAndBackArrowOrKeyReturnToConnect() throws Exception {
        newDevice();
        ConnectActivity connect = launchToConnect();
        UserDefaults d = defaults();
        // One intent per screen is kept and built twice: once the screen is left by the back
        // arrow, once by the back key.
        Intent account = fromDrawer(connect, R.id.rl_account, AccountActivity.class);
        AccountActivity free = build(AccountActivity.class, account);
        // The device id must be non-empty first, so the tv_id match cannot pass on two empty
        // strings.
        assertFalse(d.getIntPkDeviceID().isEmpty());
        assertEquals(d.getIntPkDeviceID(), text(free, R.id.tv_id));
        assertEquals(VISIBLE + "/" + GONE, vis(free, R.id.ll_free_account) + "/" + vis(free, R.id.ll_premium_account));
        assertReturnsToConnect(free, true);
        // Premium (3) and an expiry date are saved straight into UserDefaults; the second
        // AccountActivity, built from the same intent, must show them.
        d.setIsFreeOrTrialOrPremium(3);
        d.setExpiryDate("2031-02-03");
        d.save();
        AccountActivity premium = build(AccountActivity.class, account);
        assertEquals(GONE + "/" + VISIBLE, vis(premium, R.id.ll_free_account) + "/" + vis(premium, R.id.ll_premium_account));
        assertEquals("2031-02-03", text(premium, R.id.textViewExpiry));
        assertReturnsToConnect(premium, false);

        Intent about = fromDrawer(connect, R.id.rl_about_us, AboutActivity.class);
        AboutActivity aboutUs = build(AboutActivity.class, about);
        assertEquals("1.0.22", text(aboutUs, R.id.textViewVersion)); // the manifest's versionName
        assertEquals(connect.getString(R.string.about_text), text(aboutUs, R.id.textViewDetails));
        assertReturnsToConnect(aboutUs, true);
        assertReturnsToConnect(build(AboutActivity.class, about), false);

        Intent privacy = fromDrawer(connect, R.id.rl_privacy_policy, PrivacyPolicyActivity.class);
        PrivacyPolicyActivity policy = build(PrivacyPolicyActivity.class, privacy);
        assertEquals(connect.getString(R.string.privacy_policy_text), text(policy, R.id.tv_privacy_policy));
        assertReturnsToConnect(policy, true);
        assertReturnsToConnect(build(PrivacyPolicyActivity.class, privacy), false);
    }

    // the rules the jobs rest on
    @Test
    public void locationRuleLetsPremiumAccountsPickPremiumAndFreeServers() {
        // Stores account 3, then builds the adapter outside any screen; the click listener records
        // each clicked position.
        UserDefaults d = defaults();
        d.setIsFreeOrTrialOrPremium(3);
        d.save();
        // Two servers: a Free one at position 0 and a Premium one at position 1.
        ArrayList<Server> servers = new ArrayList<>(Arrays.asList(new Server(1, 1, "Free", null, "1"), new Server(2, 3, "Premium", null, "2")));
        LocationAdapter adapter = new LocationAdapter(RuntimeEnvironment.getApplication(), servers);
        List<Integer> picked = new ArrayList<>();
        adapter.setClickListener((view, position) -> picked.add(position));
        // Binds from position 1 down to 0, each into a fresh holder, so the premium row is clicked
        // first. Both clicks must reach the listener, giving [1, 0].
        for (int position = 1; position >= 0; position--) {
            LocationAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.onBindViewHolder(holder, position);
            holder.itemView.performClick();
        }
        assertEquals(Arrays.asList(1, 0), picked); // a free account gets the Snackbar instead (location test)
    }

    @Test
    public void emailRuleAcceptsOnlyAddressesWithUserAndDomain() {
        // Both well-formed addresses must pass. The loop then checks each bad input separately,
        // using the input as the failure message.
        assertTrue(StringChecker.isValidEmail("ali@example.com") && StringChecker.isValidEmail("a.b+c@mail.example.co"));
        // The list includes "" and null, so isValidEmail must return false for null rather than
        // throw.
        for (String bad : new String[] {"ali@example", "ali@", "@example.com", "ali example@x.com", "", null}) {
            assertFalse(bad, StringChecker.isValidEmail(bad));
        }
    }

    // ---- helpers

    private static UserDefaults defaults() {
        // Builds a new UserDefaults on the application context at each call; the tests save()
        // their writes before another instance reads them.
        return new UserDefaults(RuntimeEnvironment.getApplication());
    }

    private static String stored() {
        UserDefaults d = defaults();
        // The stored choice as selected position/list position/route prefix, for example
        // 1/2/Germany after picking the second row.
        return d.getSelectedServerPosition() + "/" + d.getServerListPosition() + "/" + d.getRoutePrefix();
    }

    /**
     * Saves the account and country, then builds a second ConnectActivity with no intent; the
     * first one stays alive and usable.
     */
    private static ConnectActivity reopenConnect(int account, int country) {
        UserDefaults d = defaults();
        d.setIsFreeOrTrialOrPremium(account);
        d.setIntPkCountryID(country);
        d.save();
        return build(ConnectActivity.class, null);
    }

    /**
     * setup() runs the activity through create, start, postCreate, resume and visible, so views
     * and listeners are ready before the test reads them.
     */
    private static <T extends Activity> T build(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks the row and returns the intent it started for the given screen, for the caller to
     * build or check.
     */
    private static Intent fromDrawer(ConnectActivity connect, int row, Class<?> screen) throws InterruptedException {
        connect.findViewById(row).performClick();
        return nextStarted(screen);
    }

    /**
     * Builds the screen from the intent the app just started for it, the way the system would.
     */
    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        return build(screen, nextStarted(screen));
    }

    /**
     * Sends a down and then an up key event, as a real press of the back key does.
     */
    private static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * arrow true clicks iv_back and false presses the back key. Either way the screen must finish
     * and start ConnectActivity.
     */
    private static void assertReturnsToConnect(Activity screen, boolean arrow) throws InterruptedException {
        if (arrow) {
            screen.findViewById(R.id.iv_back).performClick();
        } else {
            pressBack(screen);
        }
        assertTrue(screen.isFinishing());
        assertNotNull(nextStarted(ConnectActivity.class));
    }

    private static boolean startedHome() {
        // Drains queued started intents until one is a home launch. It returns true at the first
        // match and leaves later intents queued.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_MAIN.equals(next.getAction()) && next.hasCategory(Intent.CATEGORY_HOME)) {
                return true;
            }
        }
        return false;
    }

    /** The top half only: with targetSdk 35 the window ignores setStatusBarColor (edge-to-edge), so it stays 0. */
    private static void assertTop(ConnectActivity activity, int background) {
        // resId gives the resource each drawable was created from, so the background and the
        // disconnected icon are checked by id.
        assertEquals(background, resId(activity.findViewById(R.id.layoutTopHalfBg).getBackground()));
        assertEquals(R.mipmap.disconnected_icon, resId(((ImageView) activity.findViewById(R.id.ll_top_view)).getDrawable()));
    }

    /** The flag asked of Glide is the selected server's; it can't load here, so the placeholder stays. */
    private static void assertFlag(ConnectActivity activity, String flag) throws InterruptedException {
        ImageView view = activity.findViewById(R.id.ivLocation);
        // A new target on the same view reads the request Glide stored on that view. Its text
        // names the requested URL.
        Request request = new DrawableImageViewTarget(view).getRequest();
        // The URL must be http and end in /flags/ plus the file name, followed by a comma in the
        // printed request. The request text is the failure message.
        assertTrue(String.valueOf(request), String.valueOf(request).matches(".*\\[model=http://[^,]*/flags/" + flag + ",.*"));
        // Once the request stops running, the view must still hold a drawable.
        waitUntil(() -> !request.isRunning());
        assertNotNull(view.getDrawable());
    }

    private static List<View> rows(RecyclerView list) {
        // The list gets no layout pass from a window here, so it is measured and laid out at a
        // fixed 1080x1920 to make it create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only direct children of the list are rows, returned in layout order.
        return all(list, v -> v.getParent() == list);
    }

    private static View view(Object parent, int id) {
        // For an activity the search starts at the window's decor view; otherwise it starts at the
        // given view.
        return (parent instanceof Activity ? ((Activity) parent).getWindow().getDecorView() : (View) parent).findViewById(id);
    }

    private static String text(Object parent, int id) {
        return ((TextView) view(parent, id)).getText().toString();
    }

    private static int vis(Object parent, int id) {
        return view(parent, id).getVisibility();
    }

    /** The screen's only button (the layouts give it no id). */
    private static View button(Activity activity) {
        // Returns the first Button in depth-first order from the decor view; the call fails if the
        // screen has none.
        return all(activity.getWindow().getDecorView(), v -> v instanceof Button).get(0);
    }

    /**
     * Depth-first, parent before children, so results follow the view tree's order. The loop
     * condition ends at once for a view that is not a ViewGroup.
     */
    private static List<View> all(View view, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) view).getChildAt(i), match));
        }
        return found;
    }

    private static List<View> snackbarTexts(Activity activity) {
        // Matches the Material library's snackbar text id, so any snackbar anywhere in the window
        // is found.
        return all(activity.getWindow().getDecorView(), v -> v.getId() == com.google.android.material.R.id.snackbar_text);
    }

    private static void assertSnackbar(Activity activity, String text) throws InterruptedException {
        // Waits until some snackbar shows exactly this text; other snackbars may still be on
        // screen.
        waitUntil(() -> snackbarTexts(activity).stream().anyMatch(v -> ((TextView) v).getText().toString().equals(text)));
    }

    /** Waits for a new dialog, checks its message and icon. */
    private static AlertDialog assertDialog(AlertDialog previous, int message, int icon) throws InterruptedException {
        // With previous null, any showing dialog counts; otherwise the latest dialog must be a new
        // one that is showing.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is read from tv_message in the dialog's decor view and compared with the
        // string resource.
        assertEquals(dialog.getContext().getString(message), text(dialog.getWindow().getDecorView(), R.id.tv_message));
        assertEquals(icon, resId(((ImageView) dialog.findViewById(R.id.imageViewStatus)).getDrawable()));
        return dialog;
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
