package app.printui;

import l0.g_2;

import v0.h_2;

public final class UnitAction extends h_2 implements u0.a {
    public static final UnitAction FIRST = new UnitAction(0);
    public static final UnitAction SECOND = new UnitAction(1);
    public static final UnitAction THIRD = new UnitAction(2);

    /**
     * The argument i is ignored, so FIRST, SECOND and THIRD behave identically and return g_2.a.
     */
    public UnitAction(int i) {
        super(0);
    }

    @Override
    public final Object a() {
        return g_2.a;
    }
}
