// Stand-in for the interface the data binding compiler generates into every app: the app declares no
// instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
