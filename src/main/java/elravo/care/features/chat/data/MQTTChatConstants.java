/*
 * Builds three chat storage directory paths once, when the class loads, by appending fixed
 * subfolders to Constants.getElravoFilePath(). The media path and the camera-temp path are exposed
 * through static getters. Each path ends with a slash, so a file name can be appended to it
 * directly.
 */
package elravo.care.features.chat.data;

import org.jetbrains.annotations.NotNull;

import elravo.care.utils.Constants;

public final class MQTTChatConstants {

    public static final class Companion {
    }

    @NotNull
    public static final Companion companion = new Companion();

    @NotNull
    private static final String mqttChatMediaFileUrl =
        Constants.getElravoFilePath() + "/Elravo/Chat/";

    @NotNull
    private static final String mqttChatMediaAudioFileUrl =
        Constants.getElravoFilePath() + "/Elravo/Chat/Audio/";

    @NotNull
    private static final String mqttChatCameraTempFileUrl =
        Constants.getElravoFilePath() + "/Elravo/Chat/CameraTemp/";

    public static final String getCameraTempFileUrl() {
        return mqttChatCameraTempFileUrl;
    }

    public static final String getMediaFileUrl() {
        return mqttChatMediaFileUrl;
    }
}
