package I5;

/** The value a type-7 task applies. */
public class AppliedTaskValue {
}
