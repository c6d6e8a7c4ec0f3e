/*
 * Collects an email and a name for a trial request, checks them when Submit is tapped, and then
 * returns to ConnectActivity after a short progress display. Every exit goes through goToMainPage:
 * the back button, the goBack handler and a successful submit. That method starts ConnectActivity
 * with FLAG_ACTIVITY_CLEAR_TOP, which closes any activities above an existing ConnectActivity in
 * the task, and then finishes this screen. onCreate builds the view binding, so it must exist
 * before any click handler reads the text fields.
 */
package app.metro.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.metro.vpn.R;
import app.metro.vpn.databinding.ActivityRequestTrialBinding;
import app.utils.StringChecker;

import com.google.android.material.snackbar.Snackbar;

public class RequestTrialActivity extends AppCompatActivity {

    private ActivityRequestTrialBinding binding;
    private View view;

    private void goToMainPage() {
        Intent myIntent = new Intent(this, ConnectActivity.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        finish();
    }

    public void DummyClick(View vClick) {
    }

    /**
     * The checks run in a fixed order and report only the first problem: empty email, then empty
     * name, then email format. For example, if both fields are empty, only the email message
     * appears. The tapped view is the anchor for each snackbar.
     */
    public void SubmitClicked(final View vClick) {
        String strEmail = binding.etEmail.getText().toString();
        String strName = binding.etName.getText().toString();
        if (StringChecker.isEmpty(strEmail)) {
            Snackbar.make(vClick, "Please enter email to submit", Snackbar.LENGTH_SHORT).show();
        } else if (StringChecker.isEmpty(strName)) {
            Snackbar.make(vClick, "Please enter name to submit", Snackbar.LENGTH_SHORT).show();
        } else if (!StringChecker.isValidEmail(strEmail)) {
            Snackbar.make(vClick, "Please enter valid email to submit", Snackbar.LENGTH_SHORT).show();
        } else {
            // On valid input the progress layout is shown. After 1200 ms a confirmation snackbar
            // appears, and 500 ms after that the screen leaves, so about 1.7 s pass before
            // navigation. Each no-argument Handler posts to the looper of the thread that creates
            // it, which here is the main thread, so the runnables can touch views.
            binding.layoutProgress.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Snackbar.make(vClick, "Details submitted.", Snackbar.LENGTH_SHORT).show();
                    binding.layoutProgress.setVisibility(View.GONE);
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainPage();
                        }
                    }, 500);
                }
            }, 1200);
        }
    }

    public void goBack(View vClick) {
        goToMainPage();
    }

    @Override
    public void onBackPressed() {
        goToMainPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRequestTrialBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        setContentView(view);
        Window window = getWindow();
        // Clearing translucent status and asking the window to draw system bar backgrounds is what
        // lets the colour set below show. setStatusBarColor exists only from API 21, hence the
        // version check.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }
}
