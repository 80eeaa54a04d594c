// Stand-in for an access-ordered LinkedHashMap cache (renamed loader.OrderedCache).
package loader;

import java.util.LinkedHashMap;

public class OrderedCache extends LinkedHashMap {
    public OrderedCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
