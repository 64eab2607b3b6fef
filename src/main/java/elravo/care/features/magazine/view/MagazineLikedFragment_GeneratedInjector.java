/*
 * Injection entry point for MagazineLikedFragment instances.
 */
package elravo.care.features.magazine.view;

public interface MagazineLikedFragment_GeneratedInjector {
  void injectMagazineLikedFragment(MagazineLikedFragment magazineLikedFragment);
}
