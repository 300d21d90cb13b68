package W1;

/** An open PDF document of pageCount pages. */
public class PageDocument {
    public final int pageCount;

    public PageDocument(int c) {
        this.pageCount = c;
    }
}
