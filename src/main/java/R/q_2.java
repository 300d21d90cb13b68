package R;

import java.util.HashMap;

/** Outputs by key; the values are n_2. */
public class q_2 extends HashMap<Object, Object> {
}
