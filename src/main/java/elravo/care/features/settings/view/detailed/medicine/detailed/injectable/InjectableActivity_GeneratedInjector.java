package elravo.care.features.settings.view.detailed.medicine.detailed.injectable;

/**
 * The activity component is cast to this interface to fill InjectableActivity's injected fields.
 */
public interface InjectableActivity_GeneratedInjector {
  void inject(InjectableActivity injectableActivity);
}
