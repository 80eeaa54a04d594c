// Stand-in for kotlin.random.Random (renamed B3.e_2; the class itself is app.random.AbstractRandom); n is Default.
package B3;

public abstract class e_2 extends app.random.AbstractRandom {
    public static final app.random.AbstractRandom n = app.random.AbstractRandom.Default;
}
