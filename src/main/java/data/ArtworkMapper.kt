package data

import android.content.Context

/** Artwork loader of the playback service; LoadArtworkCoroutine decodes through the image loader. */
class ArtworkMapper(val context: Context)
