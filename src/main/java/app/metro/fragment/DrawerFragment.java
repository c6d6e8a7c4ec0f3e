/*
 * Builds the navigation drawer panel and reports each tapped entry to the host as a view id
 * through DrawerListener. onAttach casts the context to DrawerListener, so a host that does not
 * implement it throws ClassCastException. onDetach clears the reference again. Which entries are
 * visible depends on the user's tier and country ID, read from UserDefaults when the view is
 * created.
 */
package app.metro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.metro.vpn.R;
import app.utils.UserDefaults;

public class DrawerFragment extends Fragment implements View.OnClickListener {
    private DrawerListener listener;

    public interface DrawerListener {
        void onDrawerListener(int id);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.listener = (DrawerListener) context;
    }

    @Override
    public void onClick(View v) {
        // Passes the raw view id so the host decides what each entry does. listener is non-null
        // only between onAttach and onDetach.
        this.listener.onDrawerListener(v.getId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drawer, container, false);
        view.findViewById(R.id.iv_menu).setOnClickListener(this);
        view.findViewById(R.id.rl_account).setOnClickListener(this);
        view.findViewById(R.id.rl_redeem).setOnClickListener(this);
        view.findViewById(R.id.rl_faq).setOnClickListener(this);
        view.findViewById(R.id.rl_privacy_policy).setOnClickListener(this);
        view.findViewById(R.id.rl_about_us).setOnClickListener(this);
        // getContext() is non-null here because onCreateView runs while the fragment is attached.
        UserDefaults defaults = new UserDefaults(getContext());
        // The tier check runs first, but the country check below overrides rl_trial's visibility:
        // with country ID 17 the trial row is shown, and otherwise it is hidden. The tier check
        // still decides whether rl_trial gets a click listener. For example, tier 3 with country
        // 17 shows the trial row without a listener.
        if (defaults.getIsFreeOrTrialOrPremium() == 3) {
            view.findViewById(R.id.rl_trial).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.rl_trial).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rl_trial).setOnClickListener(this);
        }
        if (defaults.getIntPkCountryID() == 17) {
            view.findViewById(R.id.rl_redeem).setVisibility(View.VISIBLE);
            view.findViewById(R.id.divider_redeem).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rl_trial).setVisibility(View.VISIBLE);
            view.findViewById(R.id.divider_trail).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.rl_redeem).setVisibility(View.GONE);
            view.findViewById(R.id.divider_redeem).setVisibility(View.GONE);
            view.findViewById(R.id.rl_trial).setVisibility(View.GONE);
            view.findViewById(R.id.divider_trail).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
