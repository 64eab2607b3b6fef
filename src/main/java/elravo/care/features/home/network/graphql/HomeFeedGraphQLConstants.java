package elravo.care.features.home.network.graphql;

public final class HomeFeedGraphQLConstants {

}
