/*
 * Connects the RequestMultiplePermissions launcher to PermissionManager: it is the callback
 * registered in onCreate and the path by which a launch result reaches handleResults.
 */
package app.permission;

import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Forwards a launcher result map to the owner's handleResults. Both kind values behave the same;
 * kind only records which registration branch in PermissionManager.onCreate created it.
 */
public final class PermissionResultCallback implements ActivityResultCallback {

    public final int kind;

    public final PermissionManager owner;


    public PermissionResultCallback(PermissionManager owner, int kind) {

        this.kind = kind;

        this.owner = owner;

    }

    @Override
    public final void onActivityResult(Object result) {

        int selected = kind;

        // The contract delivers a map from each requested permission to whether it was granted; a
        // null map or owner fails the null checks with an exception before handleResults runs.
        Map permissions = (Map) result;

        switch(selected) {

            case 0:

                PermissionManager callbackOwner = owner;

                Intrinsics.checkNotNullParameter(callbackOwner, "this$0");

                Intrinsics.checkNotNullParameter(permissions, "grantResults");

                callbackOwner.handleResults(permissions);

                return;

            default:

                PermissionManager manager = owner;

                Intrinsics.checkNotNullParameter(manager, "this$0");

                Intrinsics.checkNotNullParameter(permissions, "grantResults");

                manager.handleResults(permissions);

                return;

        }

    }

}
