// Stand-in for androidx DataStore: a flow of the value and an atomic update.
package store

interface ValueStore {
    fun getData(): kotlinx.coroutines.flow.b_2

    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
