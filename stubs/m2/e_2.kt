// Stand-in for coil3.request.ImageRequest.Builder (renamed m2.e_2); a() builds the request.
package m2

import android.content.Context

class e_2(@JvmField val context: Context) {
    // data
    @JvmField
    var c: Any? = null
    private val extras = Extras()

    fun b(): Extras = extras

    fun a(): Request = Request(context, c, HashMap(extras.a))

    class Extras {
        @JvmField
        val a: MutableMap<Any, Any> = HashMap()
    }

    class Request(val context: Context, val data: Any?, val extras: Map<Any, Any>)
}
