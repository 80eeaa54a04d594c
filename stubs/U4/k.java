// Stand-in for kotlin.jvm.functions.Function0 as U4.k (c is invoke; same as x3.a_2).
package U4;

public interface k extends x3.a_2 {
}
