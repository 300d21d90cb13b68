package j5;

/** The plugin side of a PDF view; channel is its channel to Flutter. */
public class RenderHost {
    public final RenderChannel channel;

    public RenderHost(RenderChannel b) {
        this.channel = b;
    }
}
