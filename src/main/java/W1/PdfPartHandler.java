package W1;

/** Hands rendered parts to PDF view a. */
public class PdfPartHandler {
    public final PdfView a;

    public PdfPartHandler(PdfView a) {
        this.a = a;
    }
}
