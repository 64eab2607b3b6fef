/*
 * Click listener whose onClick does nothing. The private constructor leaves the static instance as
 * the only one.
 */
package elravo.care.features.settings.view.detailed.pump;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
