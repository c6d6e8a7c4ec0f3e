/*
 * Binds dialog_device_id_layout, exposing a top LinearLayout, the tvDeviceID text, yesBtn, and
 * mainLayout, under a RelativeLayout root. inflate creates the tree and bind checks for the three
 * looked-up children, throwing a NullPointerException with the ID of the first one that is absent.
 * Unlike the other children, mainLayout is not searched for, because it is the root view itself.
 */
package app.metro.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.metro.vpn.R;

public final class DialogDeviceIdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopDialogDevice;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvDeviceID;

  @NonNull
  public final AppCompatButton yesBtn;

  private DialogDeviceIdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTopDialogDevice, @NonNull RelativeLayout mainLayout,
      @NonNull TextView tvDeviceID, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.llTopDialogDevice = llTopDialogDevice;
    this.mainLayout = mainLayout;
    this.tvDeviceID = tvDeviceID;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceIdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceIdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned binding's root is this layout's root; attaching to
    // parent, if requested, happens below.
    View root = inflater.inflate(R.layout.dialog_device_id_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceIdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in order ll_top_dialog_device, tvDeviceID, yes_btn; id names the current one so a
    // break reports it.
    missingId: {
      id = R.id.ll_top_dialog_device;
      LinearLayout llTopDialogDevice = ViewBindings.findChildViewById(rootView, id);
      if (llTopDialogDevice == null) {
        break missingId;
      }

      // mainLayout is the root itself, so there is nothing to find and no null check. id is not
      // updated for it because the root cannot be missing. As a result, mainLayout and getRoot
      // refer to the same object.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.tvDeviceID;
      TextView tvDeviceID = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceID == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new DialogDeviceIdLayoutBinding((RelativeLayout) rootView, llTopDialogDevice,
          mainLayout, tvDeviceID, yesBtn);
    }
    // Reached only through a break; id then names one of the three looked-up views, never
    // mainLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
