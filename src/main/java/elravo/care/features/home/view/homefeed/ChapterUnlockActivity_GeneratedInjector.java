/*
 * Contract the activity component is cast to when injecting a ChapterUnlockActivity.
 */
package elravo.care.features.home.view.homefeed;

public interface ChapterUnlockActivity_GeneratedInjector {
    void injectChapterUnlockActivity(ChapterUnlockActivity chapterUnlockActivity);
}
