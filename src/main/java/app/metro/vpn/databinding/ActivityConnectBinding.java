/*
 * Holds typed references to the views of the activity_connect layout, whose root is a
 * DrawerLayout, so callers can use them without repeated lookups. The inflate methods inflate the
 * layout and pass the tree to bind, and bind can also be used on a tree inflated elsewhere. bind
 * looks up 25 required children in a fixed order and takes the drawer directly from the root
 * instead of searching for it. It throws, naming the first id it cannot find. Once built, the
 * instance only holds references and does no further work.
 */
package app.metro.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.metro.vpn.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityConnectBinding implements ViewBinding {
  /**
   * Root passed to bind; the same object as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * LottieAnimationView from the Lottie library; bind looks it up first, so a layout without it
   * fails before any other check.
   */
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Not looked up: bind sets it to the root cast to DrawerLayout, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The seven Guideline fields are ConstraintLayout guides. They are required like every other
   * field, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineAdTop;

  @NonNull
  public final Guideline guidelineBgHalfBottom;

  @NonNull
  public final Guideline guidelineBtnConnectBottom;

  @NonNull
  public final Guideline guidelineBtnConnectLeft;

  @NonNull
  public final Guideline guidelineBtnConnectRight;

  @NonNull
  public final Guideline guidelineBtnConnectTop;

  @NonNull
  public final Guideline guidelineLottieBottom;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconUp;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RelativeLayout layoutDownBg;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final RelativeLayout layoutTopHalfBg;

  @NonNull
  public final RelativeLayout layoutUpBg;

  @NonNull
  public final LinearLayout linearLayoutSpeed;

  /**
   * Declared as MaterialTextView, so the view with id ll_pin_view must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView llPinView;

  /**
   * Declared as ImageView, so the view with id ll_top_view must be an ImageView.
   */
  @NonNull
  public final ImageView llTopView;

  @NonNull
  public final RelativeLayout llViewFree;

  @NonNull
  public final RelativeLayout toolbarMain;

  @NonNull
  public final TextView tvDownText;

  @NonNull
  public final TextView tvDownVol;

  @NonNull
  public final TextView tvUpText;

  @NonNull
  public final TextView tvUpVol;

  /**
   * Only bind calls this, after all lookups have succeeded, so every argument is non-null and
   * rootView and drawerLayout are the same object.
   */
  private ActivityConnectBinding(@NonNull DrawerLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull DrawerLayout drawerLayout,
      @NonNull Guideline guidelineAdTop, @NonNull Guideline guidelineBgHalfBottom,
      @NonNull Guideline guidelineBtnConnectBottom, @NonNull Guideline guidelineBtnConnectLeft,
      @NonNull Guideline guidelineBtnConnectRight, @NonNull Guideline guidelineBtnConnectTop,
      @NonNull Guideline guidelineLottieBottom, @NonNull ImageView iconDown,
      @NonNull ImageView iconUp, @NonNull ImageView ivLocation, @NonNull ImageView ivMenu,
      @NonNull RelativeLayout layoutDownBg, @NonNull RelativeLayout layoutProgress,
      @NonNull RelativeLayout layoutTopHalfBg, @NonNull RelativeLayout layoutUpBg,
      @NonNull LinearLayout linearLayoutSpeed, @NonNull MaterialTextView llPinView,
      @NonNull ImageView llTopView, @NonNull RelativeLayout llViewFree,
      @NonNull RelativeLayout toolbarMain, @NonNull TextView tvDownText,
      @NonNull TextView tvDownVol, @NonNull TextView tvUpText, @NonNull TextView tvUpVol) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.drawerLayout = drawerLayout;
    this.guidelineAdTop = guidelineAdTop;
    this.guidelineBgHalfBottom = guidelineBgHalfBottom;
    this.guidelineBtnConnectBottom = guidelineBtnConnectBottom;
    this.guidelineBtnConnectLeft = guidelineBtnConnectLeft;
    this.guidelineBtnConnectRight = guidelineBtnConnectRight;
    this.guidelineBtnConnectTop = guidelineBtnConnectTop;
    this.guidelineLottieBottom = guidelineLottieBottom;
    this.iconDown = iconDown;
    this.iconUp = iconUp;
    this.ivLocation = ivLocation;
    this.ivMenu = ivMenu;
    this.layoutDownBg = layoutDownBg;
    this.layoutProgress = layoutProgress;
    this.layoutTopHalfBg = layoutTopHalfBg;
    this.layoutUpBg = layoutUpBg;
    this.linearLayoutSpeed = linearLayoutSpeed;
    this.llPinView = llPinView;
    this.llTopView = llTopView;
    this.llViewFree = llViewFree;
    this.toolbarMain = toolbarMain;
    this.tvDownText = tvDownText;
    this.tvDownVol = tvDownVol;
    this.tvUpText = tvUpText;
    this.tvUpVol = tvUpVol;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout type rather than plain View, so callers can use drawer methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater never adds the view, and a given parent only supplies layout
    // params. Attaching happens in the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id holding the view that was
    // missing. If animationView and all guidelines are found but icon_down is not, the error names
    // icon_down and the remaining ids are never checked.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The drawer is the root itself, so no lookup is needed and it cannot be missing. This cast
      // throws ClassCastException right away if the root is not a DrawerLayout, before the
      // remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.guideline_ad_top;
      Guideline guidelineAdTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAdTop == null) {
        break missingId;
      }

      id = R.id.guideline_bgHalf_bottom;
      Guideline guidelineBgHalfBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBgHalfBottom == null) {
        break missingId;
      }

      id = R.id.guideline_btnConnect_bottom;
      Guideline guidelineBtnConnectBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBtnConnectBottom == null) {
        break missingId;
      }

      id = R.id.guideline_btnConnect_left;
      Guideline guidelineBtnConnectLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBtnConnectLeft == null) {
        break missingId;
      }

      id = R.id.guideline_btnConnect_right;
      Guideline guidelineBtnConnectRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBtnConnectRight == null) {
        break missingId;
      }

      id = R.id.guideline_btnConnect_top;
      Guideline guidelineBtnConnectTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBtnConnectTop == null) {
        break missingId;
      }

      id = R.id.guideline_lottie_bottom;
      Guideline guidelineLottieBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLottieBottom == null) {
        break missingId;
      }

      id = R.id.icon_down;
      ImageView iconDown = ViewBindings.findChildViewById(rootView, id);
      if (iconDown == null) {
        break missingId;
      }

      id = R.id.icon_up;
      ImageView iconUp = ViewBindings.findChildViewById(rootView, id);
      if (iconUp == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.layoutDownBg;
      RelativeLayout layoutDownBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownBg == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutTopHalfBg;
      RelativeLayout layoutTopHalfBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopHalfBg == null) {
        break missingId;
      }

      id = R.id.layoutUpBg;
      RelativeLayout layoutUpBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutSpeed;
      LinearLayout linearLayoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpeed == null) {
        break missingId;
      }

      // This lookup and those for ll_top_view and ll_view_free yield three different view classes.
      // The declared local type decides the cast, so each must match its view in the layout.
      id = R.id.ll_pin_view;
      MaterialTextView llPinView = ViewBindings.findChildViewById(rootView, id);
      if (llPinView == null) {
        break missingId;
      }

      id = R.id.ll_top_view;
      ImageView llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.ll_view_free;
      RelativeLayout llViewFree = ViewBindings.findChildViewById(rootView, id);
      if (llViewFree == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      RelativeLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tv_down_text;
      TextView tvDownText = ViewBindings.findChildViewById(rootView, id);
      if (tvDownText == null) {
        break missingId;
      }

      id = R.id.tv_down_vol;
      TextView tvDownVol = ViewBindings.findChildViewById(rootView, id);
      if (tvDownVol == null) {
        break missingId;
      }

      id = R.id.tv_up_text;
      TextView tvUpText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpText == null) {
        break missingId;
      }

      id = R.id.tv_up_vol;
      TextView tvUpVol = ViewBindings.findChildViewById(rootView, id);
      if (tvUpVol == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast here repeats the one that produced
      // drawerLayout and so cannot fail at this point.
      return new ActivityConnectBinding((DrawerLayout) rootView, animationView, drawerLayout,
          guidelineAdTop, guidelineBgHalfBottom, guidelineBtnConnectBottom,
          guidelineBtnConnectLeft, guidelineBtnConnectRight, guidelineBtnConnectTop,
          guidelineLottieBottom, iconDown, iconUp, ivLocation, ivMenu, layoutDownBg,
          layoutProgress, layoutTopHalfBg, layoutUpBg, linearLayoutSpeed, llPinView, llTopView,
          llViewFree, toolbarMain, tvDownText, tvDownVol, tvUpText, tvUpVol);
    }
    // Only reached through a break; getResourceName converts the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
