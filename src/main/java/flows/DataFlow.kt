/*
 * A suspending source whose collect hands its values to the given collector.
 */
package flows

interface DataFlow {
    suspend fun collect(collector: DataCollector)
}
