/*
 * Supplies four fixed no-op callbacks that PermissionManager uses as its default result and final
 * callbacks; variant selects how the argument is checked, and every variant returns Unit and
 * changes no state.
 */
package app.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class PermissionAction extends Lambda
        implements Function1 {

    /**
     * IDLE and CANCELLED are the PermissionManager constructor defaults; RESULT and DENIED replace
     * the callbacks after each reset.
     */
    public static final PermissionAction STATE_IDLE = new PermissionAction(1, 0);

    public static final PermissionAction STATE_RESULT = new PermissionAction(1, 1);

    public static final PermissionAction STATE_DENIED = new PermissionAction(1, 2);

    public static final PermissionAction STATE_CANCELLED = new PermissionAction(1, 3);

    public final int variant;

    public PermissionAction(int arity, int variant) {

        super(arity);

        this.variant = variant;

    }

    @Override
    public final Object invoke(Object value) {

        int selected = variant;

        Object obj = value;

        // Variants 0 and 1 unbox a Boolean, so null throws NullPointerException and another type
        // ClassCastException; variants 2 and 3 need a non-null Map.
        switch(selected) {

            case 0:

                ((Boolean) obj).booleanValue();

                return Unit.INSTANCE;

            case 1:

                ((Boolean) obj).booleanValue();

                return Unit.INSTANCE;

            case 2:

                Map it0 = (Map) value;

                Intrinsics.checkNotNullParameter(it0, "it");

                return Unit.INSTANCE;

            default:

                Map it = (Map) value;

                Intrinsics.checkNotNullParameter(it, "it");

                return Unit.INSTANCE;

        }

    }

}
