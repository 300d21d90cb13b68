package app.tasks;

import java.util.concurrent.Future;

public interface c_2 extends Future<Object> {
}
