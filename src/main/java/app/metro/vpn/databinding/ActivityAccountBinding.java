/*
 * Holds typed references to the thirteen required views of the activity_account layout plus its
 * root, set once by bind and never reassigned. The inflate methods inflate the layout and hand the
 * tree to bind, and bind can also take a tree inflated elsewhere. Lookups run in a fixed order and
 * stop at the first view that is absent. That view's id is turned into a readable name for the
 * exception.
 */
package app.metro.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.metro.vpn.R;

import com.google.android.material.textview.MaterialTextView;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the view passed to bind, not a looked-up
   * child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutID;

  @NonNull
  public final LinearLayout llBottomText;

  @NonNull
  public final LinearLayout llFreeAccount;

  @NonNull
  public final LinearLayout llPremiumAccount;

  /**
   * Declared as ScrollView, so the view with id ll_view_free must be a ScrollView or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView llViewFree;

  @NonNull
  public final MaterialTextView textViewExpiry;

  @NonNull
  public final MaterialTextView textViewSecondLine;

  @NonNull
  public final RelativeLayout toolbarAccount;

  @NonNull
  public final TextView tvFreeText;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPremiumText;

  /**
   * Declared only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewSecondLine;

  /**
   * Called only from bind after every lookup has succeeded, so all arguments are non-null.
   */
  private ActivityAccountBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutID, @NonNull LinearLayout llBottomText,
      @NonNull LinearLayout llFreeAccount, @NonNull LinearLayout llPremiumAccount,
      @NonNull ScrollView llViewFree, @NonNull MaterialTextView textViewExpiry,
      @NonNull MaterialTextView textViewSecondLine, @NonNull RelativeLayout toolbarAccount,
      @NonNull TextView tvFreeText, @NonNull TextView tvId, @NonNull TextView tvPremiumText,
      @NonNull View viewSecondLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutID = layoutID;
    this.llBottomText = llBottomText;
    this.llFreeAccount = llFreeAccount;
    this.llPremiumAccount = llPremiumAccount;
    this.llViewFree = llViewFree;
    this.textViewExpiry = textViewExpiry;
    this.textViewSecondLine = textViewSecondLine;
    this.toolbarAccount = toolbarAccount;
    this.tvFreeText = tvFreeText;
    this.tvId = tvId;
    this.tvPremiumText = tvPremiumText;
    this.viewSecondLine = viewSecondLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater never adds the view. A given parent only supplies
    // layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // With attachToParent true the caller must pass a non-null parent, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the first view that was
    // not found. If iv_back and layoutID are present but ll_bottomText is missing, the block exits
    // there and the error names ll_bottomText even when later views are also absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutID;
      RelativeLayout layoutID = ViewBindings.findChildViewById(rootView, id);
      if (layoutID == null) {
        break missingId;
      }

      id = R.id.ll_bottomText;
      LinearLayout llBottomText = ViewBindings.findChildViewById(rootView, id);
      if (llBottomText == null) {
        break missingId;
      }

      id = R.id.ll_free_account;
      LinearLayout llFreeAccount = ViewBindings.findChildViewById(rootView, id);
      if (llFreeAccount == null) {
        break missingId;
      }

      id = R.id.ll_premium_account;
      LinearLayout llPremiumAccount = ViewBindings.findChildViewById(rootView, id);
      if (llPremiumAccount == null) {
        break missingId;
      }

      id = R.id.ll_view_free;
      ScrollView llViewFree = ViewBindings.findChildViewById(rootView, id);
      if (llViewFree == null) {
        break missingId;
      }

      id = R.id.textViewExpiry;
      MaterialTextView textViewExpiry = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiry == null) {
        break missingId;
      }

      id = R.id.textViewSecondLine;
      MaterialTextView textViewSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondLine == null) {
        break missingId;
      }

      id = R.id.toolbar_account;
      RelativeLayout toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      id = R.id.tv_free_text;
      TextView tvFreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeText == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_premium_text;
      TextView tvPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumText == null) {
        break missingId;
      }

      id = R.id.viewSecondLine;
      View viewSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondLine == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the layout's root to be a RelativeLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new ActivityAccountBinding((RelativeLayout) rootView, ivBack, layoutID, llBottomText,
          llFreeAccount, llPremiumAccount, llViewFree, textViewExpiry, textViewSecondLine,
          toolbarAccount, tvFreeText, tvId, tvPremiumText, viewSecondLine);
    }
    // Only reached through a break; getResourceName maps the numeric id to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
