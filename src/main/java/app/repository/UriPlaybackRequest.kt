package app.repository

import android.net.Uri

// A request to load and play uri; remote is true for items that are not local.
class UriPlaybackRequest(val uri: Uri, val remote: Boolean, @Suppress("UNUSED_PARAMETER") completion: n3.d_2?)
