/*
 * Injection entry point for MagazineAllArticlesFragment instances.
 */
package elravo.care.features.magazine.view;

public interface MagazineAllArticlesFragment_GeneratedInjector {
  void injectMagazineAllArticlesFragment(MagazineAllArticlesFragment magazineAllArticlesFragment);
}
