package flow

/**
 * A source of values that hands each of them to a collector, in order.
 */
interface FlowSource {
    suspend fun collect(collector: ValueCollector)
}
