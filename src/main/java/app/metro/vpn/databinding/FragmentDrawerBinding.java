/*
 * Binds the fragment_drawer layout. The inflate overloads create the view tree from the resource
 * and hand its root to bind. Bind resolves nineteen child views by id: the redeem, trial, account,
 * FAQ, privacy-policy and about-us rows with their icon containers, two dividers, the menu image,
 * the rlTop and rlBotttom sections, the middle ScrollView and the app-name text. The result
 * exposes each view as a final field and the LinearLayout root through getRoot. Lookups run in a
 * fixed order and stop at the first id they cannot find, so bind either returns a complete object
 * or throws.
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

/**
 * Holds only non-null references, because the constructor is private and is called only from bind,
 * after every lookup has returned a view.
 */
public final class FragmentDrawerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its LinearLayout type, so callers get the root
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerRedeem;

  @NonNull
  public final View dividerTrail;

  @NonNull
  public final LinearLayout iconAboutUs;

  @NonNull
  public final LinearLayout iconAccount;

  @NonNull
  public final LinearLayout iconFaqs;

  @NonNull
  public final LinearLayout iconPrivacyPolicy;

  @NonNull
  public final LinearLayout iconRedeem;

  @NonNull
  public final LinearLayout iconTrial;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlBotttom;

  @NonNull
  public final RelativeLayout rlFaq;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlRedeem;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTrial;

  @NonNull
  public final ScrollView scMiddle;

  @NonNull
  public final TextView tvAppName;

  /**
   * Parameters come in the same alphabetical order as the fields and the lookups in bind, and each
   * one is stored unchanged.
   */
  private FragmentDrawerBinding(@NonNull LinearLayout rootView, @NonNull View dividerRedeem,
      @NonNull View dividerTrail, @NonNull LinearLayout iconAboutUs,
      @NonNull LinearLayout iconAccount, @NonNull LinearLayout iconFaqs,
      @NonNull LinearLayout iconPrivacyPolicy, @NonNull LinearLayout iconRedeem,
      @NonNull LinearLayout iconTrial, @NonNull ImageView ivMenu, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlBotttom,
      @NonNull RelativeLayout rlFaq, @NonNull RelativeLayout rlPrivacyPolicy,
      @NonNull RelativeLayout rlRedeem, @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTrial,
      @NonNull ScrollView scMiddle, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.dividerRedeem = dividerRedeem;
    this.dividerTrail = dividerTrail;
    this.iconAboutUs = iconAboutUs;
    this.iconAccount = iconAccount;
    this.iconFaqs = iconFaqs;
    this.iconPrivacyPolicy = iconPrivacyPolicy;
    this.iconRedeem = iconRedeem;
    this.iconTrial = iconTrial;
    this.ivMenu = ivMenu;
    this.rlAboutUs = rlAboutUs;
    this.rlAccount = rlAccount;
    this.rlBotttom = rlBotttom;
    this.rlFaq = rlFaq;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlRedeem = rlRedeem;
    this.rlTop = rlTop;
    this.rlTrial = rlTrial;
    this.scMiddle = scMiddle;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is false even when attaching, because the root is added below with addView and the
    // parent argument only supplies layout params. If attachToParent is true and the parent is
    // null, that addView fails.
    View root = inflater.inflate(R.layout.fragment_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawerBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: any null lookup breaks out to the error path below and skips
    // construction. Id is assigned before each lookup, so after a break it always holds the id
    // that failed.
    missingId: {
      // The order of these checks decides which id is reported when several are absent. For a
      // layout lacking both divider_trail and rl_top, only divider_trail is named.
      id = R.id.divider_redeem;
      View dividerRedeem = ViewBindings.findChildViewById(rootView, id);
      if (dividerRedeem == null) {
        break missingId;
      }

      id = R.id.divider_trail;
      View dividerTrail = ViewBindings.findChildViewById(rootView, id);
      if (dividerTrail == null) {
        break missingId;
      }

      id = R.id.icon_about_us;
      LinearLayout iconAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (iconAboutUs == null) {
        break missingId;
      }

      id = R.id.icon_account;
      LinearLayout iconAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconAccount == null) {
        break missingId;
      }

      id = R.id.icon_faqs;
      LinearLayout iconFaqs = ViewBindings.findChildViewById(rootView, id);
      if (iconFaqs == null) {
        break missingId;
      }

      id = R.id.icon_privacy_policy;
      LinearLayout iconPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (iconPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.icon_redeem;
      LinearLayout iconRedeem = ViewBindings.findChildViewById(rootView, id);
      if (iconRedeem == null) {
        break missingId;
      }

      id = R.id.icon_trial;
      LinearLayout iconTrial = ViewBindings.findChildViewById(rootView, id);
      if (iconTrial == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_botttom;
      RelativeLayout rlBotttom = ViewBindings.findChildViewById(rootView, id);
      if (rlBotttom == null) {
        break missingId;
      }

      id = R.id.rl_faq;
      RelativeLayout rlFaq = ViewBindings.findChildViewById(rootView, id);
      if (rlFaq == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_redeem;
      RelativeLayout rlRedeem = ViewBindings.findChildViewById(rootView, id);
      if (rlRedeem == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_trial;
      RelativeLayout rlTrial = ViewBindings.findChildViewById(rootView, id);
      if (rlTrial == null) {
        break missingId;
      }

      id = R.id.sc_middle;
      ScrollView scMiddle = ViewBindings.findChildViewById(rootView, id);
      if (scMiddle == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. The LinearLayout cast throws
      // ClassCastException if the inflated root is another type.
      return new FragmentDrawerBinding((LinearLayout) rootView, dividerRedeem, dividerTrail,
          iconAboutUs, iconAccount, iconFaqs, iconPrivacyPolicy, iconRedeem, iconTrial, ivMenu,
          rlAboutUs, rlAccount, rlBotttom, rlFaq, rlPrivacyPolicy, rlRedeem, rlTop, rlTrial,
          scMiddle, tvAppName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
