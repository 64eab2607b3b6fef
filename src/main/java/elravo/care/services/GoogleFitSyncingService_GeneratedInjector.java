/*
 * Declares one method that takes a GoogleFitSyncingService to inject.
 */
package elravo.care.services;

public interface GoogleFitSyncingService_GeneratedInjector {
  void inject(GoogleFitSyncingService googleFitSyncingService);
}
