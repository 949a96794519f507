package app.printui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda<Object> implements Function0<Object> {
    public static final UnitAction FIRST = new UnitAction(0);
    public static final UnitAction SECOND = new UnitAction(1);
    public static final UnitAction THIRD = new UnitAction(2);

    /**
     * The argument i is ignored, so FIRST, SECOND and THIRD behave identically and return the unit
     * value.
     */
    public UnitAction(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
