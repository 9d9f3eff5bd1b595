// Stand-in for androidx DataStore: a flow of the value and an atomic update.
package store

interface ValueStore {
    fun getData(): kotlinx.coroutines.flow.Flow<Any?>

    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
