// Stand-in for an outside holder under this name: an emoji typeface with its metadata, or a PDF view's cache of rendered parts.
package com.google.firebase.messaging;

import android.graphics.Typeface;

import a2.RenderedPdfPart;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public Typeface a;
    public Object b;
    /** Thumbnail parts, also their lock. */
    public final ArrayList<RenderedPdfPart> d = new ArrayList<>();
    public final List<RenderedPdfPart> e = new ArrayList<>();

    public w_2() {
    }

    public w_2(Typeface a, Object b) {
        this.a = a;
        this.b = b;
    }

    /** Caches a part that is not a thumbnail. */
    public void q(RenderedPdfPart part) {
        synchronized (e) {
            e.add(part);
        }
    }
}
