/*
 * Binds keyboard_view, whose root is the KeyboardView itself; bind casts the root once and stores
 * it both as the root and as the keyboardView field, so the two always refer to the same object.
 */
package si.garleno.rfidkeyboard.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.garleno.rfidkeyboard.R;

public final class KeyboardViewBinding implements ViewBinding {
  @NonNull
  private final KeyboardView rootView;

  /**
   * Same instance as getRoot(), exposed under its view id's name.
   */
  @NonNull
  public final KeyboardView keyboardView;

  private KeyboardViewBinding(@NonNull KeyboardView rootView, @NonNull KeyboardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public KeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the KeyboardView itself comes back; parent only supplies layout params
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

        // No child lookup: the root is the view with this id, and a root of another type throws
        // ClassCastException.
        KeyboardView keyboardView = (KeyboardView) rootView;

    return new KeyboardViewBinding((KeyboardView) rootView, keyboardView);
  }
}
