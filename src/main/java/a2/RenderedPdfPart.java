package a2;

import android.graphics.Bitmap;
import android.graphics.RectF;

/** A rendered part: page and area identify it; bitmap is its bitmap, isThumbnail marks a thumbnail. */
public class RenderedPdfPart {
    public final int page;
    public final RectF area;
    public final Bitmap bitmap;
    public final boolean isThumbnail;

    public RenderedPdfPart(int a, RectF c, Bitmap b, boolean d) {
        this.page = a;
        this.area = c;
        this.bitmap = b;
        this.isThumbnail = d;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderedPdfPart && ((RenderedPdfPart) o).page == page && ((RenderedPdfPart) o).area.equals(area);
    }

    @Override
    public int hashCode() {
        return 31 * page + area.hashCode();
    }
}
