/*
 * Injection entry point for MagazineTrendingFragment; it is called from
 * Hilt_MagazineTrendingFragment on attach.
 */
package elravo.care.features.magazine.view;

public interface MagazineTrendingFragment_GeneratedInjector {
  void injectMagazineTrendingFragment(MagazineTrendingFragment magazineTrendingFragment);
}
