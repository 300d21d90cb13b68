package I5;

/** Target of a type-7 task. */
public interface TaskValueReceiver {
    void B(AppliedTaskValue value);
}
