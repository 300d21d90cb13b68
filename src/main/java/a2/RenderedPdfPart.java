package a2;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** A rendered part: page a and area c identify it; b is its bitmap, d marks a thumbnail. */
public class RenderedPdfPart {
    public final int a;
    public final RectF c;
    public final Bitmap b;
    public final boolean d;

    public RenderedPdfPart(int a, RectF c, Bitmap b, boolean d) {
        this.a = a;
        this.c = c;
        this.b = b;
        this.d = d;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderedPdfPart && ((RenderedPdfPart) o).a == a && ((RenderedPdfPart) o).c.equals(c);
    }

    @Override
    public int hashCode() {
        return 31 * a + c.hashCode();
    }
}
