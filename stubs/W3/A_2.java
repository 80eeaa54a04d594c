// Stand-in for kotlinx.serialization.internal.EnumDescriptor (renamed W3.A_2).
package W3;

public final class A_2 extends f0_2 {
    public A_2(String serialName, int elementsCount) {
        super(serialName, null, elementsCount);
    }
}
