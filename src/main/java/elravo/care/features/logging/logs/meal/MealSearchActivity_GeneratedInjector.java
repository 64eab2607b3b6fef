/*
 * Injector contract that fills a MealSearchActivity's dependencies.
 */
package elravo.care.features.logging.logs.meal;

public interface MealSearchActivity_GeneratedInjector {
   void inject(MealSearchActivity activity);
}
