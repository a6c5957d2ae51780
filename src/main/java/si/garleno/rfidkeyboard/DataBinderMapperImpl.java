/*
 * Turns a layout id, or the tag on a root view, into a binding for the one data-bound layout,
 * activity_preferences. Anything else gets null, or 0 for a layout id, rather than an exception.
 */
package si.garleno.rfidkeyboard;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import si.garleno.rfidkeyboard.databinding.ActivityPreferencesBindingImpl;

/**
 * Maps the app's data-bound layouts to their bindings: activity_preferences is the only one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Both getDataBinder and getLayoutId match against this exact tag on the root view.
     */
    private static final String ACTIVITY_PREFERENCES_TAG = "layout/activity_preferences_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_preferences) {
            Object tag = view.getTag();
            // A root view without a tag cannot be matched to a binding, so it throws instead of
            // returning null; a wrong tag throws below too.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (ACTIVITY_PREFERENCES_TAG.equals(tag)) {
                return new ActivityPreferencesBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_preferences is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the tag check run the other way: only the exact tag string maps to the layout
        // id, and any other tag, null included, gives 0.
        return ACTIVITY_PREFERENCES_TAG.equals(tag) ? R.layout.activity_preferences : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR._all has a name here; every other id gives null.
        return id == BR._all ? "_all" : null;
    }
}
