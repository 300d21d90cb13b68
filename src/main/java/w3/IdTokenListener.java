package w3;

/** An id-token listener registered with FirebaseAuth. */
public interface IdTokenListener {
}
