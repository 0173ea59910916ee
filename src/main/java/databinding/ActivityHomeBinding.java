package databinding;

import android.view.View;

/**
 * Views of activity_home. HomeActivity.onCreate looks each one up and assigns every field.
 */
public final class ActivityHomeBinding {
    public View rootView;
    public View searchEditText;
    public View fragmentContainer;
    public View backIcon;
    public View menuIcon;
    public View searchIcon;
    public View searchLayout;
    public View navigationView;
    public View titleText;

    public ActivityHomeBinding(int unused) {
    }
}
