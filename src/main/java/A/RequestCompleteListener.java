package A;

// Listener whose future completes when its request does.
public class RequestCompleteListener {
    public j0.FutureCompleter completer;
}
