// Stand-in for kotlin.text.StringsKt as n_2 names it unqualified (app.remote.api.e_2 = G3.e_2).
package app.remote.api;

public final class e_2 extends G3.e_2 {
}
