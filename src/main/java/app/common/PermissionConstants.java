package app.common;

public abstract class PermissionConstants
        implements request.PermissionRequester {

    /**
     * One shared PermissionDefaults, created once when this class is initialized.
     */
    public static final defaults.PermissionDefaults manager = new defaults.PermissionDefaults();
}
