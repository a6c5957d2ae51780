package androidx.databinding;

/**
 * The app's binding component. No layout of this app uses binding adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
