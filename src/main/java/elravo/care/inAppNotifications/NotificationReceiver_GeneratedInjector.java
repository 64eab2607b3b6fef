package elravo.care.inAppNotifications;

/**
 * Declares inject2, the no-argument call the receiver base makes on its component.
 */
public interface NotificationReceiver_GeneratedInjector {
  void inject2();
}
