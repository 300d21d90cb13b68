package G;

// An acquired image.
public interface AcquiredImage {
}
