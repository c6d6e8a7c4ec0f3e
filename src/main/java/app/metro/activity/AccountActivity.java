/*
 * Shows the device ID and expiry date, and either the free or the premium account panel, all read
 * from a fresh UserDefaults. Back navigation returns to ConnectActivity through goToMainPage, as
 * on the other secondary screens.
 */
package app.metro.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.metro.vpn.R;
import app.metro.vpn.databinding.ActivityAccountBinding;
import app.utils.UserDefaults;

public class AccountActivity extends AppCompatActivity {

    private void goToMainPage() {
        Intent intent = new Intent(this, ConnectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        goToMainPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccountBinding binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window is not translucent and draws the
        // system bar backgrounds. The call exists from API 21 (Lollipop) onward, which is why it
        // sits behind the version check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        UserDefaults defaults = new UserDefaults(getApplicationContext());
        // Only the value 1 counts as free. Any other value, for example 2, shows the premium panel
        // and hides the free one.
        boolean isFree = defaults.getIsFreeOrTrialOrPremium() == 1;
        binding.tvId.setText(defaults.getIntPkDeviceID());
        binding.llFreeAccount.setVisibility(isFree ? View.VISIBLE : View.GONE);
        binding.llPremiumAccount.setVisibility(isFree ? View.GONE : View.VISIBLE);
        binding.textViewExpiry.setText(defaults.getExpiryDate());
        binding.ivBack.setOnClickListener(v -> goToMainPage());
    }
}
