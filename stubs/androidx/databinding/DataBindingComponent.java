// Stand-in for the androidx data-binding runtime (androidx.databinding), written from this project's
// generated-style binding classes and their callers: the component passed through binding calls.
package androidx.databinding;

public interface DataBindingComponent {
}
