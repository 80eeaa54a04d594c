// Stand-in for kotlinx.coroutines.DisposableHandle (renamed coroutines.DisposableHandle; b = dispose).
package coroutines;

public interface DisposableHandle {
    void b();
}
