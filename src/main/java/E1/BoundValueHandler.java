/*
 * Keeps a fixed value next to a consumer; handle passes each incoming value to the consumer, not
 * the bound one.
 */
package E1;

import java.util.function.Consumer;

// A handler bound to its own value.
public class BoundValueHandler {
    public final Object boundValue;
    private final Consumer<Object> handler;

    public BoundValueHandler(Object f, Consumer<Object> handler) {
        this.boundValue = f;
        this.handler = handler;
    }

    public void handle(Object value) {
        handler.accept(value);
    }
}
