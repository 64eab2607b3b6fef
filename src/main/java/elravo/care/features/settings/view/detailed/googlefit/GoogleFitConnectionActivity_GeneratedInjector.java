package elravo.care.features.settings.view.detailed.googlefit;

// 生成的注入入口接口：让 Hilt 完成该组件的依赖注入。
public interface GoogleFitConnectionActivity_GeneratedInjector {
  // 注入入口方法：Hilt 会调用此方法完成字段/依赖注入。
  void injectGoogleFitConnectionActivity(GoogleFitConnectionActivity googleFitConnectionActivity);
}
