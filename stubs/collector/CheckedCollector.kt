// Stand-in for kotlinx SafeCollector: passes values on only from the collecting coroutine, until released.
package collector

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

class CheckedCollector(private val collector: FlowCollector<Any?>, private val context: CoroutineContext) : FlowCollector<Any?> {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released && coroutineContext[Job] == context[Job]) { "Flow invariant is violated" }
        collector.emit(value)
    }

    fun releaseIntercepted() { released = true }
}
