/*
 * Small shared model types: player and item states, the three provider kinds, a serializable
 * provider key and a named provider, plus aliases that give types from other packages local names.
 */
package app.models

enum class PlayerState { IDLE, LOADING, PLAYING, PAUSED, ENDED }

class IdleState

data class ItemState(val item: Any)

class NoItemState

enum class ProviderType { LOCAL, SUBSONIC, JELLYFIN }

data class ProviderIdentifier(val type: ProviderType, val typeId: Long) : java.io.Serializable

data class Provider(val type: ProviderType, val typeId: Long, val name: String)

typealias ProviderItem = ProviderType
typealias SortingStrategy = model.SortingStrategy
typealias SortingRule = model.SortingStrategy
typealias SuccessStatus<T> = app.data.SuccessResult<T>
typealias ErrorStatus = app.data.ErrorResult<Nothing>
typealias ErrorType = app.data.ApiError
