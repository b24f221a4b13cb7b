package flow

/**
 * Receives the values of a FlowSource; it may throw to stop the collection.
 */
interface ValueCollector {
    suspend fun emit(value: Any?)
}
