package elravo.care.features.settings;

public interface ProfileFragmentWithNavGraph_GeneratedInjector {
    void inject(ProfileFragmentWithNavGraph profileFragmentWithNavGraph);
}
