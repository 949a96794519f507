package app.printui;

import l0.g_2;

import u0.l_2;

import v0.h_2;

/**
 * Listener that ignores every ticket and only returns the unit value l0.g_2.a.
 */
public final class NoOpTicketListener extends h_2 implements l_2 {
    public static final NoOpTicketListener DEFAULT = new NoOpTicketListener(1);

    public NoOpTicketListener(int arity) {
        super(arity);
    }

    @Override
    public final Object e(Object ticket) {
        return g_2.a;
    }
}
