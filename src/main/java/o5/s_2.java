package o5;

import java.util.concurrent.Executor;

public class s_2 {
    public static Executor y() {
        return dispatch.ExecutorProvider.background();
    }
}
