/* Stand-in for io.flutter.plugin.common.BasicMessageChannel (Flutter embedding, not served): a named channel of messages encoded by a codec over a BinaryMessenger. */
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public final class BasicMessageChannel<T> {
    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message) {
        send(message, null);
    }

    public void send(T message, final Reply<T> callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> callback.reply(codec.decodeMessage(reply)));
    }

    public void setMessageHandler(final MessageHandler<T> handler) {
        // A handler's exception propagates here; Flutter catches it, logs it and replies null.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), r -> reply.reply(codec.encodeMessage(r))));
    }
}
