// Stand-in for kotlinx SafeCollector: passes values on only from the collecting coroutine, until released.
package collector

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.c_2

class CheckedCollector(private val collector: c_2, private val context: CoroutineContext) : c_2 {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released && coroutineContext[Job] == context[Job]) { "Flow invariant is violated" }
        collector.emit(value)
    }

    fun releaseIntercepted() { released = true }
}
