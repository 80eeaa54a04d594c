/*
 * Pairs an artist's own albums with the items it appears in.
 */
package app.data

data class ArtistContents<T>(@JvmField val albums: List<T>, @JvmField val appearsIn: List<T>)
