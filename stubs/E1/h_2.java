// Stand-in for an R8-merged no-argument lambda (Function0 whose invoke is c()), renamed E1.h_2.
package E1;

public interface h_2 {
    Object c();
}
