/*
 * Holds typed references to the views of the activity_about layout so callers can reach them
 * without repeated lookups. Both inflate methods inflate the layout and end in bind, which can
 * also be called on a tree inflated elsewhere. bind looks up each required child in a fixed order.
 * It either builds the instance or throws, naming the first id it could not find.
 */
package app.metro.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.metro.vpn.R;

import com.google.android.material.textview.MaterialTextView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind and returned by getRoot; it is the view itself, not a
   * looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutMiddle;

  @NonNull
  public final MaterialTextView textViewDetails;

  @NonNull
  public final MaterialTextView textViewVersion;

  @NonNull
  public final RelativeLayout toolbarMain;

  private ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageViewLogo, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutMiddle, @NonNull MaterialTextView textViewDetails,
      @NonNull MaterialTextView textViewVersion, @NonNull RelativeLayout toolbarMain) {
    this.rootView = rootView;
    this.imageViewLogo = imageViewLogo;
    this.ivBack = ivBack;
    this.layoutMiddle = layoutMiddle;
    this.textViewDetails = textViewDetails;
    this.textViewVersion = textViewVersion;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout params. Attaching is left
    // to the step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this labeled block leaves id set to
    // the first missing view. If imageViewLogo is found but iv_back is not, the message names
    // iv_back and no later id is checked.
    missingId: {
      id = R.id.imageViewLogo;
      AppCompatImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutMiddle;
      RelativeLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.textViewDetails;
      MaterialTextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      MaterialTextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      RelativeLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, even
      // though every child was found.
      return new ActivityAboutBinding((RelativeLayout) rootView, imageViewLogo, ivBack,
          layoutMiddle, textViewDetails, textViewVersion, toolbarMain);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
