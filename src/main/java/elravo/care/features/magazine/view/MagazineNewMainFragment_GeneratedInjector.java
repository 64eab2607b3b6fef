/*
 * Injection entry point for MagazineNewMainFragment instances.
 */
package elravo.care.features.magazine.view;

public interface MagazineNewMainFragment_GeneratedInjector {
  void injectMagazineNewMainFragment(MagazineNewMainFragment magazineNewMainFragment);
}
