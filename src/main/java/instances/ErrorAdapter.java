package instances;

// A creator that cannot create: it throws its message, whether the type is abstract (kind 0) or
// its constructor could not be opened (kind 1).
public class ErrorAdapter implements InstanceFactory {
    private final String message;

    public ErrorAdapter(String message, int kind) {
        this.message = message;
    }

    @Override
    public Object d() {
        throw new RuntimeException(message);
    }
}
