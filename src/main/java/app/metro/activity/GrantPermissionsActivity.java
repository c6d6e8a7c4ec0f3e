/*
 * Asks the user for VPN permission and, once it is granted, starts OpenVpnService with the
 * launching intent's "<package>.UUID" extra copied across, then finishes. VpnService.prepare
 * returns null when permission is already held, so onActivityResult is called directly with
 * RESULT_OK. If the user refuses, the screen just closes.
 */
package app.metro.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import app.metro.service.OpenVpnService;

public class GrantPermissionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            startActivityForResult(intent, 0);
        } else {
            onActivityResult(0, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String key = getPackageName() + ".UUID";
            Intent intent = new Intent(this, OpenVpnService.class);
            intent.putExtra(key, getIntent().getStringExtra(key));
            startService(intent);
        }
        finish();
    }
}
