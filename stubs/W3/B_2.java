// Stand-in for kotlinx.serialization.internal.EnumSerializer (renamed W3.B_2); a the entries, b the given descriptor.
package W3;

public class B_2 {
    public Enum[] a;
    public f0_2 b;
}
