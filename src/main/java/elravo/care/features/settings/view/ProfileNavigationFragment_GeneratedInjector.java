package elravo.care.features.settings.view;

/**
 * Injection point for ProfileNavigationFragment, used by
 * Hilt_ProfileNavigationFragment when the fragment is attached.
 * 
 * @see ProfileNavigationFragment
 */
public interface ProfileNavigationFragment_GeneratedInjector {
	/**
	 * Injects dependencies into the provided ProfileNavigationFragment instance.
	 * 
	 * @param fragment The ProfileNavigationFragment instance that needs to be
	 *                 injected with dependencies
	 */
	void inject(ProfileNavigationFragment fragment);
}
