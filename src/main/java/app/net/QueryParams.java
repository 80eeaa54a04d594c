/*
 * A string-keyed map of parameter values, a HashMap with no added behaviour.
 */
package app.net;

import java.util.HashMap;

public final class QueryParams extends HashMap<String, Object> {
}
