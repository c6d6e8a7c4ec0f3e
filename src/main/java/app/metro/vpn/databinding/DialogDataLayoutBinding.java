/*
 * Binds the views of dialog_data_layout: a top LinearLayout, four TextViews for device ID, IP,
 * status ID and URL, and yesBtn, all under a RelativeLayout root. Each inflate overload passes the
 * new tree to bind. bind looks up the six children in order and creates the binding only when
 * every one is present; otherwise it throws a NullPointerException naming the first one missing.
 * getRoot and the public fields expose these fixed references.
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

public final class DialogDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopDialogDevice;

  @NonNull
  public final TextView tvDeviceID;

  @NonNull
  public final TextView tvIP;

  @NonNull
  public final TextView tvStatusID;

  @NonNull
  public final TextView tvURL;

  @NonNull
  public final AppCompatButton yesBtn;

  private DialogDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTopDialogDevice, @NonNull TextView tvDeviceID,
      @NonNull TextView tvIP, @NonNull TextView tvStatusID, @NonNull TextView tvURL,
      @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.llTopDialogDevice = llTopDialogDevice;
    this.tvDeviceID = tvDeviceID;
    this.tvIP = tvIP;
    this.tvStatusID = tvStatusID;
    this.tvURL = tvURL;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method can return this layout's root; parent, if given, is used
    // only for layout params.
    View root = inflater.inflate(R.layout.dialog_data_layout, parent, false);
    // Adding the view by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: ll_top_dialog_device, tvDeviceID, tvIP, tvStatusID, tvURL, yes_btn. Because
    // id is reassigned before each search, a break on tvIP, for example, leaves id equal to
    // R.id.tvIP for the message below.
    missingId: {
      id = R.id.ll_top_dialog_device;
      LinearLayout llTopDialogDevice = ViewBindings.findChildViewById(rootView, id);
      if (llTopDialogDevice == null) {
        break missingId;
      }

      id = R.id.tvDeviceID;
      TextView tvDeviceID = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceID == null) {
        break missingId;
      }

      id = R.id.tvIP;
      TextView tvIP = ViewBindings.findChildViewById(rootView, id);
      if (tvIP == null) {
        break missingId;
      }

      id = R.id.tvStatusID;
      TextView tvStatusID = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusID == null) {
        break missingId;
      }

      id = R.id.tvURL;
      TextView tvURL = ViewBindings.findChildViewById(rootView, id);
      if (tvURL == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; with another root type this line
      // throws ClassCastException.
      return new DialogDataLayoutBinding((RelativeLayout) rootView, llTopDialogDevice, tvDeviceID,
          tvIP, tvStatusID, tvURL, yesBtn);
    }
    // Converts the remaining id into its package:id/name form so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
