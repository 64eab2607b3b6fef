/*
 * Contract the activity component is cast to when injecting an FAQActivity.
 */
package elravo.care.features.home.view.faq;

public interface FAQActivity_GeneratedInjector {
    void injectFAQActivity(FAQActivity activity);
}
