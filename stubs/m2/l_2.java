// Stand-in for coil3.request.ImageRequests' extras keys (renamed m2.l_2); h is allowHardware, which this stand-in never uses.
package m2;

public final class l_2 {
    public static final Object h = "allowHardware";
}
