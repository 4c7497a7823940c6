package android.databinding;

/**
 * The component the bindings pass to their adapters. The app's binding adapters are static, so it
 * has no getters.
 */
public interface DataBindingComponent {
}
