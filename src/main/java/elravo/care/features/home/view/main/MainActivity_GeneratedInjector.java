/*
 * Lets the activity component inject dependencies into a MainActivity.
 */
package elravo.care.features.home.view.main;

public interface MainActivity_GeneratedInjector {
  void injectActivity(MainActivity mainActivity);
}
