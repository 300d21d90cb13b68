package L5;

import f3.EventInterceptor;

public class EventInterceptorHolder implements EventInterceptor {
    /** An X.VideoSetup video setup. */
    public Object videoSetup;
}
