/*
 * Pairs artistInfo with the fetched item's availability flag, which is false whenever unwrap gives
 * null.
 */
package app.media

import model.ResultUnwrap
import java.util.UUID

suspend fun MediaMapper.checkAudioAvailable(
    audioId: UUID
) = Pair(
    artistInfo,
    ResultUnwrap.unwrap(repository.fetchItem(audioId))?.isAvailable == true
)
