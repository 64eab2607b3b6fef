/*
 * Contract the activity component is cast to when injecting a ChapterActivity.
 */
package elravo.care.features.home.view.homefeed;

public interface ChapterActivity_GeneratedInjector {
    void injectChapterActivity(ChapterActivity chapterActivity);
}
