package f3;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/** The measurement scion: context a and its components; b is a custom app id, used when c is "am". */
public class v0_2 {
    public Context a;
    public String b;
    public String c;
    public String f0 = "";
    public q0_2 W = new q0_2();
    public W_2 V = new W_2();
    public X1_2 Y = new X1_2(this);
    public f0_2 U = new f0_2(this);
    public h_2 T = new h_2(this);
    public M0_2 c0 = new M0_2(this);
    public x1 X = new x1(this);
    public v_2 i0;
    public P_2 j0;
    public S_2 g0;
    public h1_2 h0;
    public b1_2 k0;
    public int s0 = 6;
    public final AtomicInteger u0 = new AtomicInteger();
    public boolean l0;
    public long v0 = System.currentTimeMillis();
    public Boolean o0;

    public v0_2(Context context) {
        a = context;
        // The consent manager needs no start-up step.
        c0.b = true;
    }

    /** Fails when a component the caller needs was never created. */
    public static void e(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void b(Object component) {
        e(component);
    }

    public static void c(Object component) {
        e(component);
    }

    /** 0 when collection is enabled, otherwise why it is off. */
    public int h() {
        if (Boolean.TRUE.equals(T.D("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        if (Boolean.FALSE.equals(o0)) {
            return 3;
        }
        if (Boolean.FALSE.equals(T.D("firebase_analytics_collection_enabled"))) {
            return 4;
        }
        return U.c != null && !U.E().i(E0_2.ANALYTICS_STORAGE) ? 8 : 0;
    }

    public boolean f() {
        return h() == 0;
    }

    /** Uploading needs collection, network permissions, and the app's receiver and service. */
    public boolean g() {
        return f() && Y.z0("android.permission.INTERNET") && Y.z0("android.permission.ACCESS_NETWORK_STATE")
                && (P2.c_2.a(a).g() || T.H() || X1_2.c0(a) && X1_2.n0(a));
    }

    public P_2 j() {
        return j0;
    }

    public h1_2 n() {
        return h0;
    }

    public b1_2 m() {
        return k0;
    }

    public S_2 k() {
        return g0;
    }

    /** The app id check that follows must run on the worker. */
    public void o() {
        W.v();
    }
}
