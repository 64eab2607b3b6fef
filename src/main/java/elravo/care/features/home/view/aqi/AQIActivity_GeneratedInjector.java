/*
 * Contract the activity component is cast to when injecting an AQIActivity.
 */
package elravo.care.features.home.view.aqi;

public interface AQIActivity_GeneratedInjector {
    void injectAQIActivity(AQIActivity activity);
}
