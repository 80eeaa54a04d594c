// Stand-in for coil3.SingletonImageLoader (renamed a2.B_2).
package a2

import android.content.Context

object B_2 {
    private val loader = x_2()

    @JvmStatic
    fun a(context: Context): x_2 = loader
}
