package encoding;

// Marks an object that turns values into text.
public interface DataEncoder {
}
