package f3;

import java.util.List;

/** The app identity start-up fills (package c, installer f, ids Z and a0); c0 is when d0 last changed. */
public class AppIdentity extends ScionComponent {
    public long c0;
    public long V;
    public long U;
    public String d0;
    public String c;
    public String f;
    public String d;
    public int e;
    public String T;
    public String Z;
    public String a0;
    public List W;
    public int Y;

    public AppIdentity(Scion scion) {
        super(scion);
    }

    /** Pre-init only: start-up fills the identity and marks it initialized itself. */
    public void B() {
        v();
    }

    public String C() {
        return c;
    }

    public String D() {
        return Z;
    }

    /** Records when d0 changed. */
    public void E() {
        c0 = System.currentTimeMillis();
        zzj().Z.b("Identity id changed", d0);
    }
}
