package y3;

// Creates a component from its container.
public interface ComponentFactory {
    Object e(z.ComponentContainer container);
}
