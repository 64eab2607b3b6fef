/*
 * Injection entry point for MagazineAllArticleSeeAllExercise instances.
 */
package elravo.care.features.magazine.view;

public interface MagazineAllArticleSeeAllExercise_GeneratedInjector {
  void injectMagazineAllArticleSeeAllExercise(MagazineAllArticleSeeAllExercise magazineAllArticleSeeAllExercise);
}
