/*
 * Pairs a base key with a safe cast. topmostKey is never itself a TypedKey, because a TypedKey
 * built on another takes that key's topmost key.
 */
package coroutines;

public final class TypedKey implements n3.i_2 {
  public final kotlin.jvm.functions.Function1 safeCast;
  public final n3.i_2 topmostKey;

  public TypedKey(n3.i_2 baseKey, kotlin.jvm.functions.Function1 safeCast) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseKey, "baseKey");
    this.safeCast = safeCast;
    this.topmostKey = baseKey instanceof TypedKey ? ((TypedKey) baseKey).topmostKey : baseKey;
  }
}
