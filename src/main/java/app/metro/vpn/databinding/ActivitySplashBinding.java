/*
 * Binds the views of the activity_splash layout to typed fields, so a caller can use them without
 * looking each one up itself. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up every required child by ID and builds the object only when all seven are
 * found. Otherwise it throws a NullPointerException naming the first ID that is absent. All fields
 * are final and set once in the private constructor, and getRoot returns the RelativeLayout that
 * the layout inflated into.
 */
package app.metro.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.metro.vpn.R;

import com.google.android.material.textview.MaterialTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout layoutPbar;

  @NonNull
  public final LinearLayout layoutRetry;

  @NonNull
  public final LinearLayout llAppName;

  @NonNull
  public final ProgressBar pbar;

  @NonNull
  public final MaterialTextView tvRetry;

  @NonNull
  public final TextView tvVersion;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewLogo,
      @NonNull LinearLayout layoutPbar, @NonNull LinearLayout layoutRetry,
      @NonNull LinearLayout llAppName, @NonNull ProgressBar pbar,
      @NonNull MaterialTextView tvRetry, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.layoutPbar = layoutPbar;
    this.layoutRetry = layoutRetry;
    this.llAppName = llAppName;
    this.pbar = pbar;
    this.tvRetry = tvRetry;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not resolved against any
    // container, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens by hand below. This way the parent
    // still supplies layout params, but the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // If attachToParent is true and parent is null, the call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so after a break, id still holds the ID of
    // the view that was not found. The checks run in a fixed order (logo, layoutPbar,
    // layout_retry, ll_app_name, pbar, tv_retry, tv_version), so only the first missing view is
    // reported.
    missingId: {
      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.layoutPbar;
      LinearLayout layoutPbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutPbar == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      LinearLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.ll_app_name;
      LinearLayout llAppName = ViewBindings.findChildViewById(rootView, id);
      if (llAppName == null) {
        break missingId;
      }

      id = R.id.pbar;
      ProgressBar pbar = ViewBindings.findChildViewById(rootView, id);
      if (pbar == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      MaterialTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, imageViewLogo, layoutPbar,
          layoutRetry, llAppName, pbar, tvRetry, tvVersion);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/name, for the
    // message. For example, if pbar is absent, id was left at R.id.pbar and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
