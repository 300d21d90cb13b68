package lifecycle;

import mapview.MapLifecycleDelegate;

import java.util.LinkedList;

// A map view's lifecycle before and after its delegate exists.
public class DelegateLifecycleHelper {
    public MapLifecycleDelegate lifecycleDelegate;
    public final LinkedList<PendingAction> pendingActions = new LinkedList<>();
    public Object savedState;
}
