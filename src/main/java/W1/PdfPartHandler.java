package W1;

/** Hands rendered parts to PDF view a. */
public class PdfPartHandler {
    public final PdfView pdfView;

    public PdfPartHandler(PdfView a) {
        this.pdfView = a;
    }
}
