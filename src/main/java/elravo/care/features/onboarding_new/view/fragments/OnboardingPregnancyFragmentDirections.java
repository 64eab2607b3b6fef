/*
 * Exposes one navigation action, R.id.action_to_next_screen, through a static Companion instance.
 */
package elravo.care.features.onboarding_new.view.fragments;

import elravo.care.R;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import org.jetbrains.annotations.NotNull;

public final class OnboardingPregnancyFragmentDirections {
  @NotNull
  public static final OnboardingPregnancyFragmentDirections.Companion companion = new OnboardingPregnancyFragmentDirections.Companion();

  public static final class Companion {
    @NotNull
    public final NavDirections toDirections() {
      // ActionOnlyNavDirections carries the action id alone and no arguments.
      return new ActionOnlyNavDirections(R.id.action_to_next_screen);
    }

    /**
     * The private constructor leaves the static companion field as the only instance.
     */
    private Companion() {
    }
  }
}
