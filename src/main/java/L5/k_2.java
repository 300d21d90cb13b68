package L5;

import f3.EventInterceptor;

public class k_2 implements EventInterceptor {
    /** An X.G_2 video setup. */
    public Object c;
}
