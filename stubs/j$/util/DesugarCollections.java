// Stand-in for the desugaring library's collection helpers: hands on to java.util.Collections.
package j$.util;

import java.util.Collection;
import java.util.Collections;

public final class DesugarCollections {
    public static <T> Collection<T> unmodifiableCollection(Collection<? extends T> c) {
        return Collections.unmodifiableCollection(c);
    }
}
