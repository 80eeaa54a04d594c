// Stand-in for kotlinx.serialization.json.JsonNames (renamed X3.t_2).
package X3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface t_2 {
    String[] names();
}
