package app.callbacks

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.ext.setSortingRule
import app.fragments.AlbumsFragment
import app.fragments.ArtistsFragment
import app.fragments.GenresFragment
import app.fragments.PlaylistTextJob
import app.fragments.PlaylistsFragment
import app.models.SortingStrategy
import app.serialization.AppSerializer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.raltero.twelve.fragments.LyricsFragment
import org.raltero.twelve.fragments.PlaylistFragment

/**
 * Single-argument function whose behaviour is selected by [kind], acting on [capture].
 */
class SwitchLambda(val kind: Int, val capture: Any?) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Dispatches on kind alone. Every branch casts capture, and p1 where it is used, to the type
     * it expects, so a mismatched pair throws ClassCastException. Branches that act only by side
     * effect return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            17 -> {
                // If p1 is the captured object itself, a fixed marker is returned instead of
                // formatting it again. A null p1 yields "null".
                return if (p1 === capture) "(this Collection)" else p1.toString()
            }
            // Ignores p1 and only sets the flag v on the captured object to true.
            16 -> {
                (capture as j4.g_2).v = true
                return Unit
            }
            15 -> {
                val builder = p1 as U3.a_2
                val serializer = capture as W3.s0_2
                // Adds three entries to the builder, in the order "first", "second", "third". Each
                // takes d() of the matching serializer field a, b or c.
                U3.a_2.a(builder, "first", serializer.a.d())
                U3.a_2.a(builder, "second", serializer.b.d())
                U3.a_2.a(builder, "third", serializer.c.d())
                return Unit
            }
            14 -> {
                val i = (p1 as Number).toInt()
                val descriptor = capture as W3.f0_2
                // The result is the name at index i, then ": ", then d() of h(i). For example, i =
                // 0 gives e[0] followed by ": " and h(0).d(). An index outside e throws.
                return descriptor.e[i] + ": " + descriptor.h(i).d()
            }
            13 -> {
                // Only checks the type of capture. p1 is ignored.
                capture as AppSerializer
                return Unit
            }
            12 -> {
                val i = (p1 as Number).toInt()
                val descriptor = capture as U3.h_2
                // Uses the same format as kind 14, but the second part comes from the array f
                // rather than from h(i).
                return descriptor.e[i] + ": " + descriptor.f[i].d()
            }
            11 -> {
                val builder = p1 as U3.a_2
                // Adds "type" first and then "value". The value's name wraps c() of capture.a
                // inside the Polymorphic<...> text.
                U3.a_2.a(builder, "type", W3.r0_2.b)
                U3.a_2.a(
                    builder,
                    "value",
                    V1.a_2.f(
                        "kotlinx.serialization.Polymorphic<" + (capture as S3.d_2).a.c() + ">",
                        U3.j_2.b,
                        arrayOf<U3.g_2>(),
                        U3.i_2.o
                    )
                )
                return Unit
            }
            10 -> {
                val fragment = capture as PlaylistsFragment
                // Stores the chosen strategy under the playlists key pair. Kinds 7, 6 and 5 follow
                // the same pattern for genres, artists and albums, each with its own pair of keys.
                fragment.viewModel.sharedPreferences.setSortingRule(
                    "playlists_sorting_strategy", "playlists_sorting_reverse", p1 as SortingStrategy
                )
                return Unit
            }
            9 -> {
                val text = p1 as String
                val fragment = capture as PlaylistFragment
                // Hands a PlaylistTextJob, holding the fragment and the string, to I3.C_2.l,
                // together with the lifecycleScope of fragment.o().
                I3.C_2.l(fragment.o().lifecycleScope, null, PlaylistTextJob(fragment, text, null), 3)
                return Unit
            }
            8 -> {
                val fragment: h0.z_2 = capture as LyricsFragment
                // Reuse the fragment's cached inflater, creating and caching it if absent
                val inflater = fragment.Z ?: fragment.D(null).also { fragment.Z = it }
                // A null root with attachToRoot set to false returns the inflated view unattached,
                // so the caller must add it. The cast fails unless the root of item_lyric is a
                // TextView.
                return inflater.inflate(org.raltero.twelve.R.layout.item_lyric, null, false) as TextView
            }
            7 -> {
                val fragment = capture as GenresFragment
                fragment.viewModel.sharedPreferences.setSortingRule(
                    "genres_sorting_strategy", "genres_sorting_reverse", p1 as SortingStrategy
                )
                return Unit
            }
            6 -> {
                val fragment = capture as ArtistsFragment
                fragment.viewModel.sharedPreferences.setSortingRule(
                    "artists_sorting_strategy", "artists_sorting_reverse", p1 as SortingStrategy
                )
                return Unit
            }
            5 -> {
                val fragment = capture as AlbumsFragment
                fragment.viewModel.sharedPreferences.setSortingRule(
                    "albums_sorting_strategy", "albums_sorting_reverse", p1 as SortingStrategy
                )
                return Unit
            }
            // Kinds 4 and 3 ignore p1 and act only on the captured object.
            4 -> {
                i4.b_2.c(capture as h4.E_2)
                return Unit
            }
            3 -> {
                (capture as l4.h_2).d()
                return Unit
            }
            2 -> {
                // The range is inclusive at both ends, so "hello" with 1..3 gives "ell". A range
                // that reaches outside the string throws.
                return (capture as String).substring(p1 as IntRange)
            }
            1 -> {
                val entry = p1 as C1.j_2
                return E1.k(capture as E1.f_2, 0, entry)
            }
            0 -> {
                val key = p1 as String
                val owner = capture as C1.z_2
                // Gathers the b lists of every value in the map held by the lazy owner.h.
                val queryArgNames = ArrayList<Any?>()
                for (query in ((owner.h as Lazy<*>).value as Map<*, *>).values) {
                    queryArgNames.addAll((query as C1.w_2).b)
                }
                // Returns true only when key appears in none of owner.d, the gathered names or
                // owner.k_2. For example, a key listed in owner.d gives false. Reading both lazies
                // forces their initialisation.
                return key !in (owner.d as List<*>) + queryArgNames + ((owner.k_2 as Lazy<*>).value as List<*>)
            }
            else -> {
                // This branch is reached by any kind outside 0 to 17. A null element throws before
                // p is set to true.
                val listener = (capture as Ref.ObjectRef<*>).element
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property listener has not been initialized"
                    )
                (listener as n0.b0_2).p.set(true)
                return Unit
            }
        }
    }
}
