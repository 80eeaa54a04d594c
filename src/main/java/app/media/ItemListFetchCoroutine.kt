/*
 * Three page fetchers, each querying one repository page with the given SortingStrategy. On
 * success, every item on the page is mapped to a reference type. On failure, a new ErrorResult
 * carries the same error and detail.
 */
package app.media

import model.ErrorResult
import model.SortingStrategy
import model.SuccessResult

suspend fun MediaMapper.fetchAlbumItems(q: SortingStrategy) = when(
    val r = repository.fetchAlbumPage(q)
) {
    is SuccessResult -> SuccessResult(r.value.items.map{ it.toAlbumRef() })
    is ErrorResult -> ErrorResult(r.error, r.detail)
}

/**
 * Info page items become ArtistRef values, unlike the artist page below.
 */
suspend fun MediaMapper.fetchInfoItems(q: SortingStrategy) = when(
    val r = repository.fetchInfoPage(q)
) {
    is SuccessResult -> SuccessResult(r.value.items.map{ it.toArtistRef() })
    is ErrorResult -> ErrorResult(r.error, r.detail)
}

suspend fun MediaMapper.fetchArtistItems(q: SortingStrategy) = when(
    val r = repository.fetchArtistPage(q)
) {
    is SuccessResult -> SuccessResult(r.value.items.map{ it.toArtistInfo() })
    is ErrorResult -> ErrorResult(r.error, r.detail)
}
