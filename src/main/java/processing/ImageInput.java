/*
 * Pairs an image packet with a JPEG quality value, both fixed at construction.
 */
package processing;

import capture.ImagePacket;

public class ImageInput {
    public final ImagePacket packet;
    public final int jpegQuality;

    public ImageInput(ImagePacket packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
