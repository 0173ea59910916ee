/*
 * Declares an empty marker interface with no methods or state.
 */
package app.common.request;

public interface PermissionRequester {
}
