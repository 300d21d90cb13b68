// Stand-in for androidx.lifecycle's observable value holder: keeps one value and hands it, and each later change, to its observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class E {
    private final List<Consumer<Object>> observers = new ArrayList<>();
    private Object value;

    public synchronized Object getValue() {
        return value;
    }

    public synchronized void setValue(Object value) {
        this.value = value;
        for (Consumer<Object> observer : observers) {
            observer.accept(value);
        }
    }

    public synchronized void observe(Consumer<Object> observer) {
        observers.add(observer);
        observer.accept(value);
    }

    public synchronized void removeObserver(Consumer<Object> observer) {
        observers.remove(observer);
    }
}
