// Stand-in for kotlin.text.StringsKt (StringsJVM) as n_2 names it unqualified (app.remote.api.m_2 = G3.m_2).
package app.remote.api;

public final class m_2 extends G3.m_2 {
}
