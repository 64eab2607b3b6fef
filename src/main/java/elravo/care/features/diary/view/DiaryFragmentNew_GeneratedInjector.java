package elravo.care.features.diary.view;

/**
 * Implemented by the object that generatedComponent() in Hilt_DiaryFragmentNew returns, which is
 * cast to this interface.
 */
public interface DiaryFragmentNew_GeneratedInjector {
  void injectDiaryFragmentNew(DiaryFragmentNew diaryFragment);
}
