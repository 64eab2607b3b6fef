package elravo.care.broadcastReceiver;

/**
 * Entry point used by {@link Hilt_NetworkChangeReceiver} for injection.
 */
public interface NetworkChangeReceiver_GeneratedInjector {
  /**
   * Called from Hilt_NetworkChangeReceiver.onReceive, under injectedLock, until one call succeeds.
   */
  void inject();
}
