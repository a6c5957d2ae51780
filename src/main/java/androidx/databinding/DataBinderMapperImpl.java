/*
 * Merges one mapper, the app's own, so every binding lookup made here reaches it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new si.garleno.rfidkeyboard.DataBinderMapperImpl());
    }
}
