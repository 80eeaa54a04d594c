// Stand-in for kotlinx.serialization.internal.ObjectSerializer (renamed H4.H_2); app.serialization.AppSerializer is the class.
package H4;

public interface H_2 {
}
