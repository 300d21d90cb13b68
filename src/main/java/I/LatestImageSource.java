/*
 * Supplies an acquired image; ImageAvailableCounter stores what it returns as its latest.
 */
package I;

public interface LatestImageSource {
    G.AcquiredImage acquireLatestImage();
}
