package R;

// A surface whose future completes through completer.
public class SettableSurface {
    public j0.FutureCompleter completer;
}
