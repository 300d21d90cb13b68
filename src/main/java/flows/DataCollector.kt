/*
 * Takes one emitted value per call; emit may suspend its caller.
 */
package flows

interface DataCollector {
    suspend fun emit(value: Any?)
}
