/*
 * Wraps the input layout, whose root view is itself a LatinKeyboardView, so getRoot() and keyboard
 * return the same object; inflate always inflates detached and attaches afterwards, and bind only
 * casts.
 */
package si.garleno.rfidkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import si.garleno.rfidkeyboard.R;
import si.garleno.rfidkeyboard.common.LatinKeyboardView;

public final class InputBinding implements ViewBinding {
  @NonNull
  private final LatinKeyboardView rootView;

  @NonNull
  public final LatinKeyboardView keyboard;

  private InputBinding(@NonNull LatinKeyboardView rootView, @NonNull LatinKeyboardView keyboard) {
    this.rootView = rootView;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public LatinKeyboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated view itself while parent still
    // supplies layout params; a null parent with attachToParent true throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

        // The keyboard is the root view; a root of another type throws ClassCastException here.
        LatinKeyboardView keyboard = (LatinKeyboardView) rootView;

    return new InputBinding((LatinKeyboardView) rootView, keyboard);
  }
}
