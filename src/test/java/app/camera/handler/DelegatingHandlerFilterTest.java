package app.camera.handler;

import static org.junit.Assert.*;

import core.ChangeAccumulator;
import filter.ChildSource;
import java.util.*;
import node.*;
import nodes.NodeFactory;
import org.junit.Test;
import persistence.TrackedQueryEntry;
import persistence.TrackedQueryManager;
import snapshot.IndexedSnapshot;
import snapshot.SnapshotNode;
import store.StoreKey;
import utilities.TreeVisitor;

public class DelegatingHandlerFilterTest {
    private final DelegatingHandler filter = new DelegatingHandler(IndexKey.INSTANCE, 0);
    private final ChildSource src = new ChildSource() {};
    private final ChangeAccumulator acc = new ChangeAccumulator();
    private final IndexedSnapshot ab = snap(Map.of("a", 1, "b", 2));
    private final NodeKey a = new NodeKey("a");

    private static IndexedSnapshot snap(Object value) {
        return IndexedSnapshot.fromNode(NodeFactory.create(value, null));
    }

    @Test
    public void treeVisitorSeesOnlyFalseValues() {
        List<Object> seen = new ArrayList<>();
        DelegatingHandler h = new DelegatingHandler((TreeVisitor) (p, v, acc) -> seen.add(v) ? "next" : acc, 3);
        assertEquals("acc", h.onNodeValue(StoreKey.ROOT, true, "acc"));
        assertEquals("next", h.onNodeValue(StoreKey.ROOT, false, "acc"));
        assertEquals(Collections.singletonList(null), seen);
    }

    @Test
    public void trackedQueriesAreSavedComplete() {
        TrackedQueryManager manager = new TrackedQueryManager();
        Map<String, TrackedQueryEntry> queries = Map.of("q1", new TrackedQueryEntry(1, "spec", 5, false, true),
                "q2", new TrackedQueryEntry(2, "spec", 6, true, false));
        assertNull(new DelegatingHandler(manager, 4).onNodeValue(StoreKey.ROOT, queries, null));
        TrackedQueryEntry saved = manager.queries.get(1L);
        assertTrue(saved.complete && saved.active && saved.lastUse == 5 && manager.queries.size() == 1);
    }

    @Test
    public void updateChildReportsAddChangeRemove() {
        IndexedSnapshot added = filter.updateChild(ab, new NodeKey("c"), snap(3).getNode(), StoreKey.ROOT, src, acc);
        filter.updateChild(ab, a, snap(5).getNode(), StoreKey.ROOT, src, acc);
        IndexedSnapshot removed = filter.updateChild(ab, a, Nodes.EMPTY, StoreKey.ROOT, src, acc);
        assertSame(ab, filter.updateChild(ab, a, snap(1).getNode(), StoreKey.ROOT, src, acc));
        assertEquals(List.of("2c3", "4a5", "1a1"), acc.changes.stream().map(e -> e.eventType + "" + e.childKey + ((Nodes) e.node.value).value).toList());
        assertEquals(snap(1).value, acc.changes.get(1).oldNode.value);
        assertEquals(snap(Map.of("a", 1, "b", 2, "c", 3)).value, added.getNode());
        assertEquals(snap(Map.of("b", 2)).value, removed.getNode());
    }

    @Test
    public void updateChildOnLeafAndForeignIndex() {
        IndexedSnapshot leaf = snap("x");
        assertSame(leaf, filter.updateChild(leaf, a, Nodes.EMPTY, StoreKey.ROOT, src, acc));
        assertEquals(snap(Map.of("a", "x")).value, filter.updateChild(leaf, a, leaf.getNode(), StoreKey.ROOT, src, null).getNode());
        assertTrue(acc.changes.isEmpty());
        IndexedSnapshot foreign = new IndexedSnapshot(ab.value, new IndexKey(), null);
        assertThrows(AssertionError.class, () -> filter.updateChild(foreign, a, Nodes.EMPTY, StoreKey.ROOT, src, acc));
        assertThrows(AssertionError.class, () -> filter.updateFullNode(ab, foreign, null));
    }

    @Test
    public void updateFullNodeDiffsChildren() {
        IndexedSnapshot next = snap(Map.of("b", 3, "c", 4));
        assertSame(next, filter.updateFullNode(ab, next, acc));
        assertEquals(List.of("1a1", "4b3", "2c4"), acc.changes.stream().map(e -> e.eventType + "" + e.childKey + ((Nodes) e.node.value).value).toList());
        acc.changes.clear();
        filter.updateFullNode(ab, snap("x"), acc);
        assertEquals(List.of("1a1", "1b2"), acc.changes.stream().map(e -> e.eventType + "" + e.childKey + ((Nodes) e.node.value).value).toList());
    }

    @Test
    public void updatePriorityKeepsIndexAndSkipsEmpty() {
        SnapshotNode priority = snap(9).getNode();
        IndexedSnapshot result = filter.updatePriority(ab, priority);
        assertEquals(priority, ((Nodes) result.getNode()).priority);
        assertSame(ab.index, result.index);
        IndexedSnapshot empty = snap(null);
        assertSame(empty, filter.updatePriority(empty, priority));
    }

    @Test
    public void describesItsIndex() {
        assertSame(IndexKey.INSTANCE, filter.getIndex());
        assertSame(filter, filter.getIndexedFilter());
        assertFalse(filter.filtersNodes());
    }
}
