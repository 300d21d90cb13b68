package W1;

/** Hands rendered parts to pdfView. */
public class PdfPartHandler {
    public final PdfView pdfView;

    public PdfPartHandler(PdfView a) {
        this.pdfView = a;
    }
}
