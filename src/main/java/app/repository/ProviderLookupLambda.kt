package app.repository

import app.models.Provider
import app.models.ProviderIdentifier

// mapLatest step: the provider of the list that the identifier names, or null.
class ProviderLookupLambda(private val identifier: ProviderIdentifier) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = (value as List<*>).firstOrNull {
        it is Provider && it.type == identifier.type && it.typeId == identifier.typeId
    }
}
