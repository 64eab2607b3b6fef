package elravo.care.features.onboarding.data;

/**
 * RouteData enum to save the journey till now.
 *
 * */

public enum RouteData {
    // Represent the journey details till now.
    NIL,
    /**
     * Steps follow NIL in declared order; ordinal() reflects this order.
     */
    PHONE_VERIFIED,
    HEALTH_DETAILS_ENTERED,
    ACTIVATION_CODE_VERIFIED,
    SECONDARY_CONDITION_ENTERED,
    HEALTH_GOALS_ENTERED,
    ONBOARDED,
    OAUTH_VERIFIED
}
