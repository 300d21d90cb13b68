package futures;

public interface CompletionCallback extends app.tasks.a_2 {
}
