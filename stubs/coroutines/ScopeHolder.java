// Stand-in for a renamed library interface that hands out its scope.ScopeOwner delegate.
package coroutines;

public interface ScopeHolder {
    scope.ScopeOwner getDelegate();
}
