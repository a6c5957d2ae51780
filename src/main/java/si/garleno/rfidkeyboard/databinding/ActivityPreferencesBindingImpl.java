/*
 * Concrete binding for activity_preferences: it maps each view id to a slot, lets the base class
 * walk the inflated tree once to fill those slots, then hands the views to the parent constructor.
 * executeBindings writes nothing to the views, so the dirty-flag cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears a flag. mDirtyFlags is the only mutable
 * state, and each method that reads or writes it does so inside synchronized(this).
 */
package si.garleno.rfidkeyboard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import si.garleno.rfidkeyboard.R;

public class ActivityPreferencesBindingImpl extends ActivityPreferencesBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the bindings array; index 0 is absent because the root
     * ScrollView takes that slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settings_rfid_enabled, 1);
        sViewsWithIds.put(R.id.settings_rfid_power_level_container, 2);
        sViewsWithIds.put(R.id.settings_rfid_power_level_title, 3);
        sViewsWithIds.put(R.id.settings_rfid_power_level, 4);
        sViewsWithIds.put(R.id.settings_rfid_get_power_values, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.settings_rfid_external_devices_container, 7);
        sViewsWithIds.put(R.id.settings_rfid_external_devices_enabled, 8);
        sViewsWithIds.put(R.id.settings_rfid_external_devices, 9);
        sViewsWithIds.put(R.id.settings_use_sled_scanner_enabled, 10);
        sViewsWithIds.put(R.id.settings_rfid_prefix_container, 11);
        sViewsWithIds.put(R.id.settings_rfid_prefix_textview, 12);
        sViewsWithIds.put(R.id.settings_rfid_prefix_edittext, 13);
        sViewsWithIds.put(R.id.settings_rfid_prefix_special_char, 14);
        sViewsWithIds.put(R.id.settings_rfid_postfix_container, 15);
        sViewsWithIds.put(R.id.settings_rfid_postfix_textview, 16);
        sViewsWithIds.put(R.id.settings_rfid_postfix_edittext, 17);
        sViewsWithIds.put(R.id.settings_rfid_postfix_special_char, 18);
        sViewsWithIds.put(R.id.settings_barcode_prefix_container, 19);
        sViewsWithIds.put(R.id.settings_barcode_prefix_textview, 20);
        sViewsWithIds.put(R.id.settings_barcode_prefix_edittext, 21);
        sViewsWithIds.put(R.id.settings_barcode_prefix_special_char, 22);
        sViewsWithIds.put(R.id.settings_barcode_postfix_container, 23);
        sViewsWithIds.put(R.id.settings_barcode_postfix_textview, 24);
        sViewsWithIds.put(R.id.settings_barcode_postfix_edittext, 25);
        sViewsWithIds.put(R.id.settings_barcode_postfix_special_char, 26);
        sViewsWithIds.put(R.id.settings_trackis_tag_translation, 27);
        sViewsWithIds.put(R.id.settings_web_api_container, 28);
        sViewsWithIds.put(R.id.settings_trackis_web_api_title, 29);
        sViewsWithIds.put(R.id.settings_trackis_web_api, 30);
        sViewsWithIds.put(R.id.settings_trackis_web_api_btn_prefilll, 31);
    }

    public ActivityPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the 31 ids in sViewsWithIds plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot that sViewsWithIds assigned to that parameter's id, e.g.
     * R.id.progressBar maps to 6, so bindings[6] becomes progressBar; 0 is passed because no
     * observable fields are tracked.
     */
    private ActivityPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageButton) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.Spinner) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Spinner) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.EditText) bindings[30]
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.RelativeLayout) bindings[28]
            );
        // Clears the tag on the root that marked it for mapBindings, then setRootTag stores this
        // binding on the root so it can be retrieved from the view later.
        this.settingsRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough since nothing is bound; it replaces the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later, before the next frame, instead of
        // running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still queued; once executeBindings has cleared
            // the flags this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, and true is returned on every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so no case exists and false tells the
        // base class that no rebinding is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll that runs after this point
            // sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
