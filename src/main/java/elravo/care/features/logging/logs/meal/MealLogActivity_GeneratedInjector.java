/*
 * Injector contract that fills a MealLogActivity's dependencies.
 */
package elravo.care.features.logging.logs.meal;

public interface MealLogActivity_GeneratedInjector {
   void inject(MealLogActivity activity);
}
