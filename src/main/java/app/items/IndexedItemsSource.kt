/*
 * Supplies a flow of items for a given integer index.
 */
package app.items

import kotlinx.coroutines.flow.Flow

interface IndexedItemsSource {
    fun items(index: Int): Flow<Any?>
}
