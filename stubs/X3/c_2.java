// Stand-in for kotlinx.serialization.json.JsonConfiguration (renamed X3.c_2); a is the naming strategy.
package X3;

public final class c_2 {
    public N1.e_2 a;
}
