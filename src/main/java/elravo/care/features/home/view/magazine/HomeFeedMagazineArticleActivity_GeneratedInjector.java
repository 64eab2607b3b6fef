/*
 * Lets the activity component inject dependencies into a HomeFeedMagazineArticleActivity.
 */
package elravo.care.features.home.view.magazine;

public interface HomeFeedMagazineArticleActivity_GeneratedInjector {
  void injectActivity(HomeFeedMagazineArticleActivity homeFeedMagazineArticleActivity);
}
