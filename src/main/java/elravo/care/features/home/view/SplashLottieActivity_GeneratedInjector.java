/*
 * Contract the activity component is cast to; its inject method takes no argument.
 */
package elravo.care.features.home.view;

public interface SplashLottieActivity_GeneratedInjector {
    void injectSplashLottieActivity();
}
