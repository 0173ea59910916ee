/*
 * Memberless abstract base combining the ActivityResultHost and PermissionSource interfaces.
 */
package app.common;

public abstract class BaseRequest
        implements app.common.result.ActivityResultHost, PermissionSource {

}
