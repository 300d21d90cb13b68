package W1;

/** An open PDF document of c pages. */
public class PageDocument {
    public final int c;

    public PageDocument(int c) {
        this.c = c;
    }
}
