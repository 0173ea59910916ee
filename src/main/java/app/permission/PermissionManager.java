/*
 * Runs a runtime-permission request for an activity or fragment and reports the outcome through
 * two callbacks. The constructor registers it as a lifecycle observer, and onCreate registers the
 * multiple-permission launcher and resolves the AppCompatActivity; callers then fill requests and
 * call startRequest. startRequest either shows a rationale dialog, launches the system request
 * through requestSystemPermissions, or passes everything as granted to handleResults. Launch
 * results come back through PermissionResultCallback into handleResults, which shows the settings
 * dialog for permanently denied permissions or invokes the callbacks, and then resets the
 * per-request state.
 */
package app.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.zalnelin.hindibollywoodringtone.R;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads2.PrefsHolder;
import unnamed.PermissionCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class PermissionManager implements DefaultLifecycleObserver {

    /**
     * Prefix of the preference keys marking a permission as already requested, for example
     * permission_asked_android.permission.CAMERA; each key is set to true before a launch and read
     * back to detect permanent denial.
     */
    private static final String ASKED = "permission_asked_";

    /**
     * Replaces the rationale dialog's message; cleared by reset.
     */
    public String messageOverride;

    /**
     * Replaces the rationale dialog's title only; reset leaves it in place, and the settings
     * dialog always uses the resource title.
     */
    public String titleOverride;

    /**
     * Replaces the whole settings dialog message, permission names included; cleared by reset.
     */
    public String rationaleOverride;

    /**
     * PermissionGroup objects to request, filled by the caller before startRequest and cleared by
     * reset; the loops cast each element to PermissionGroup.
     */
    public final ArrayList requests;

    /**
     * Set in onCreate; requestSystemPermissions throws while it is still null.
     */
    public ActivityResultLauncher permissionLauncher;

    /**
     * Host activity resolved in onCreate; while it is null, startRequest does nothing and
     * describePermissions yields null labels.
     */
    public AppCompatActivity activity;

    /**
     * Receives a Boolean that is true only when every result value is true; after reset it is the
     * no-op STATE_RESULT.
     */
    public Function1 resultCallback;

    /**
     * Receives the raw result map after resultCallback has run; after reset it is the no-op
     * STATE_DENIED.
     */
    public Lambda finalCallback;

    /**
     * Permissions judged permanently denied, accumulated by requestSystemPermissions and cleared
     * by reset; while it is non-empty, handleResults shows the settings dialog instead of calling
     * back.
     */
    public final ArrayList deniedPermissions;

    public final WeakReference activityRef;

    public PermissionManager(WeakReference activityRef) {

        this.activityRef = activityRef;

        ArrayList arrayList = new ArrayList();

        this.requests = arrayList;

        this.resultCallback = PermissionAction.STATE_IDLE;

        this.finalCallback = PermissionAction.STATE_CANCELLED;

        this.deniedPermissions = new ArrayList();

        // Registers only while the weak reference still holds an object and getLifecycle() returns non-null;
        // otherwise this constructor does nothing more.
        LifecycleOwner activity = (LifecycleOwner) activityRef.get();

        if (activity != null) {

            Lifecycle lifecycle = activity.getLifecycle();

            if (lifecycle != null) {

                lifecycle.addObserver(this);

            }

        }

    }

    /**
     * Called through the observer added in the constructor, including when the owner has already
     * passed CREATED at that point. The owner must be an AppCompatActivity or a Fragment, since
     * any other type fails the Fragment cast. registerForActivityResult throws
     * IllegalStateException once the owner has reached STARTED; that case is only logged under an
     * empty tag and leaves permissionLauncher and activity unset.
     */
    @Override
    public final void onCreate(LifecycleOwner activity) {

        WeakReference activityRef = this.activityRef;

        try {

            if (activity instanceof AppCompatActivity) {

                ActivityResultContracts.RequestMultiplePermissions requestContract = new ActivityResultContracts.RequestMultiplePermissions();

                PermissionResultCallback callback =
                        new PermissionResultCallback(this, 0);

                this.permissionLauncher =
                        ((AppCompatActivity) activity)
                                .registerForActivityResult(requestContract, callback);

            } else {

                ActivityResultContracts.RequestMultiplePermissions requestContract = new ActivityResultContracts.RequestMultiplePermissions();

                PermissionResultCallback callback =
                        new PermissionResultCallback(this, 1);

                this.permissionLauncher =
                        ((Fragment) activity)
                                .registerForActivityResult(requestContract, callback);

            }

            Object found = null;

            // For a Fragment, activity comes from findActivity on its getContext(). A null context leaves
            // activity null, which makes startRequest do nothing.
            if (activityRef.get() instanceof Fragment) {

                Object current = activityRef.get();

                Fragment fragment = current instanceof Fragment ? (Fragment) current : null;

                if (fragment != null) {

                    Context context = fragment.getContext();

                    if (context != null) {

                        found = findActivity(context);

                    }

                }

                this.activity = (AppCompatActivity) found;

                return;

            } else {

                // For an activity owner, the referent is used only if it is an AppCompatActivity;
                // otherwise activity stays null.
                Object current = activityRef.get();

                this.activity = current instanceof AppCompatActivity ? (AppCompatActivity) current : null;

                return;

            }

        } catch (IllegalStateException e) {

            String msg = e.getMessage();

            Log.d("", msg != null ? msg : "");

        }

    }

    /**
     * Stores the caller's callback, then scans requests for the first permission not yet granted.
     * On finding one, it shows the rationale dialog if any requested permission wants a rationale
     * and otherwise launches the system request; either way it returns without calling back. With
     * nothing missing, or with requests empty, it passes every permission as granted to
     * handleResults.
     */
    public final void startRequest(PermissionCallback callback) {

        this.resultCallback = callback;

        AppCompatActivity activity = this.activity;

        if (activity != null) {

            ArrayList groups = this.requests;

            // groups is an ArrayList, so isCollection is always true and both tests reduce to a
            // non-empty check.
            boolean isCollection = groups instanceof Collection;

            if (!isCollection || !groups.isEmpty()) {

                for (PermissionGroup permissionGroup : (ArrayList<PermissionGroup>) groups) {

                    for (String missing : permissionGroup.permissions) {

                        if (ContextCompat.checkSelfPermission(activity, missing) == PackageManager.PERMISSION_GRANTED) {

                            continue;

                        }

                        // A permission is missing: explain it first if the system asks for a rationale.
                        if (!isCollection || !groups.isEmpty()) {

                            for (PermissionGroup group : (ArrayList<PermissionGroup>) groups) {

                                for (String permission : group.permissions) {

                                    if (!activity.shouldShowRequestPermissionRationale(permission)) {

                                        continue;

                                    }

                                    // Only checks each key for null; the loop has no other effect.
                                    for (String key : this.collectPermissions()) {

                                        Intrinsics.checkNotNullParameter(key, "key");

                                    }

                                    // Pairs every requested permission with its rationale flag and
                                    // keeps only the names whose flag is true, in request order;
                                    // for example, CAMERA wanting a rationale and
                                    // READ_MEDIA_IMAGES not leaves just CAMERA to describe.
                                    String[] allPermissions = this.collectPermissions();

                                    ArrayList pairs = new ArrayList(allPermissions.length);

                                    for (String candidate : allPermissions) {

                                        pairs.add(new Pair(candidate, Boolean.valueOf(activity.shouldShowRequestPermissionRationale(candidate))));

                                    }

                                    ArrayList rationalePairs = new ArrayList();

                                    for (Object pair : pairs) {

                                        if ((Boolean) ((Pair) pair).getSecond()) {

                                            rationalePairs.add(pair);

                                        }

                                    }

                                    ArrayList listOfString = new ArrayList(CollectionsKt.collectionSizeOrDefault(rationalePairs, 10));

                                    for (Pair pair : (ArrayList<Pair>) rationalePairs) {

                                        listOfString.add((String) pair.getFirst());

                                    }

                                    String permissionMessage = this.describePermissions(listOfString);

                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                                    String title = this.titleOverride;

                                    if (title == null) {

                                        title = activity.getString(R.string.permission_title);

                                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");

                                    }

                                    AlertDialog.Builder titledBuilder = builder.setTitle(title);

                                    String message = this.messageOverride;

                                    if (message == null) {

                                        message = activity.getString(R.string.rationale_template, permissionMessage == null ? "" : permissionMessage);

                                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");

                                    }

                                    // The negative button resets through DialogClickListener 1
                                    // without calling back, and the positive button launches the
                                    // request through DialogClickListener 2. Dismissing the
                                    // cancelable dialog by back or an outside touch runs neither
                                    // listener, so requests and callbacks stay set.
                                    titledBuilder.setMessage(message).setCancelable(true)
                                            .setNegativeButton(activity.getString(R.string.cancel), new DialogClickListener(this, 1))
                                            .setPositiveButton(activity.getString(R.string.allow), new DialogClickListener(this, 2)).show();

                                    return;

                                }

                            }

                        }

                        String[] requested = this.collectPermissions();

                        if (requested.length > 0) {

                            Intrinsics.checkNotNullParameter(requested[0], "key");

                            this.requestSystemPermissions();

                            return;

                        }

                        String[] remaining = this.collectPermissions();

                        ArrayList blocked = new ArrayList();

                        for (String permission : remaining) {

                            if (!activity.shouldShowRequestPermissionRationale(permission)) {

                                Intrinsics.checkNotNullParameter(permission, "key");

                                if (PrefsHolder.preferences.getBoolean(ASKED + permission, false)) blocked.add(permission);

                            }

                        }

                        this.showSettingsDialog(activity, this.describePermissions(blocked));

                        this.reset();

                        return;

                    }

                }

            }

            // Nothing is missing: report every permission as granted.
            String[] granted = this.collectPermissions();

            int capacity;

            // A LinkedHashMap keeps request order for the callbacks. Its capacity comes from
            // mapCapacity(granted.length) but is never below 16.
            Map results = new LinkedHashMap((capacity = MapsKt.mapCapacity(granted.length)) < 16 ? 16 : capacity);

            for (String key : granted) {

                results.put(key, Boolean.TRUE);

            }

            // An empty requests list reaches here too, giving true and an empty map.
            this.handleResults(results);

        }

    }

    /**
     * Restores the per-request state so a finished or abandoned request cannot fire the caller's
     * callbacks again; both callbacks become no-ops, while titleOverride, permissionLauncher and
     * activity are kept for the next startRequest.
     */
    public final void reset() {

        this.requests.clear();

        this.messageOverride = null;

        this.rationaleOverride = null;

        this.deniedPermissions.clear();

        this.resultCallback = PermissionAction.STATE_RESULT;

        this.finalCallback = PermissionAction.STATE_DENIED;

    }

    /**
     * The title always comes from the permission_title resource, and the message is
     * rationaleOverride or settings_template formatted with message, with an empty string for
     * null. The negative button resets through DialogClickListener 0; the positive button opens
     * the app details screen through SettingsClickListener, which does not reset.
     */
    public final void showSettingsDialog(AppCompatActivity context, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(context.getString(R.string.permission_title));

        String rationale = this.rationaleOverride;

        if (rationale == null) {

            String template = context.getString(R.string.settings_template);

            Intrinsics.checkNotNullExpressionValue(template, "getString(...)");

            rationale = String.format(template, Arrays.copyOf(new Object[]{message == null ? "" : message}, 1));

        }

        builder.setMessage(rationale).setCancelable(true)
                .setNegativeButton(context.getString(R.string.cancel), new DialogClickListener(this, 0))
                .setPositiveButton(context.getString(R.string.settings), new SettingsClickListener(this, context)).show();

    }

    /**
     * Maps each permission, in input order, to a label: storage, image, camera and audio/video
     * permissions use string resources (null while activity is null), and any other permission
     * gives Other. A single label is returned as is; otherwise all but the last are joined with
     * commas and the last follows " and ", so CAMERA, READ_MEDIA_IMAGES and READ_CONTACTS give
     * camera label, images label and Other. An empty list throws NoSuchElementException.
     */
    public final String describePermissions(List permissions) {

        ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(permissions, 10));

        for (String permission : (List<String>) permissions) {

            AppCompatActivity activity;

            String label;

            switch (permission) {

                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":

                    activity = this.activity;

                    label = activity != null ? activity.getString(R.string.storage_label) : null;

                    break;

                case "android.permission.READ_MEDIA_IMAGES":

                    activity = this.activity;

                    label = activity != null ? activity.getString(R.string.images_label) : null;

                    break;

                case "android.permission.CAMERA":

                    activity = this.activity;

                    label = activity != null ? activity.getString(R.string.camera_label) : null;

                    break;

                case "android.permission.READ_MEDIA_AUDIO":
                case "android.permission.READ_MEDIA_VIDEO":

                    activity = this.activity;

                    label = activity != null ? activity.getString(R.string.audio_video_label) : null;

                    break;

                default:

                    label = "Other";

                    break;

            }

            labels.add(label);

        }

        List names = CollectionsKt.toMutableList((Collection) labels);

        String result;

        if (names.size() == 1) {

            result = (String) CollectionsKt.first(names);

        } else {

            if (names.isEmpty()) {

                throw new NoSuchElementException("List is empty.");

            }

            // names is a copy, so removing its last entry leaves labels intact for the final
            // lookup; joinToString with limit -1 never truncates.
            names.remove(CollectionsKt.getLastIndex(names));

            result = CollectionsKt.joinToString(names, ", ", "", "", -1, "...", null) + " and " + (String) CollectionsKt.last(labels);

        }

        return result;

    }

    /**
     * Flattens all groups into one array in request order, keeping duplicates; empty requests give
     * an empty array. Callers rebuild it on each use, so it reflects the current requests.
     */
    public final String[] collectPermissions() {

        ArrayList requests = this.requests;

        ArrayList list = new ArrayList();

        for (PermissionGroup group : (ArrayList<PermissionGroup>) requests) {

            CollectionsKt.addAll(list, ArraysKt.toList(group.permissions));

        }

        return (String[]) list.toArray(new String[0]);

    }

    /**
     * Permissions in denied are recorded in deniedPermissions, which sends handleResults to the
     * settings dialog, and are left out of the launch. The LinkedHashSet drops duplicates and
     * keeps order.
     * A permission counts as denied when it is missing, wants no rationale and was asked before
     * (recorded under ASKED in the app's preferences when the request is launched).
     */
    public final void requestSystemPermissions() {

        String[] permissions = this.collectPermissions();

        ArrayList denied = new ArrayList();

        for (String key : permissions) {

            Activity activity = this.activity;

            // With activity null this test passes, but the inner check needs activity, so nothing
            // is marked denied.
            if (activity != null ? !activity.shouldShowRequestPermissionRationale(key) : true) {

                Intrinsics.checkNotNullParameter(key, "key");

                // Asked before, still missing and no rationale wanted: permanently denied.
                if (activity != null && ContextCompat.checkSelfPermission(activity, key) != PackageManager.PERMISSION_GRANTED
                        && PrefsHolder.preferences.getBoolean(ASKED + key, false)) denied.add(key);

            }

        }

        this.deniedPermissions.addAll(denied);

        Set deniedSet = CollectionsKt.toSet(denied);

        // toRequest keeps the order of permissions; for example, CAMERA and READ_MEDIA_IMAGES with
        // CAMERA denied launch only READ_MEDIA_IMAGES.
        LinkedHashSet toRequest = new LinkedHashSet(MapsKt.mapCapacity(permissions.length));

        ArraysKt.toCollection(permissions, toRequest);

        toRequest.removeAll(deniedSet);

        ActivityResultLauncher launcher = this.permissionLauncher;

        if (launcher != null) {

            // Every launched permission is marked as asked before the launch, one apply per key,
            // so a later request can treat it as permanently denied if it stays missing without a
            // rationale.
            for (Object asked : toRequest) PrefsHolder.preferences.edit().putBoolean(ASKED + asked, true).apply();

            launcher.launch(toRequest.toArray(new String[0]));

        } else {

            // Throws, naming the property "permissionCheck", when onCreate never registered a launcher.
            Intrinsics.throwUninitializedPropertyAccessException("permissionCheck");

        }

    }

    /**
     * With deniedPermissions non-empty it shows the settings dialog, only if activity is set, and
     * calls neither callback. Otherwise resultCallback gets true only if every map value is true
     * (an empty map gives true, while {CAMERA=true, READ_MEDIA_IMAGES=false} gives false), and
     * finalCallback then gets the map. reset runs in both cases, before the user answers any
     * settings dialog.
     */
    public final void handleResults(Map permissions) {

        ArrayList denied = this.deniedPermissions;

        if (!denied.isEmpty()) {

            // Some permissions can only be granted from the app settings now.
            AppCompatActivity activity = this.activity;

            if (activity != null) {

                this.showSettingsDialog(activity, this.describePermissions(denied));

            }

        } else {

            Function1 callback = this.resultCallback;

            boolean allGranted = true;

            Iterator iterator = permissions.entrySet().iterator();

            while (iterator.hasNext()) {

                Map.Entry it = (Map.Entry) iterator.next();

                if (!((Boolean) it.getValue()).booleanValue()) {

                    allGranted = false;

                    break;

                }

            }

            callback.invoke(allGranted);

            ((Function1) this.finalCallback).invoke(permissions);

        }

        this.reset();

    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until it reaches an Activity; returns
     * null when the chain ends at a context that is neither.
     */
    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

}
