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
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final StoreEngine engine = new StoreEngine(queue::add);
    private final NodeStore store = engine.store;
    private final StoreKey a = new StoreKey(A), ab = a.child(B);
    private final CameraDispatcher view = new CameraDispatcher(0, a, new StoreHolder(store));

    private static NodeSnapshot node(Object value) {
        return NodeFactory.create(value, null);
    }

    @Test
    public void requestErrorRaisesEvents() {
        EventSink sink = new EventSink();
        CameraDispatcher cd = new CameraDispatcher(13, new StoreHolder(store), new ResultHolder(sink));
        cd.save("ok", null);
        cd.save("denied", "no access");
        assertEquals("no access", ((WriteError) sink.raised.get(0)).message);
        assertEquals(1, sink.raised.size());
    }

    @Test
    public void persistedWriteCompletion() {
        store.write(ab, node(1));
        new CameraDispatcher(14, new PersistedWrite(ab, 7), engine).save("ok", null);
        assertTrue(engine.results.containsKey(7L) && store.completeNodeAt(ab) != null);
        new CameraDispatcher(14, new PersistedWrite(ab, 8), engine).save("denied", "no");
        assertEquals("denied", engine.results.get(8L).code);
        assertNull(store.completeNodeAt(ab));
        assertEquals(1, ShadowLog.getLogsForTag("StoreEngine").size());
    }

    @Test
    public void setValueCompletesWhenWriteRuns() {
        Task task = new CameraDispatcher(0, engine, a).setValue(List.of(5), node("p"));
        assertFalse(task.isSuccessful());
        queue.poll().run();
        assertTrue(task.isSuccessful());
        assertEquals(NodeFactory.create(Map.of("0", 5), node("p")), store.completeNodeAt(a));
    }

    @Test
    public void setValueValidatesBeforeScheduling() {
        CameraDispatcher cd = new CameraDispatcher(0, engine, a);
        assertThrows(IllegalArgumentException.class, () -> new CameraDispatcher(0, engine, a.child(new NodeKey("$"))).setValue(1, null));
        assertThrows(IllegalArgumentException.class, () -> cd.setValue(Map.of("x/y", 1), null));
        assertThrows(IllegalArgumentException.class, () -> cd.setValue(List.of(Double.NaN), null));
        assertTrue(queue.isEmpty());
    }

    @Test
    public void queryAtKeyReadsStoredOrCompleteChild() {
        store.write(ab, node(Map.of("x", 1)));
        assertEquals(node(1), view.queryServerAtKey(new StoreKey(B).child(new NodeKey("x"))));
        IndexedNode c2 = new IndexedNode(node(Map.of("c", 2)), IndexKey.INSTANCE);
        assertEquals(node(Map.of("x", 1)), view.queryAtKey(B, new FilterState(c2, true, false)));
        assertEquals(node(2), view.queryAtKey(C, new FilterState(c2, true, true)));
        assertNull(view.queryAtKey(C, new FilterState(c2, false, false)));
        assertNull(view.queryAtKey(A, new FilterState(c2, true, true)));
    }

    @Test
    public void defaultResultPrefersStoredNodes() {
        store.write(ab, node(3));
        assertEquals(node(Map.of("b", 3, "c", 4)), view.defaultResult(node(Map.of("b", 1, "c", 4))));
        store.write(a, node("leaf"));
        assertEquals(Nodes.EMPTY, view.defaultResult(node(Map.of("c", 4))));
    }

    @Test
    public void resolveChildAppliesStoredWrites() {
        assertThrows(AssertionError.class, () -> view.resolveChild(new StoreKey(B), null, null));
        NodeSnapshot server = node(Map.of("b", Map.of("x", 1, "y", 2)));
        assertEquals(node(Map.of("x", 1, "y", 2)), view.resolveChild(new StoreKey(B), null, server));
        store.write(ab.child(new NodeKey("y")), node(5));
        assertEquals(node(Map.of("x", 1, "y", 5)), view.resolveChild(new StoreKey(B), null, server));
        store.write(a, node(Map.of("b", 0)));
        assertNull(view.resolveChild(new StoreKey(B), null, server));
    }

    @Test
    public void cacheBoundPair() {
        IndexedNode one = new IndexedNode(node(1), IndexKey.INSTANCE);
        FilterState right = new FilterState(one, false, false);
        CameraDispatcher pair = new CameraDispatcher(28, new FilterState(one, true, false), right);
        assertEquals(node(1), pair.leftmostEntry());
        assertNull(pair.rightmostEntry());
        CameraDispatcher next = pair.withPrimaryEntry(new IndexedNode(node(2), IndexKey.INSTANCE), true, false);
        assertEquals(node(2), next.leftmostEntry());
        assertSame(right, next.secondary);
    }

    @Test
    public void filterAndIndexSortsAndLinksPredecessors() {
        Index byValue = new Index() {
            @Override
            protected int compareNodes(NodeSnapshot x, NodeSnapshot y) {
                return (Integer) ((Nodes) x).value - (Integer) ((Nodes) y).value;
            }
        };
        CameraDispatcher cd = new CameraDispatcher(new QueryState(new QueryParams(byValue)));
        NodeSnapshot abc = node(Map.of("a", 3, "b", 1, "c", 2));
        ArrayList<IndexEntry> changes = new ArrayList<>();
        for (Object[] c : new Object[][] {{2, A, 3}, {1, C, 9}, {2, B, 1}}) {
            changes.add(new IndexEntry((int) c[0], new IndexedNode(node(c[2]), byValue), (NodeKey) c[1], null, null));
        }
        List<IndexFilter> filters = List.of(new IndexFilter(2), new IndexFilter(1));
        ArrayList<Object> out = new ArrayList<>();
        cd.filterAndIndex(out, 2, changes, filters, new IndexedNode(abc, byValue));
        cd.filterAndIndex(out, 1, changes, filters, new IndexedNode(abc, byValue));
        cd.filterAndIndex(out, 2, changes, filters, new IndexedNode(abc, IndexKey.INSTANCE));
        assertEquals(List.of("bnull", "ac", "cnull", "ba", "anull"),
                out.stream().map(e -> ((IndexEntry) e).childKey + "" + ((IndexEntry) e).prevKey).toList());
        assertThrows(IllegalArgumentException.class,
                () -> cd.filterAndIndex(out, 2, changes, filters, new IndexedNode(abc, new IndexKey())));
    }

    @Test
    public void eventRaiserPostsToTarget() {
        new CameraDispatcher(new StoreFactory(queue::add)).raiseEvent("child_added");
        assertTrue(ShadowLog.getLogsForTag("EventRaiser").isEmpty());
        queue.poll().run();
        assertEquals("child_added", ShadowLog.getLogsForTag("EventRaiser").get(0).msg);
    }
}
