package common;

// What a service notification shows: icon (IconRef), title and text (String), color (Integer or null).
public class NotificationRequest {
    public Object icon;
    public Object title;
    public Object text;
    public boolean ongoing;
    public Object color;
}
