/*
 * Listener contract with one no-argument notification for a finished sync.
 */
package elravo.care.services;

public interface IGoogleFitSyncingCallbacksInService {

  void onSyncComplete();
}
