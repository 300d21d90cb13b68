/*
 * Robolectric tests drive CameraDispatcher through several constructor forms that share one
 * StoreEngine and its NodeStore. The engine is given queue::add as its executor, so work it posts
 * waits in the queue until a test polls and runs it, and assertions can compare state before and
 * after that work. Most tests write nodes into the store at a or a/b, then read them back through
 * dispatcher methods rooted at a, checking when stored writes override or replace the nodes passed
 * in. Other tests cover write-error events, persisted write results, input validation, a two-sided
 * filter pair, index ordering and event raising.
 */
package app.camera;

import static org.junit.Assert.*;

import com.google.android.gms.tasks.Task;
import java.util.*;
import node.*;
import nodes.NodeFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import store.*;
import tasks.WriteError;
import view.*;

@RunWith(RobolectricTestRunner.class)
public class CameraDispatcherDatabaseTest {
    private static final NodeKey A = new NodeKey("a"), B = new NodeKey("b"), C = new NodeKey("c");
    /**
     * Runnables the engine posts are only collected here; nothing runs until a test calls
     * queue.poll().run(), so an empty queue after a call proves that call posted nothing.
     */
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final StoreEngine engine = new StoreEngine(queue::add);
    private final NodeStore store = engine.store;
    private final StoreKey a = new StoreKey(A), ab = a.child(B);
    /**
     * The shared dispatcher is rooted at a, so keys given to its query and resolve methods are
     * relative: B reaches the stored path a/b.
     */
    private final CameraDispatcher view = new CameraDispatcher(0, a, new StoreHolder(store));

    private static NodeSnapshot node(Object value) {
        return NodeFactory.create(value, null);
    }

    @Test
    public void requestErrorRaisesEvents() {
        var holder = new StoreHolder(store);
        var got = new ArrayList<WriteError>();
        holder.registrations.add(new IndexFilter(got::add, 1));
        var raiser = new CameraDispatcher(new StoreFactory(queue::add));
        var cd = new CameraDispatcher(13, holder, new ResultHolder(new EventSink(raiser)));
        cd.save("ok", null);
        cd.save("denied", "no access");
        // Both saves complete before the queue is drained, so no error has reached got yet; the
        // listener sees events only once the posted work runs.
        assertTrue(got.isEmpty());
        while (!queue.isEmpty()) queue.poll().run();
        // After draining, only the denied save yields a WriteError, carrying "no access"; the "ok"
        // save with a null message yields none.
        assertEquals("no access", got.get(0).message);
        assertEquals(1, got.size());
    }

    @Test
    public void persistedWriteCompletion() {
        store.write(ab, node(1));
        // Saving write id 7 with "ok" leaves a result under key 7L and keeps the node written at
        // a/b.
        new CameraDispatcher(14, new PersistedWrite(ab, 7), engine).save("ok", null);
        assertTrue(engine.results.containsKey(7L) && store.completeNodeAt(ab) != null);
        // Saving "denied" for id 8 records a result with that code and removes the node at a/b;
        // across both saves, exactly one line is logged under the StoreEngine tag.
        new CameraDispatcher(14, new PersistedWrite(ab, 8), engine).save("denied", "no");
        assertEquals("denied", engine.results.get(8L).code);
        assertNull(store.completeNodeAt(ab));
        assertEquals(1, ShadowLog.getLogsForTag("StoreEngine").size());
    }

    @Test
    public void setValueCompletesOnWrite() {
        // The returned Task stays incomplete until the posted runnable runs; the list [5] is then
        // stored as a map keyed by its index "0", with node("p") as the second argument to
        // NodeFactory.create.
        var task = new CameraDispatcher(0, engine, a).setValue(List.of(5), node("p"));
        assertFalse(task.isSuccessful());
        queue.poll().run();
        assertTrue(task.isSuccessful());
        assertEquals(NodeFactory.create(Map.of("0", 5), node("p")), store.completeNodeAt(a));
    }

    @Test
    public void setValueValidatesFirst() {
        var cd = new CameraDispatcher(0, engine, a);
        // Each bad input throws IllegalArgumentException: a "$" key in the path, a map key
        // containing "/", and a NaN list entry. The empty queue afterwards shows the checks run
        // before any write is posted.
        assertThrows(IllegalArgumentException.class, () -> new CameraDispatcher(0, engine, new StoreKey(new NodeKey("$"))).setValue(1, null));
        assertThrows(IllegalArgumentException.class, () -> cd.setValue(Map.of("x/y", 1), null));
        assertThrows(IllegalArgumentException.class, () -> cd.setValue(List.of(Double.NaN), null));
        assertTrue(queue.isEmpty());
    }

    @Test
    public void queryAtKeyReadsStoredOrComplete() {
        store.write(ab, node(Map.of("x", 1)));
        // With {x:1} stored at a/b, the relative path b/x resolves to the stored leaf 1.
        assertEquals(node(1), view.queryServerAtKey(new StoreKey(B).child(new NodeKey("x"))));
        var c2 = new IndexedNode(node(Map.of("c", 2)), IndexKey.INSTANCE);
        // c2 is an indexed node holding only the child c=2; for B, the node stored at a/b is
        // returned instead of anything from c2.
        assertEquals(node(Map.of("x", 1)), view.queryAtKey(B, new FilterState(c2, true, false)));
        // Nothing is stored at a/c, so the answer depends on the filter: with flags (true, true)
        // c2's child c gives 2, and with (false, false) the result is null.
        assertEquals(node(2), view.queryAtKey(C, new FilterState(c2, true, true)));
        assertNull(view.queryAtKey(C, new FilterState(c2, false, false)));
    }

