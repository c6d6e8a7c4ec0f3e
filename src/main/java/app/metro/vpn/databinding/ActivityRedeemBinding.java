/*
 * Binds the redeem screen layout. inflate builds the view tree, and bind looks up the coupon field
 * and the progress overlay by ID, throwing at once if either is absent.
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

public final class ActivityRedeemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etCoupon;

  @NonNull
  public final RelativeLayout layoutProgress;

  private ActivityRedeemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etCoupon, @NonNull RelativeLayout layoutProgress) {
    this.rootView = rootView;
    this.etCoupon = etCoupon;
    this.layoutProgress = layoutProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so layout params can come from parent while
    // this method decides whether to add the view. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. Breaking out of the labeled block
    // therefore leaves id naming the first missing view, and that ID is turned into its resource
    // name for the exception message.
    missingId: {
      id = R.id.et_coupon;
      AppCompatEditText etCoupon = ViewBindings.findChildViewById(rootView, id);
      if (etCoupon == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a RelativeLayout.
      return new ActivityRedeemBinding((RelativeLayout) rootView, etCoupon, layoutProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
