/*
 * Tests DelegatingHandler acting as an index-aware child filter over IndexedSnapshot values, plus
 * its tree-visitor and tracked-query roles. Child updates, full-node replacements and priority
 * changes are checked for the snapshot they return and the change events they append to a shared
 * ChangeAccumulator. Each event is rendered as event type, child key and leaf value, so the traces
 * show type 2 for added, 4 for changed and 1 for removed children.
 */
package app.camera.handler;

import static org.junit.Assert.*;

import core.ChangeAccumulator;
import filter.ChildSource;
import java.util.*;
import node.*;
import nodes.NodeFactory;
import org.junit.Test;
import persistence.*;
import snapshot.*;
import store.StoreKey;
import utilities.TreeVisitor;

public class DelegatingHandlerFilterTest {
    private final DelegatingHandler filter = new DelegatingHandler(IndexKey.INSTANCE, 0);
    private final ChildSource src = new ChildSource() {};
    private final ChangeAccumulator acc = new ChangeAccumulator();
    /**
     * Old state for most update tests: children a=1 and b=2 under the filter's own index.
     */
    private final IndexedSnapshot ab = snap(Map.of("a", 1, "b", 2));
    private final NodeKey a = new NodeKey("a");
    private final StoreKey p = new StoreKey(a);

    /**
     * A null priority is passed, so only updatePriority tests give a node a priority.
     */
    private static IndexedSnapshot snap(Object value) {
        return IndexedSnapshot.fromNode(NodeFactory.create(value, null));
    }

    @Test
    public void treeVisitorSeesOnlyFalseValues() {
        var seen = new ArrayList<>();
        // ArrayList.add always returns true, so every call into the visitor yields "next".
        var h = new DelegatingHandler((TreeVisitor) (p, v, acc) -> seen.add(v) ? "next" : acc, 3);
        // A true value returns the accumulator unchanged without calling the visitor.
        assertEquals("acc", h.onNodeValue(p, true, "acc"));
        assertEquals("next", h.onNodeValue(p, false, "acc"));
        // The false call reached the visitor with null as its value, not false.
        assertEquals("[null]", seen.toString());
    }

    @Test
    public void trackedQueriesSavedComplete() {
        var manager = new TrackedQueryManager();
        var queries = Map.of("q1", new TrackedQueryEntry(1, "spec", 5, false, true),
                "q2", new TrackedQueryEntry(2, "spec", 6, true, false));
        assertNull(new DelegatingHandler(manager, 4).onNodeValue(p, queries, null));
        var saved = manager.queries.get(1L);
        // Of the two entries, only id 1 is stored, and it comes back complete and active with
        // lastUse 5.
        assertTrue(saved.complete && saved.active && saved.lastUse == 5 && manager.queries.size() == 1);
    }

    @Test
    public void updateChildReports() {
        var added = filter.updateChild(ab, new NodeKey("c"), snap(3).getNode(), p, src, acc);
        filter.updateChild(ab, a, snap(Map.of("a", 5)).getNode(), p, src, acc);
        // Removal reports the old node, giving "1a1". Setting a back to its current value on the
        // next line returns the same instance and adds no event.
        var removed = filter.updateChild(ab, a, Nodes.EMPTY, p, src, acc);
        assertSame(ab, filter.updateChild(ab, a, snap(1).getNode(), p, src, acc));
        assertEquals(List.of("2c3", "4anull", "1a1"), acc.changes.stream().map(e -> e.eventType + e.childKey.name + ((Nodes) e.node.value).value).toList());
        // Event "4anull" is a change whose new node is a map, so its own value is null; its
        // oldNode keeps the replaced leaf 1.
        assertEquals(snap(1).value, acc.changes.get(1).oldNode.value);
        assertEquals(snap(Map.of("a", 1, "b", 2, "c", 3)).value, added.getNode());
        assertEquals(snap(Map.of("b", 2)).value, removed.getNode());
    }

    @Test
    public void updateChildLeafAndIndex() {
        var leaf = snap("x");
        // A leaf snapshot gains a child by becoming a map, here {a: "x"}. A null accumulator is
        // accepted.
        assertEquals(snap(Map.of("a", "x")).value, filter.updateChild(leaf, a, leaf.getNode(), p, src, null).getNode());
        // Same children but a different IndexKey instance, so the filter rejects it in both update
        // paths.
        var foreign = new IndexedSnapshot(ab.value, new IndexKey(), null);
        assertThrows(AssertionError.class, () -> filter.updateChild(foreign, a, Nodes.EMPTY, p, src, acc));
        assertThrows(AssertionError.class, () -> filter.updateFullNode(ab, foreign, null));
    }

    @Test
    public void updateFullNodeDiffsChildren() {
        var next = snap(Map.of("b", 3, "c", 4));
        assertSame(next, filter.updateFullNode(ab, next, acc));
        filter.updateFullNode(ab, snap("x"), acc);
        // The first diff emits removals, then changes, then additions. Replacing with the leaf "x"
        // removes both children.
        assertEquals(List.of("1a1", "4b3", "2c4", "1a1", "1b2"), acc.changes.stream().map(e -> e.eventType + e.childKey.name + ((Nodes) e.node.value).value).toList());
    }

    @Test
    public void updatePriorityAndIndex() {
        var priority = snap(9).getNode();
        var result = filter.updatePriority(ab, priority);
        assertEquals(priority, ((Nodes) result.getNode()).priority);
        assertSame(ab.index, result.index);
        var empty = snap(null);
        // A snapshot with an empty node is returned as is, with no priority applied.
        assertSame(empty, filter.updatePriority(empty, priority));
        assertSame(IndexKey.INSTANCE, filter.getIndex());
        assertSame(filter, filter.getIndexedFilter());
        assertFalse(filter.filtersNodes());
    }
}
