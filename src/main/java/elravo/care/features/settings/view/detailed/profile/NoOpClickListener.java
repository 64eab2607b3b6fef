/*
 * Holds two shared instances, PRIMARY and SECONDARY, both of which ignore every click.
 */
package elravo.care.features.settings.view.detailed.profile;

import android.view.View;

/** Click listener that does nothing. */
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener PRIMARY = new NoOpClickListener(0);
    public static final NoOpClickListener SECONDARY = new NoOpClickListener(1);

    public NoOpClickListener(int kind) {}

    @Override
    public final void onClick(View v) {}
}
