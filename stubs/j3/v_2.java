// Stand-in for kotlin.Unit (renamed j3.v_2); a is the real Unit.
package j3;

public final class v_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
