package mapview;

// The object a map view hands its lifecycle calls to.
public interface MapLifecycleDelegate {
}
