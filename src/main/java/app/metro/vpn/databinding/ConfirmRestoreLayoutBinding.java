/*
 * Gives typed access to the single yesBtn button of confirm_restore_layout under a LinearLayout
 * root. Inflating leads to bind, which returns a binding only if yes_btn is present and throws a
 * NullPointerException naming it otherwise.
 */
package app.metro.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.metro.vpn.R;

public final class ConfirmRestoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton yesBtn;

  private ConfirmRestoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmRestoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmRestoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; any attaching to parent is done by the addView call below, so the
    // method returns this layout's root.
    View root = inflater.inflate(R.layout.confirm_restore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmRestoreLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required view, the labeled block has a single exit, and id is always
    // R.id.yes_btn when the error path runs.
    missingId: {
      id = R.id.yes_btn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new ConfirmRestoreLayoutBinding((LinearLayout) rootView, yesBtn);
    }
    // Builds the error text from the resource name of the missing yes_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
