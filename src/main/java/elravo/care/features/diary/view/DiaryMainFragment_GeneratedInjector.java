package elravo.care.features.diary.view;

/**
 * Implemented by the object that generatedComponent() in Hilt_DiaryMainFragment returns, which is
 * cast to this interface.
 */
public interface DiaryMainFragment_GeneratedInjector {
  void injectDiaryMainFragment(DiaryMainFragment diaryMainFragment);
}
