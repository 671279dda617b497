package android.databinding;

/**
 * The binding adapters of this app are all static, so the component has no members.
 */
public interface DataBindingComponent {
}
