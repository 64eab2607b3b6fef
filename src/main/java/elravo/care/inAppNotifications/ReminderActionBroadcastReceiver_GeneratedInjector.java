package elravo.care.inAppNotifications;

/**
 * Declares inject, the no-argument call the reminder receiver base makes on its component.
 */
public interface ReminderActionBroadcastReceiver_GeneratedInjector {
  void inject();
}
