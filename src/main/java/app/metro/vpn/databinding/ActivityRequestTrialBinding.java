/*
 * Binds the trial request layout. inflate builds the view tree, and bind finds the email field,
 * the name field and the progress overlay by ID, in that order, throwing if any of them is absent.
 */
package app.metro.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.metro.vpn.R;

public final class ActivityRequestTrialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final RelativeLayout layoutProgress;

  private ActivityRequestTrialBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etName,
      @NonNull RelativeLayout layoutProgress) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only when attachToParent is true; in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_request_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestTrialBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for. If et_email is found but et_name is not, the
    // break leaves id equal to R.id.et_name, so the exception names that view.
    missingId: {
      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root is cast to RelativeLayout, so the
      // layout's root must be one.
      return new ActivityRequestTrialBinding((RelativeLayout) rootView, etEmail, etName,
          layoutProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
