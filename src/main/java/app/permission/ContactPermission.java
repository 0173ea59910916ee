/*
 * Defines the contacts permission group: one CONTACTS instance, built once in the static
 * initializer, carries the read and write contacts permission strings for the base PermissionGroup
 * to hold.
 */
package app.permission;

import android.os.Build;

import java.util.Arrays;

public final class ContactPermission extends PermissionGroup {

    public static final ContactPermission CONTACTS;

    /**
     * Equality depends only on the type, so any two ContactPermission objects are equal whatever
     * arrays they hold.
     */
    @Override
    public final boolean equals(Object other) {

        if (this == other) {

            return true;

        } else if (!(other instanceof ContactPermission)) {

            return false;

        } else {

            return true;

        }

    }

    /**
     * A constant hash keeps hashCode consistent with equals, since every instance compares equal.
     */
    @Override
    public final int hashCode() {

        return -1782374566;

    }

    @Override
    public final String toString() {

        return "ContactPerm";

    }

    public ContactPermission(String[] permissions) {

        super(permissions);

    }

    static {

        int sdk = Build.VERSION.SDK_INT;

        String[] permissions;

        // Each of the three SDK branches yields the same two permissions, so CONTACTS is the same
        // on every device.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {

            permissions = new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};

        } else if (sdk >= Build.VERSION_CODES.Q) {

            permissions = new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};

        } else {

            permissions = new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};

        }

        String[] copy = Arrays.copyOf(permissions, permissions.length);

        CONTACTS = new ContactPermission(copy);

    }
}
