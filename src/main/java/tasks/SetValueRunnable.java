package tasks;

import app.camera.CameraDispatcher;
import node.NodeSnapshot;
import store.StoreEngine;
import store.StoreKey;
import storeutil.TaskPair;

public class SetValueRunnable implements Runnable {
    private final CameraDispatcher ref;
    private final NodeSnapshot node;
    private final TaskPair pair;

    // Kind 0, the only one made: on the engine's thread, write the node at the dispatcher's path
    // (secondary) into its engine's store (primary), then settle the task.
    public SetValueRunnable(CameraDispatcher ref, NodeSnapshot node, TaskPair pair, int kind) {
        this.ref = ref;
        this.node = node;
        this.pair = pair;
    }

    @Override
    public void run() {
        ((StoreEngine) ref.primary).store.write((StoreKey) ref.secondary, node);
        pair.source.setResult(null);
    }
}
