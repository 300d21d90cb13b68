package j5;

/** The render listener of a PDF view, reporting through renderHost. */
public class PdfRenderListener {
    public final RenderHost renderHost;

    public PdfRenderListener(RenderHost a) {
        this.renderHost = a;
    }
}
