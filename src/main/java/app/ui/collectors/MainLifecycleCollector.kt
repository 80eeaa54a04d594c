/*
 * Hands collectMainEvent to the fragment's view lifecycle owner through its j call.
 */
package app.ui.collectors

import androidx.lifecycle.j

suspend fun MainFragment2.collectMainLifecycle() = viewLifecycleOwner.j { collectMainEvent() }
