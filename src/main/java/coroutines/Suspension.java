package coroutines;

// The caller's continuation, passed through a flow collection untouched.
public interface Suspension {
}
