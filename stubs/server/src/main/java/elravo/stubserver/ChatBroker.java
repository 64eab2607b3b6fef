package elravo.stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;
import java.util.function.BiConsumer;

/** The embedded MQTT broker (Moquette) for the chat: plain TCP and WebSocket (/mqtt) on loopback. */
final class ChatBroker {
    private final Server broker = new Server();
    final int port;
    final int webSocketPort;

    /** Starts the broker; onPublish sees what clients publish (topic, payload). */
    ChatBroker(int port, int webSocketPort, BiConsumer<String, String> onPublish) {
        this.port = port;
        this.webSocketPort = webSocketPort;
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", String.valueOf(webSocketPort));
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.mqtt.message_size", String.valueOf(1 << 20));
        try {
            broker.startServer(new MemoryConfig(p), List.of(new AbstractInterceptHandler() {
                @Override
                public String getID() {
                    return "elravo-chat-relay";
                }

                @Override
                public void onPublish(InterceptPublishMessage msg) {
                    try {
                        onPublish.accept(msg.getTopicName(), msg.getPayload().toString(StandardCharsets.UTF_8));
                    } finally {
                        msg.getPayload().release();
                    }
                }

                @Override
                public void onSessionLoopError(Throwable error) {
                    // a client's broken session ends that session only
                }
            }));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Publishes a message from the server (QoS 0, as the app subscribes). */
    void publish(String topic, String json) {
        MqttPublishMessage m = MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(json, StandardCharsets.UTF_8)).build();
        broker.internalPublish(m, "elravo-server");
    }

    void stop() {
        broker.stopServer();
    }
}
