package z;

// A component container.
public interface o0_2 {
}
