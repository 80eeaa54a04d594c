package network

// Why a REST call failed before its reply could be read.
sealed class NetworkError

data class HttpError(val code: Int) : NetworkError()

data object InvalidResponse : NetworkError()

data object Cancelled : NetworkError()

data object GenericError : NetworkError()
