package F3;

/** The value a type-1 task hands to its target. */
public class SinkPayload {
}
