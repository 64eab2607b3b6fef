/*
 * Contract the fragment component is cast to when injecting a HomeFragmentWithNavGraph.
 */
package elravo.care.features.home.view;

public interface HomeFragmentWithNavGraph_GeneratedInjector {
    void injectHomeFragmentWithNavGraph(HomeFragmentWithNavGraph homeFragmentWithNavGraph);
}
