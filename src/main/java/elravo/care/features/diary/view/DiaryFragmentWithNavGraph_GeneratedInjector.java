package elravo.care.features.diary.view;

/**
 * Implemented by the object that generatedComponent() in Hilt_DiaryFragmentWithNavGraph returns,
 * which is cast to this interface.
 */
public interface DiaryFragmentWithNavGraph_GeneratedInjector {
  void injectDiaryFragmentWithNavGraph(DiaryFragmentWithNavGraph diaryFragmentWithNavGraph);
}
