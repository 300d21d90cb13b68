package L5;

import f3.J0_2;

public class k_2 implements J0_2 {
    /** An X.G_2 video setup. */
    public Object c;
}
