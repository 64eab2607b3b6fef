/*
 * Observer that copies the AM/PM format flag from client records into ElravoApp's app-wide setting
 * each time the observed value changes.
 */
package elravo.care.features.home.view.main;

import androidx.lifecycle.Observer;

import elravo.care.ElravoApp;
import elravo.care.features.onboarding.realm.entity.ClientEntity;

public final class AmpmFormatObserver implements Observer {
    public static final AmpmFormatObserver INSTANCE = new AmpmFormatObserver();

    private AmpmFormatObserver() {
    }

    @Override
    public final void onChanged(final Object t) {
        final ClientEntity it = (ClientEntity) t;
        MainActivity.Companion companion = MainActivity.Companion;
        boolean flag = true;
        // With no client record the AM/PM format falls back to on.
        if (it == null) {
            ElravoApp.Companion companion2 = ElravoApp.companion;
            ElravoApp.setAmpmFormat(true);
        } else {
            Boolean ampm_format = it.getAmpm_format();
            ElravoApp.Companion companion3 = ElravoApp.companion;
            // A client whose flag is unset also keeps the default. For example, null gives true,
            // false gives false and true gives true.
            if (ampm_format != null) {
                flag = ampm_format;
            }
            ElravoApp.setAmpmFormat(flag);
        }
    }
}
