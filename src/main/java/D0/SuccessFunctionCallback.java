/*
 * Passes each value given to invoke through the wrapped function and returns the function's result
 * unchanged.
 */
package D0;

import java.util.function.Function;

public class SuccessFunctionCallback {
    private final Function<Object, Object> function;

    public SuccessFunctionCallback(Function<Object, Object> f) {
        this.function = f;
    }

    public Object invoke(Object value) {
        return function.apply(value);
    }
}
