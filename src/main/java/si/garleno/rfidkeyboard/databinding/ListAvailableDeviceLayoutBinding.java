/*
 * Binds one list_available_device_layout view: a LinearLayout with a connected CheckBox, TextViews
 * for the scanner serial and name, and a type ImageView. inflate builds the tree detached and
 * attaches only on request, then bind resolves the four children. bind looks them up in a fixed
 * order and either returns a binding holding all four or throws naming the first one that is
 * missing.
 */
package si.garleno.rfidkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import si.garleno.rfidkeyboard.R;

public final class ListAvailableDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chkConnected;

  @NonNull
  public final TextView txtScannerHwSerial;

  @NonNull
  public final TextView txtScannerName;

  @NonNull
  public final ImageView typeIcon;

  private ListAvailableDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkConnected, @NonNull TextView txtScannerHwSerial,
      @NonNull TextView txtScannerName, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.chkConnected = chkConnected;
    this.txtScannerHwSerial = txtScannerHwSerial;
    this.txtScannerName = txtScannerName;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAvailableDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAvailableDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params, because inflation here never attaches.
    View root = inflater.inflate(R.layout.list_available_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAvailableDeviceLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups run in this order, so when several views are absent the error names the earliest:
    // with txt_scanner_name and type_icon both missing, id is left at R.id.txt_scanner_name.
    missingId: {
      id = R.id.chk_connected;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id.
      CheckBox chkConnected = ViewBindings.findChildViewById(rootView, id);
      if (chkConnected == null) {
        break missingId;
      }

      id = R.id.txt_scanner_hw_serial;
      TextView txtScannerHwSerial = ViewBindings.findChildViewById(rootView, id);
      if (txtScannerHwSerial == null) {
        break missingId;
      }

      id = R.id.txt_scanner_name;
      TextView txtScannerName = ViewBindings.findChildViewById(rootView, id);
      if (txtScannerName == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ListAvailableDeviceLayoutBinding((LinearLayout) rootView, chkConnected,
          txtScannerHwSerial, txtScannerName, typeIcon);
    }
    // Converts id to its resource name so the exception says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
