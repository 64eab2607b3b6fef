package elravo.care.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.inject.Inject;

import app.callbacks.CallbackDispatcher;
import app.callbacks.ClickDispatchListener;
import app.callbacks.DeleteAllTransaction;
import app.callbacks.KeyDispatchListener;
import app.callbacks.RxResultListener;
import dagger.Lazy;
import io.reactivex.Observable;
import io.realm.Realm;

import elravo.care.R;
import elravo.care.api.ApiInterface;
import elravo.care.preferences.ElravoPreferences;
import elravo.care.utils.AppRxSchedulers;
import elravo.care.utils.LocaleHelper;
import elravo.care.utils.ThemeEnum;
import elravo.care.utils.ViewHelpersKt;

/**
 * Base of the app's screens. The three fields are set by the activity component when Hilt_X
 * injects the screen, before onCreate. The screen's content is the layout of getLayoutId().
 */
public abstract class BaseActivity<VM extends ViewModel> extends AppCompatActivity {

    public static final Companion Companion = new Companion();

    @Inject
    public ElravoPreferences pref;

    @Inject
    public Lazy<AppRxSchedulers> rxSchedulers;

    @Inject
    public ApiInterface api;

    /**
     * ApiModule and the view models broadcast "SESSION_TIMEOUT" when the server ends the session;
     * the screen in front marks the session expired and asks the user to log in again.
     */
    private final BroadcastReceiver sessionTimeoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pref.setSessionExpired();
            showSessionExpiredDialog();
        }
    };

    public abstract int getLayoutId();

    public ElravoPreferences getPref() {
        return pref;
    }

    /**
     * The screen's view model of the type argument, from this activity's store, so it is the same
     * instance as the subclass's `by viewModels()`.
     */
    public VM getViewModel() {
        return new ViewModelProvider(this).get(BaseActivity.<VM>viewModelClassOf(getClass()));
    }

    /**
     * The screen shows the stored language (a choice in Settings restarts the screens, not the process) through its
     * own resources' configuration: its context, and so its system services, stay its own.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        applyOverrideConfiguration(LocaleHelper.INSTANCE.storedLanguageConfiguration(getBaseContext()));
    }

    /** The screen shows the stored theme, as the onboarding screens set it (here for this screen alone). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String theme = new ElravoPreferences().getSelectedTheme2();
        if (ThemeEnum.Light.getValue().equals(theme)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (ThemeEnum.Dark.getValue().equals(theme)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(sessionTimeoutReceiver, new IntentFilter("SESSION_TIMEOUT"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(sessionTimeoutReceiver);
        super.onPause();
    }

    /**
     * Tells the user the session has ended. Its button logs out; Back closes the screen.
     */
    public void showSessionExpiredDialog() {
        if (isFinishing()) {
            return;
        }
        Dialog dialog = ViewHelpersKt.createMessageDialog(this, getString(R.string.session_expired),
                getString(R.string.session_expired_message), getString(R.string.proceedToLogin));
        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new ClickDispatchListener(this, 0));
        dialog.setOnKeyListener(new KeyDispatchListener(this, 0));
        dialog.show();
    }

    /**
     * With withPermission the user is asked first (the session dialog, whose button calls
     * logout(false)). Otherwise reminders are cancelled and the local data deleted, the server is
     * told while the token is still stored, and once it answers (or fails) the preferences are
     * cleared, keeping the user's settings, and the app starts again from its launcher.
     */
    public void logout(boolean withPermission) {
        if (withPermission) {
            showSessionExpiredDialog();
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new CallbackDispatcher(this, 0));
            realm.executeTransaction(DeleteAllTransaction.INSTANCE);
        } finally {
            realm.close();
        }
        // An expired session has no valid token left, so the server is not asked.
        Observable<?> serverLogout = pref.getSessionExpired()
                ? Observable.empty() : api.logoutPatient(pref.getUserId());
        serverLogout.subscribeOn(rxSchedulers.get().io())
                .observeOn(rxSchedulers.get().main())
                .doFinally(this::restartLoggedOut)
                .subscribe(RxResultListener.logoutResponseHandler, RxResultListener.silentErrorHandler);
    }

    private void restartLoggedOut() {
        pref.clearPreservingSettings();
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }

    public static String getLogTag() {
        return BaseActivity.class.getSimpleName();
    }

    /**
     * The first view model class among the type arguments of the superclasses of type, e.g.
     * HomeViewModel for a screen declared as Hilt_X&lt;HomeViewModel&gt;.
     */
    @SuppressWarnings("unchecked")
    static <VM extends ViewModel> Class<VM> viewModelClassOf(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<VM>) argument;
                    }
                }
            }
        }
        throw new IllegalStateException(type.getName() + " names no view model type");
    }

    /**
     * Stands for the companion object that Java callers (DeleteAllTransaction) refer to.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
