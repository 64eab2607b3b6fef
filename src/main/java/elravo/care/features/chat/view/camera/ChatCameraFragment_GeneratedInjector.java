/*
 * Contract through which the Hilt component injects dependencies into a ChatCameraFragment.
 */
package elravo.care.features.chat.view.camera;

public interface ChatCameraFragment_GeneratedInjector {
  void injectChatCameraFragment(ChatCameraFragment chatCameraFragment);
}
