/*
 * Stand-in for io.flutter.embedding.engine.dart.DartExecutor (Flutter embedding, not served): the
 * engine's messenger to Dart. No Dart code runs here, so no Dart handler exists: a message sent
 * gets the null reply Flutter gives when nothing on the Dart side handles a channel; the handlers
 * set for messages from Dart are kept and never called.
 */
package io.flutter.embedding.engine.dart;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();

    /** Where a Dart program starts: a bundle path and a function name. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        if (callback != null) {
            handler.post(() -> callback.reply(null));
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler messageHandler) {
        if (messageHandler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, messageHandler);
        }
    }
}
