package W1;

/** An open PDF document of c pages. */
public class PageDocument {
    public final int pageCount;

    public PageDocument(int c) {
        this.pageCount = c;
    }
}
