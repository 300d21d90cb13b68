package R;

import java.util.HashMap;

/** Outputs by key; the values are NotifiableOutput. */
public class OutputMap extends HashMap<Object, Object> {
}
