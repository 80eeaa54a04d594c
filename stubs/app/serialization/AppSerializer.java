// Stand-in for kotlinx.serialization.internal.ObjectSerializer (renamed app.serialization.AppSerializer).
package app.serialization;

public class AppSerializer implements H4.H_2 {
}
