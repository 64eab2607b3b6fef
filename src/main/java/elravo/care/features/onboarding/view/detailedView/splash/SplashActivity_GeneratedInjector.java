/*
 * The activity's component is cast to this to inject SplashActivity's dependencies.
 */
package elravo.care.features.onboarding.view.detailedView.splash;

public interface SplashActivity_GeneratedInjector {
    void inject(SplashActivity splashActivity);
}
