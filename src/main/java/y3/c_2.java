package y3;

// Creates a component from its container.
public interface c_2 {
    Object e(z.o0_2 container);
}
