package app.flow

import app.net.flow.ResultTransform
import kotlinx.coroutines.flow.FlowCollector

// FlowBuilder kinds 2..12: the same player-event filters as IndexedFlow (ResultTransform cases 7..17).
class IndexedCollector(downstream: FlowCollector<Any?>, val argument: model.CollectorArgument?, index: Int) :
    FlowCollector<Any?> by ResultTransform(downstream, if (index in 0..9) index + 7 else 17)
