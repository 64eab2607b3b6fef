/*
 * Declares an empty final class with no fields or methods.
 */
package elravo.care.di;

public final class GraphQLModule {
}
