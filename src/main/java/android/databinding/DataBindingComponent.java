package android.databinding;

/**
 * Generated per app by the data-binding compiler. It holds getters for instance binding
 * adapters; this app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
