// Stand-in for kotlin.reflect.KType (renamed E3.e_2); c() is classifier.
package E3;

public interface e_2 extends kotlin.reflect.KType {
    default Object c() {
        return getClassifier();
    }
}
