// Stand-in for kotlin.jvm.internal.Ref.ObjectRef (renamed y3.s_2); no caller reads it.
package y3;

public final class s_2 {
}
