/*
 * Click listener whose onClick does nothing, so clicks have no effect.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
	}
}
