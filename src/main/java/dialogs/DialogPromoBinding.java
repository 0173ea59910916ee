/*
 * Inflates dialog_promo with no parent and keeps its FrameLayout root, the close view, image,
 * title and description texts and the action button, each looked up once by id.
 */
package dialogs;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.zalnelin.hindibollywoodringtone.R;

/**
 * View binding of dialog_promo, written in the generated style.
 */
public final class DialogPromoBinding {
    public final FrameLayout root;
    public final AppCompatImageView closeView;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final MaterialButton actionButton;

    private DialogPromoBinding(FrameLayout root) {
        this.root = root;
        closeView = root.findViewById(R.id.iv_promo_close);
        imageView = root.findViewById(R.id.iv_promo_image);
        titleView = root.findViewById(R.id.tv_promo_title);
        // Bound to the description id, despite the field's name.
        subtitleView = root.findViewById(R.id.tv_promo_description);
        actionButton = root.findViewById(R.id.btn_promo_action);
    }

    public static DialogPromoBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are dropped, so the dialog that
        // receives root decides its size; the cast requires a FrameLayout root.
        return new DialogPromoBinding((FrameLayout) inflater.inflate(R.layout.dialog_promo, null, false));
    }
}
