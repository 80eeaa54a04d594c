// Stand-in for kotlinx.coroutines.flow first() (renamed L3.l).
package L3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun l(flow: Flow<Any?>): Any? = flow.first()
