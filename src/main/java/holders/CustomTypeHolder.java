package holders;

// The reflection helper's shared instance.
public class CustomTypeHolder {
}
