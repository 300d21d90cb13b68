package events;

import node.NodeKey;
import snapshot.ChildName;
import snapshot.IndexedSnapshot;
import view.IndexEntry;

// A change the snapshot filter reports: a view change under the filter's names.
public class NodeChange extends IndexEntry {
    public NodeChange(int type, IndexedSnapshot snapshot, ChildName childName, ChildName prevName,
            IndexedSnapshot oldSnapshot) {
        super(type, snapshot, (NodeKey) childName, (NodeKey) prevName, oldSnapshot);
    }
}
