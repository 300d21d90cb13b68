package common;

// Marks that emoji spans may be made; the span itself is built from its metadata.
public class SpanFactory {
}
