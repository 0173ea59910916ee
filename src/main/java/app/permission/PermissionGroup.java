/*
 * Base type holding a group's permission strings; the array is stored as given.
 */
package app.permission;

public abstract class PermissionGroup {

    public final String[] permissions;


    public PermissionGroup(String[] permissions) {

        this.permissions = permissions;

    }

}
