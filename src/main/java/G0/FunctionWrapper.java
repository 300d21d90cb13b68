/*
 * Applies the wrapped function to each value given to invoke and returns its result.
 */
package G0;

import java.util.function.Function;

public class FunctionWrapper {
    private final Function<Object, Object> function;

    public FunctionWrapper(Function<Object, Object> f) {
        this.function = f;
    }

    public Object invoke(Object value) {
        return function.apply(value);
    }
}
