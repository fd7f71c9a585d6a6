// Stand-in for androidx.databinding.DataBindingComponent: the (empty here) holder of instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
