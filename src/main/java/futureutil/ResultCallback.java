package futureutil;

public interface ResultCallback extends app.tasks.a_2 {
}
