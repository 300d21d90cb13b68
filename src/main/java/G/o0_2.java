package G;

// An acquired image.
public interface o0_2 {
}
