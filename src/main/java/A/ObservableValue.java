package A;

// An observable whose current value can be fetched.
public interface ObservableValue {
}
