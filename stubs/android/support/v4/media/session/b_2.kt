// Stand-in for R8-merged static helpers (renamed android.support.v4.media.session.b_2): k0 current item, a seeded Random, L nullable serializer, j0 NetworkError to ApiError.
package android.support.v4.media.session

import android.content.Context
import kotlinx.serialization.builtins.nullable

object b_2 {
    @JvmStatic
    suspend fun k0(player: n0.J_2?, context: Context?): n0.G_2? = player?.currentMediaItem

    @JvmStatic
    fun a(seed: Int): app.random.AbstractRandom = object : app.random.PlatformRandom() {
        private val r = java.util.Random(seed.toLong())
        override fun getRandom(): java.util.Random = r
    }

    @JvmStatic
    fun L(serializer: S3.a_2): S3.a_2 = W3.r0_2(serializer.nullable)

    @JvmStatic
    fun j0(error: network.NetworkError): result.ApiError = when (error) {
        is network.HttpError -> when (error.code) {
            401, 403 -> result.ApiError.INVALID_CREDENTIALS
            404 -> result.ApiError.NOT_FOUND
            else -> result.ApiError.IO
        }
        network.InvalidResponse -> result.ApiError.INVALID_RESPONSE
        network.Cancelled, network.GenericError -> result.ApiError.IO
    }
}
