/*
 * Hook the generated component is cast to for injecting ChatFavouritesFragment.
 */
package elravo.care.features.chat.view.favourites;

public interface ChatFavouritesFragment_GeneratedInjector {
  void inject(ChatFavouritesFragment fragment);
}
