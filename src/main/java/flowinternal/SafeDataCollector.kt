package flowinternal

import flows.DataCollector
import kotlin.coroutines.CoroutineContext

// Passes values on while its collection runs; once released, emitting fails.
class SafeDataCollector(private val collector: DataCollector, context: CoroutineContext) : DataCollector {
    private var collectContext: CoroutineContext? = context

    override suspend fun emit(value: Any?) {
        checkNotNull(collectContext) { "Emission after the flow completed" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        collectContext = null
    }
}
