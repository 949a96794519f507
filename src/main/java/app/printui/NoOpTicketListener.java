package app.printui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Listener that ignores every ticket and only returns the unit value.
 */
public final class NoOpTicketListener extends Lambda<Object> implements Function1<Object, Object> {
    public static final NoOpTicketListener DEFAULT = new NoOpTicketListener(1);

    public NoOpTicketListener(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object ticket) {
        return Unit.INSTANCE;
    }
}
