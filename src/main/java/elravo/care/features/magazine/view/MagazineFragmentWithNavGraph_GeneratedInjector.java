/*
 * Injection entry point for MagazineFragmentWithNavGraph instances.
 */
package elravo.care.features.magazine.view;

public interface MagazineFragmentWithNavGraph_GeneratedInjector {
  void injectMagazineFragmentWithNavGraph(MagazineFragmentWithNavGraph magazineFragmentWithNavGraph);
}
