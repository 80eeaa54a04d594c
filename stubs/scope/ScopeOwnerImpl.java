// Stand-in for the renamed library class behind scope.ScopeOwner.
package scope;

public class ScopeOwnerImpl implements ScopeOwner {
}
