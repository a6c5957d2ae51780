/*
 * Holds typed references to each view with an id in the activity_preferences layout, so callers
 * reach the preference controls through fields instead of id lookups. Every static inflate and
 * bind method ends in ViewDataBinding, which builds or wraps the view tree and returns an instance
 * of a concrete subclass; the protected constructor is reached only from that subclass. The fields
 * cover the RFID on/off, power level and external device controls, prefix and postfix editors for
 * RFID and barcode output, and a web API entry with its prefill button, listed alphabetically.
 */
package si.garleno.rfidkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import si.garleno.rfidkeyboard.R;

/**
 * Abstract because a subclass locates and casts the views; instances come only from the static
 * factory methods below.
 */
public abstract class ActivityPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each prefix or postfix entry is four views: a LinearLayoutCompat container, a TextView label,
   * an EditText for the text and an ImageButton; the pattern repeats for barcode and RFID, prefix
   * and postfix.
   */
  @NonNull
  public final LinearLayoutCompat settingsBarcodePostfixContainer;

  @NonNull
  public final EditText settingsBarcodePostfixEdittext;

  @NonNull
  public final ImageButton settingsBarcodePostfixSpecialChar;

  @NonNull
  public final TextView settingsBarcodePostfixTextview;

  @NonNull
  public final LinearLayoutCompat settingsBarcodePrefixContainer;

  @NonNull
  public final EditText settingsBarcodePrefixEdittext;

  @NonNull
  public final ImageButton settingsBarcodePrefixSpecialChar;

  @NonNull
  public final TextView settingsBarcodePrefixTextview;

  @NonNull
  public final CheckBox settingsRfidEnabled;

  @NonNull
  public final Spinner settingsRfidExternalDevices;

  @NonNull
  public final LinearLayoutCompat settingsRfidExternalDevicesContainer;

  @NonNull
  public final CheckBox settingsRfidExternalDevicesEnabled;

  @NonNull
  public final ImageButton settingsRfidGetPowerValues;

  @NonNull
  public final LinearLayoutCompat settingsRfidPostfixContainer;

  @NonNull
  public final EditText settingsRfidPostfixEdittext;

  @NonNull
  public final ImageButton settingsRfidPostfixSpecialChar;

  @NonNull
  public final TextView settingsRfidPostfixTextview;

  @NonNull
  public final Spinner settingsRfidPowerLevel;

  @NonNull
  public final LinearLayoutCompat settingsRfidPowerLevelContainer;

  @NonNull
  public final TextView settingsRfidPowerLevelTitle;

  @NonNull
  public final LinearLayoutCompat settingsRfidPrefixContainer;

  @NonNull
  public final EditText settingsRfidPrefixEdittext;

  @NonNull
  public final ImageButton settingsRfidPrefixSpecialChar;

  @NonNull
  public final TextView settingsRfidPrefixTextview;

  /**
   * Root of the layout, the same View the binding was built on and what getRoot() returns.
   */
  @NonNull
  public final ScrollView settingsRoot;

  @NonNull
  public final CheckBox settingsTrackisTagTranslation;

  @NonNull
  public final EditText settingsTrackisWebApi;

  @NonNull
  public final Button settingsTrackisWebApiBtnPrefilll;

  @NonNull
  public final TextView settingsTrackisWebApiTitle;

  @NonNull
  public final CheckBox settingsUseSledScannerEnabled;

  @NonNull
  public final RelativeLayout settingsWebApiContainer;

  /**
   * Views arrive in field order, already cast by the subclass, so swapping two arguments of the
   * same type would silently assign views to the wrong fields.
   */
  protected ActivityPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayoutCompat settingsBarcodePostfixContainer,
      EditText settingsBarcodePostfixEdittext, ImageButton settingsBarcodePostfixSpecialChar,
      TextView settingsBarcodePostfixTextview, LinearLayoutCompat settingsBarcodePrefixContainer,
      EditText settingsBarcodePrefixEdittext, ImageButton settingsBarcodePrefixSpecialChar,
      TextView settingsBarcodePrefixTextview, CheckBox settingsRfidEnabled,
      Spinner settingsRfidExternalDevices, LinearLayoutCompat settingsRfidExternalDevicesContainer,
      CheckBox settingsRfidExternalDevicesEnabled, ImageButton settingsRfidGetPowerValues,
      LinearLayoutCompat settingsRfidPostfixContainer, EditText settingsRfidPostfixEdittext,
      ImageButton settingsRfidPostfixSpecialChar, TextView settingsRfidPostfixTextview,
      Spinner settingsRfidPowerLevel, LinearLayoutCompat settingsRfidPowerLevelContainer,
      TextView settingsRfidPowerLevelTitle, LinearLayoutCompat settingsRfidPrefixContainer,
      EditText settingsRfidPrefixEdittext, ImageButton settingsRfidPrefixSpecialChar,
      TextView settingsRfidPrefixTextview, ScrollView settingsRoot,
      CheckBox settingsTrackisTagTranslation, EditText settingsTrackisWebApi,
      Button settingsTrackisWebApiBtnPrefilll, TextView settingsTrackisWebApiTitle,
      CheckBox settingsUseSledScannerEnabled, RelativeLayout settingsWebApiContainer) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.settingsBarcodePostfixContainer = settingsBarcodePostfixContainer;
    this.settingsBarcodePostfixEdittext = settingsBarcodePostfixEdittext;
    this.settingsBarcodePostfixSpecialChar = settingsBarcodePostfixSpecialChar;
    this.settingsBarcodePostfixTextview = settingsBarcodePostfixTextview;
    this.settingsBarcodePrefixContainer = settingsBarcodePrefixContainer;
    this.settingsBarcodePrefixEdittext = settingsBarcodePrefixEdittext;
    this.settingsBarcodePrefixSpecialChar = settingsBarcodePrefixSpecialChar;
    this.settingsBarcodePrefixTextview = settingsBarcodePrefixTextview;
    this.settingsRfidEnabled = settingsRfidEnabled;
    this.settingsRfidExternalDevices = settingsRfidExternalDevices;
    this.settingsRfidExternalDevicesContainer = settingsRfidExternalDevicesContainer;
    this.settingsRfidExternalDevicesEnabled = settingsRfidExternalDevicesEnabled;
    this.settingsRfidGetPowerValues = settingsRfidGetPowerValues;
    this.settingsRfidPostfixContainer = settingsRfidPostfixContainer;
    this.settingsRfidPostfixEdittext = settingsRfidPostfixEdittext;
    this.settingsRfidPostfixSpecialChar = settingsRfidPostfixSpecialChar;
    this.settingsRfidPostfixTextview = settingsRfidPostfixTextview;
    this.settingsRfidPowerLevel = settingsRfidPowerLevel;
    this.settingsRfidPowerLevelContainer = settingsRfidPowerLevelContainer;
    this.settingsRfidPowerLevelTitle = settingsRfidPowerLevelTitle;
    this.settingsRfidPrefixContainer = settingsRfidPrefixContainer;
    this.settingsRfidPrefixEdittext = settingsRfidPrefixEdittext;
    this.settingsRfidPrefixSpecialChar = settingsRfidPrefixSpecialChar;
    this.settingsRfidPrefixTextview = settingsRfidPrefixTextview;
    this.settingsRoot = settingsRoot;
    this.settingsTrackisTagTranslation = settingsTrackisTagTranslation;
    this.settingsTrackisWebApi = settingsTrackisWebApi;
    this.settingsTrackisWebApiBtnPrefilll = settingsTrackisWebApiBtnPrefilll;
    this.settingsTrackisWebApiTitle = settingsTrackisWebApiTitle;
    this.settingsUseSledScannerEnabled = settingsUseSledScannerEnabled;
    this.settingsWebApiContainer = settingsWebApiContainer;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless one was installed
   * through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit component; every three-argument call passes through here.
   */
  @Deprecated
  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding made for the new
    // tree; a non-null root supplies LayoutParams even when attachToRoot is false.
    return ViewDataBinding.<ActivityPreferencesBinding>inflateInternal(inflater, R.layout.activity_preferences, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no LayoutParams from a container and stays detached until
   * the caller adds it, for example with setContentView.
   */
  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the tree is always returned unattached.
    return ViewDataBinding.<ActivityPreferencesBinding>inflateInternal(inflater, R.layout.activity_preferences, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_preferences instead of inflating a new one.
   */
  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class registered for this layout id; the cast holds because
    // that layout maps to this type.
    return (ActivityPreferencesBinding)bind(component, view, R.layout.activity_preferences);
  }
}
