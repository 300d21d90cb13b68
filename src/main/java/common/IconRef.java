package common;

// A drawable resource named by name and type, looked up in the app's package.
public class IconRef {
    public String name;
    public String defType;
}
