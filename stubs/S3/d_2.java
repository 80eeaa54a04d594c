// Stand-in for kotlinx.serialization.PolymorphicSerializer (renamed S3.d_2); a is the base class.
package S3;

public class d_2 {
    public E3.c_2 a;
}
