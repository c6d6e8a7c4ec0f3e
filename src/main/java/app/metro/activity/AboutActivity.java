/*
 * Shows the app's version name and a fixed about text under a status bar tinted with the primary
 * color. The back arrow and the system back button both go through goToMainPage, so leaving always
 * returns to ConnectActivity.
 */
package app.metro.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.metro.vpn.R;
import app.metro.vpn.databinding.ActivityAboutBinding;

public class AboutActivity extends AppCompatActivity {

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing ConnectActivity in the task is reused and every
     * activity above it is closed. finish() still removes this screen in the case where a new
     * ConnectActivity is started instead.
     */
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
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // If the lookup of this app's own package throws, the exception is only logged and the
        // version view keeps the text the layout gives it.
        try {
            binding.textViewVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.textViewDetails.setText(R.string.about_text);
        binding.ivBack.setOnClickListener(v -> goToMainPage());
    }
}