    @Test
    public void defaultResultPrefersStoredNodes() {
        store.write(ab, node(3));
        // The stored b=3 replaces the supplied b=1, while the supplied c=4 passes through, giving
        // {b:3, c:4}.
        assertEquals(node(Map.of("b", 3, "c", 4)), view.defaultResult(node(Map.of("b", 1, "c", 4))));
        store.write(a, node("leaf"));
        // Once a leaf is written at a itself, defaultResult returns Nodes.EMPTY and drops the
        // supplied c=4.
        assertEquals(Nodes.EMPTY, view.defaultResult(node(Map.of("c", 4))));
    }

    @Test
    public void resolveChildAppliesStoredWrites() {
        var b = new StoreKey(B);
        // Calling resolveChild with both node arguments null fails an assertion instead of
        // returning a value.
        assertThrows(AssertionError.class, () -> view.resolveChild(b, null, null));
        var server = node(Map.of("b", Map.of("x", 1, "y", 2)));
        // With no stored writes below a/b, the server's b child is returned unchanged.
        assertEquals(node(Map.of("x", 1, "y", 2)), view.resolveChild(b, null, server));
        store.write(ab.child(new NodeKey("y")), node(5));
        // A stored write at a/b/y overlays the server data, so y becomes 5 while x keeps 1.
        assertEquals(node(Map.of("x", 1, "y", 5)), view.resolveChild(b, null, server));
        store.write(a, node(Map.of("b", 0)));
        // Writing {b:0} at a makes the stored b a leaf, and resolveChild then returns null instead
        // of the server's map.
        assertNull(view.resolveChild(b, null, server));
    }

    @Test
    public void cacheBoundPair() {
        var one = new IndexedNode(node(1), IndexKey.INSTANCE);
        var right = new FilterState(one, false, false);
        var pair = new CameraDispatcher(28, new FilterState(one, true, false), right);
        // The primary filter, whose first flag is true, supplies node 1 as leftmostEntry; the
        // secondary, with both flags false, gives a null rightmostEntry.
        assertEquals(node(1), pair.leftmostEntry());
        assertNull(pair.rightmostEntry());
        // withPrimaryEntry rebuilds only the primary side: with both flags false, leftmostEntry
        // turns null, and the secondary is carried over as the same object.
        var next = pair.withPrimaryEntry(one, false, false);
        assertNull(next.leftmostEntry());
        assertSame(right, next.secondary);
    }

    @Test
    public void filterAndIndexSortsAndLinks() {
        // This index orders children by int value, so abc sorts as b(1), c(2), a(3).
        var byValue = new Index() {
            protected int compareNodes(NodeSnapshot x, NodeSnapshot y) {
                return (int) ((Nodes) x).value - (int) ((Nodes) y).value;
            }
        };
        var cd = new CameraDispatcher(new QueryState(new QueryParams(byValue)));
        var abc = node(Map.of("a", 3, "b", 1, "c", 2));
        ArrayList<IndexEntry> changes = new ArrayList<>(), out = new ArrayList<>();
        // Each row is {change type, child key, value}: A and B get type 2, and C gets type 1.
        for (Object[] c : new Object[][] {{2, A, 3}, {1, C, 9}, {2, B, 1}}) {
            changes.add(new IndexEntry((int) c[0], new IndexedNode(node(c[2]), byValue), (NodeKey) c[1], null, null));
        }
        var filters = List.of(new IndexFilter(null, 2), new IndexFilter(null, 1));
        // Type 2 under byValue picks the A and B changes and emits them sorted by value, B(1) then
        // A(3). Each takes the key before it in abc's order: none for b and c for a, giving "b"
        // and "ac".
        cd.filterAndIndex(out, 2, changes, filters, new IndexedNode(abc, byValue));
        // Type 1 yields only the C change, emitted here without a previous key.
        cd.filterAndIndex(out, 1, changes, filters, new IndexedNode(abc, byValue));
        // With abc indexed by key (a, b, c), the two changes still come out B then A, but their
        // previous keys follow key order: a for b and none for a, giving "ba" and "a".
        cd.filterAndIndex(out, 2, changes, filters, new IndexedNode(abc, IndexKey.INSTANCE));
        assertEquals(List.of("b", "ac", "c", "ba", "a"),
                out.stream().map(e -> e.childKey.name + (e.prevKey == null ? "" : e.prevKey.name)).toList());
        // A fresh IndexKey instance in place of IndexKey.INSTANCE is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> cd.filterAndIndex(out, 2, changes, filters, new IndexedNode(abc, new IndexKey())));
    }

    @Test
    public void eventRaiserPostsToTarget() {
        // raiseEvent posts its logging through the executor, so the EventRaiser tag stays empty
        // until the queued runnable runs.
        new CameraDispatcher(new StoreFactory(queue::add)).raiseEvent("child_added");
        assertTrue(ShadowLog.getLogsForTag("EventRaiser").isEmpty());
        queue.poll().run();
        assertEquals("child_added", ShadowLog.getLogsForTag("EventRaiser").get(0).msg);
    }
}
