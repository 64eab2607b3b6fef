/*
 * Names the app areas a file transfer can belong to.
 */
package elravo.care.features.file_transfer;

public enum AppModule {
    CHAT,
    PRESCRIPTION,
    PUMP
}
