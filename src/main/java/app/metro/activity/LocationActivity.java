/*
 * Lists the servers stored in UserDefaults and, when one is tapped, records it as the selection
 * and returns to ConnectActivity. The tap handler writes the row position, the server's list place
 * number and its display string as the route prefix. It then calls save() before navigating away.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.metro.adapter.LocationAdapter;
import app.metro.model.Server;
import app.metro.vpn.R;
import app.utils.UserDefaults;

import java.util.ArrayList;

public class LocationActivity extends AppCompatActivity {

    private void goToMainPage() {
        Intent intent = new Intent(this, ConnectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Its View parameter fits a layout onClick handler; like the back button, it leaves through
     * goToMainPage.
     */
    public void goBack(View view) {
        goToMainPage();
    }

    @Override
    public void onBackPressed() {
        goToMainPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        UserDefaults defaults = new UserDefaults(getApplicationContext());
        // The same list object backs both the adapter and the click handler, so the tapped
        // position indexes it directly.
        ArrayList<Server> serverList = defaults.getServerList();
        LocationAdapter adapter = new LocationAdapter(this, serverList);
        adapter.setClickListener((view, position) -> {
            Server server = serverList.get(position);
            // Two positions are stored: this one is the row index in the shown list, while the
            // next is read from the Server object itself.
            defaults.setSelectedServerPosition(position);
            defaults.setServerListPosition(server.getListPlaceNumber());
            defaults.setRoutePrefix(server.getDisplayString());
            defaults.save();
            goToMainPage();
        });
        RecyclerView recyclerView = findViewById(R.id.rv_location);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
