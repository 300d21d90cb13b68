package b5;

import java.util.ArrayList;
import java.util.List;

/** A dispatcher with queued c5.e_2 tasks; a non-null l stops the draining. */
public class e_2 {
    public final List<Object> f = new ArrayList<>();
    public Object l;
}
