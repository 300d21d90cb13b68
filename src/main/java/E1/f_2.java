package E1;

import java.util.function.Consumer;

// A handler bound to its own value.
public class f_2 {
    public final Object f;
    private final Consumer<Object> handler;

    public f_2(Object f, Consumer<Object> handler) {
        this.f = f;
        this.handler = handler;
    }

    public void g(Object value) {
        handler.accept(value);
    }
}
