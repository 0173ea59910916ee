/*
 * A no-argument Kotlin function whose kind picks one of two behaviours. Each behaviour needs its
 * own constructor: kind 5 needs dialogRef and the other kind needs uri. Kind 5 builds a
 * bottom-sheet dialog with the saving layout that cannot be cancelled, shows it, and stores it in
 * the shared ObjectRef so that later steps can reach it. Any other kind writes the uri into the
 * picked contact's custom-ringtone column and then runs PlaybackRunnable with kind 2.
 */
package callbacks;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalnelin.hindibollywoodringtone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import unnamed.HomeFragment;
import unnamed.PlaybackRunnable;

/**
 * Kind 5 runs before a save: it shows the saving dialog and keeps it in dialogRef. Kind 6 runs
 * after a save for a picked contact: the saved uri becomes that contact's ringtone.
 */
public final class FragmentCallback extends Lambda implements Function0 {
    public final int kind;
    public final HomeFragment fragment;
    public final Ref.ObjectRef dialogRef;
    public final Uri uri;

    public FragmentCallback(Ref.ObjectRef dialogRef, int kind, HomeFragment fragment) {
        // Arity 0 for Lambda, matching Function0.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.dialogRef = dialogRef;
        this.uri = null;
    }

    public FragmentCallback(HomeFragment fragment, int kind, Uri uri) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.dialogRef = null;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        if (kind == 5) {
            BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
            dialog.setContentView(R.layout.dialog_saving);
            dialog.setCancelable(false);
            dialog.show();
            // Stored after show(), so any reader of dialogRef gets a dialog that is already
            // showing.
            dialogRef.element = dialog;
            return Unit.INSTANCE;
        }
        ContentValues values = new ContentValues();
        // String.valueOf turns a null uri into the text "null" instead of throwing.
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, String.valueOf(uri));
        // The contact row is addressed by appending the picked id to the contacts content URI; for
        // example, id "42" gives CONTENT_URI followed by "/42".
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, HomeFragment.Companion.getPickedMediaId());
        fragment.requireActivity().getContentResolver().update(contact, values, null, null);
        new PlaybackRunnable(fragment, 2).run();
        return Unit.INSTANCE;
    }
}
