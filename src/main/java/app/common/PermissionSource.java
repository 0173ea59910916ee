/*
 * Declares an empty marker interface with no methods or state.
 */
package app.common;

public interface PermissionSource {
}
