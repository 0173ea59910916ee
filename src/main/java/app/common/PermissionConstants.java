/*
 * Abstract PermissionRequester holding one static PermissionDefaults instance, created when the
 * class loads.
 */
package app.common;

public abstract class PermissionConstants
        implements app.common.request.PermissionRequester {

    public static final app.common.defaults.PermissionDefaults defaults = new app.common.defaults.PermissionDefaults();
}
