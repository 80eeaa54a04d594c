// Stand-in for kotlin.NoWhenBranchMatchedException (renamed I3.s_2).
package I3;

public final class s_2 extends kotlin.NoWhenBranchMatchedException {
}
