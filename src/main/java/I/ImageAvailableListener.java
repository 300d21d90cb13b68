/*
 * A FrameListener subtype that adds no methods of its own.
 */
package I;

public interface ImageAvailableListener extends impl.FrameListener {
}
