// Stand-ins for kotlinx Flow (generated name b_2) and FlowCollector (c_2).
package kotlinx.coroutines.flow

interface b_2 {
    suspend fun j(collector: c_2)
}

interface c_2 {
    suspend fun emit(value: Any?)
}
