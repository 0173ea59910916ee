/*
 * Declares an empty class with no fields or methods.
 */
package app.common.defaults;

public class PermissionDefaults {
}
