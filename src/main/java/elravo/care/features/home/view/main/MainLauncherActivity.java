/*
 * Trampoline activity that restarts MainActivity in a fresh task and carries over any extras it
 * was launched with.
 */
package elravo.care.features.home.view.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.Nullable;

public final class MainLauncherActivity extends AppCompatActivity {
    @Override
    protected final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent newIntent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TOP places MainActivity in a task and removes activities
        // stacked above an existing instance.
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final Bundle extras = getIntent().getExtras();
        // The extras are copied only when present. getExtras returns null when the launching
        // intent has none.
        if (extras != null) {
            newIntent.putExtras(extras);
        }
        // Finishing the whole affinity first closes this launcher and the activities beneath it in
        // the task before MainActivity starts.
        finishAffinity();
        startActivity(newIntent);
    }
}
