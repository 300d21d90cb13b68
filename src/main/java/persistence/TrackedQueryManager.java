package persistence;

import java.util.HashMap;
import java.util.Map;

// Keeps the tracked queries by id, in memory.
public class TrackedQueryManager {
    public final Map<Long, TrackedQueryEntry> queries = new HashMap<>();

    public void saveTrackedQuery(TrackedQueryEntry entry) {
        queries.put(entry.id, entry);
    }
}
