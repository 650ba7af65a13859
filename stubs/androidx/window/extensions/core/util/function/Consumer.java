// Stand-in for the window extensions' callback type (androidx.window.extensions.core, which the
// device provides and Maven Central does not serve): only the member that the program calls.
package androidx.window.extensions.core.util.function;

public interface Consumer<T> {
    void accept(T t);
}
