// Stand-in for a renamed library type returned by coroutines.ScopeHolder.getDelegate().
package scope;

public interface ScopeOwner {
}
