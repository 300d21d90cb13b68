/*
 * A listener whose single method receives a LatestImageSource reader.
 */
package impl;

public interface FrameListener {
    void b(I.LatestImageSource reader);
}
