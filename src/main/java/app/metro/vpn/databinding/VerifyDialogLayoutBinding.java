/*
 * Binds verify_dialog_layout. Inflate builds the tree, and bind resolves six edit fields
 * (etDigitOne through etDigitSix), the OK button and the sent-mail text below the LinearLayout
 * root. The six edit fields are kept as independent fields with no collection over them, so code
 * that reads or moves across them has to address each one by name.
 */
package app.metro.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.metro.vpn.R;

public final class VerifyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etDigitFive;

  @NonNull
  public final AppCompatEditText etDigitFour;

  @NonNull
  public final AppCompatEditText etDigitOne;

  @NonNull
  public final AppCompatEditText etDigitSix;

  @NonNull
  public final AppCompatEditText etDigitThree;

  @NonNull
  public final AppCompatEditText etDigitTwo;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final TextView tvSentMail;

  /**
   * Parameters arrive in alphabetical order of their names (five, four, one, six, three, two), not
   * in the order one to six. Each is stored unchanged.
   */
  private VerifyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etDigitFive, @NonNull AppCompatEditText etDigitFour,
      @NonNull AppCompatEditText etDigitOne, @NonNull AppCompatEditText etDigitSix,
      @NonNull AppCompatEditText etDigitThree, @NonNull AppCompatEditText etDigitTwo,
      @NonNull AppCompatButton okBtn, @NonNull TextView tvSentMail) {
    this.rootView = rootView;
    this.etDigitFive = etDigitFive;
    this.etDigitFour = etDigitFour;
    this.etDigitOne = etDigitOne;
    this.etDigitSix = etDigitSix;
    this.etDigitThree = etDigitThree;
    this.etDigitTwo = etDigitTwo;
    this.okBtn = okBtn;
    this.tvSentMail = tvSentMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. addView does the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.verify_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the same alphabetical order. If et_digit_one and et_digit_five are both
    // absent, the exception names et_digit_five, because it is checked first.
    missingId: {
      id = R.id.et_digit_five;
      AppCompatEditText etDigitFive = ViewBindings.findChildViewById(rootView, id);
      if (etDigitFive == null) {
        break missingId;
      }

      id = R.id.et_digit_four;
      AppCompatEditText etDigitFour = ViewBindings.findChildViewById(rootView, id);
      if (etDigitFour == null) {
        break missingId;
      }

      id = R.id.et_digit_one;
      AppCompatEditText etDigitOne = ViewBindings.findChildViewById(rootView, id);
      if (etDigitOne == null) {
        break missingId;
      }

      id = R.id.et_digit_six;
      AppCompatEditText etDigitSix = ViewBindings.findChildViewById(rootView, id);
      if (etDigitSix == null) {
        break missingId;
      }

      id = R.id.et_digit_three;
      AppCompatEditText etDigitThree = ViewBindings.findChildViewById(rootView, id);
      if (etDigitThree == null) {
        break missingId;
      }

      id = R.id.et_digit_two;
      AppCompatEditText etDigitTwo = ViewBindings.findChildViewById(rootView, id);
      if (etDigitTwo == null) {
        break missingId;
      }

      // This is the same ok_btn id that IncompleteDialogLayoutBinding looks up. Each binding
      // searches only beneath its own root, so the two do not clash.
      id = R.id.ok_btn;
      AppCompatButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tv_sent_mail;
      TextView tvSentMail = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMail == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new VerifyDialogLayoutBinding((LinearLayout) rootView, etDigitFive, etDigitFour,
          etDigitOne, etDigitSix, etDigitThree, etDigitTwo, okBtn, tvSentMail);
    }
    // The message gives the resource name of the first id not found, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
