/*
 * Binds one FAQ entry from item_faq. Inflate builds it, and bind resolves the arrow image, the
 * question row with its text, and the answer container with its text, all below the LinearLayout
 * root. The three-argument inflate with attachToParent false gives the root layout params from the
 * parent without adding it to that parent.
 */
package app.metro.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.metro.vpn.R;

import com.google.android.material.textview.MaterialTextView;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout llAnsView;

  @NonNull
  public final RelativeLayout rlQuestion;

  @NonNull
  public final MaterialTextView tvAns;

  @NonNull
  public final MaterialTextView tvQuestion;

  private ItemFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout llAnsView, @NonNull RelativeLayout rlQuestion,
      @NonNull MaterialTextView tvAns, @NonNull MaterialTextView tvQuestion) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.llAnsView = llAnsView;
    this.rlQuestion = rlQuestion;
    this.tvAns = tvAns;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the three-argument overload
    // is the one that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView so that bind always receives the inflated item root. Inflating
    // with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow_icon, llAnsView, rlQuestion, tvAns, tvQuestion. The first null breaks out
    // with id still holding that view's id, so if tvAns and tvQuestion were both absent, only
    // tvAns would be reported.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.llAnsView;
      LinearLayout llAnsView = ViewBindings.findChildViewById(rootView, id);
      if (llAnsView == null) {
        break missingId;
      }

      id = R.id.rlQuestion;
      RelativeLayout rlQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestion == null) {
        break missingId;
      }

      id = R.id.tvAns;
      MaterialTextView tvAns = ViewBindings.findChildViewById(rootView, id);
      if (tvAns == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      MaterialTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast happens only after all five views are found, and any other root type throws
      // ClassCastException.
      return new ItemFaqBinding((LinearLayout) rootView, arrowIcon, llAnsView, rlQuestion, tvAns,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
