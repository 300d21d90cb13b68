package R;

// A surface whose future completes through p.
public class SettableSurface {
    public j0.FutureCompleter completer;
}
