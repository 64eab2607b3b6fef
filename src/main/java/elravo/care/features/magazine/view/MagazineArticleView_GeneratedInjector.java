/*
 * Injection entry point for MagazineArticleView instances.
 */
package elravo.care.features.magazine.view;

public interface MagazineArticleView_GeneratedInjector {
  void injectMagazineArticleView(MagazineArticleView magazineArticleView);
}
