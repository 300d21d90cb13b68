package datastore

import flows.DataFlow

interface SettingsStore {
    fun getData(): DataFlow

    // Stores transform(current) atomically and returns it.
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any?
}
