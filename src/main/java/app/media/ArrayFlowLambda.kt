/*
 * Emits the incoming array as one list: case 0 keeps the song refs as they are, and any other case
 * flattens the nested lists.
 */
package app.media

import app.model.SongRef
import kotlinx.coroutines.flow.FlowCollector

class ArrayFlowLambda(private val caseIndex: Int) {
  suspend operator fun invoke(
      collector: FlowCollector<Any?>,
      it: Array<Any?>,
  ) {
    when (caseIndex) {
      0 -> collector.emit((it as Array<SongRef>).toList())
      else -> collector.emit((it as Array<List<Any?>>).toList().flatten())
    }
  }
}
