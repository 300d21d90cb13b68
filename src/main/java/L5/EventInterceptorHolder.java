package L5;

import f3.EventInterceptor;

public class EventInterceptorHolder implements EventInterceptor {
    /** An X.G_2 video setup. */
    public Object c;
}
