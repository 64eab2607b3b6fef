/*
 * Callback with no arguments, fired when symptom progress changes.
 */
package elravo.care.features.logging.logs.symptom;

public interface SymptomProgressChangeListener {
  void onProgressChanged();
}
