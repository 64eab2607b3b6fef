/*
 * Three constants, LOADING, SUCCESS and ERROR, with no attached data.
 */
package elravo.care.features.chat.data;

public enum LoadPrevMessagesApiResource {

    LOADING,
    SUCCESS,
    ERROR
}
