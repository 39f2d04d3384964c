/* Stand-in for io.flutter.embedding.engine.loader.FlutterLoader (Flutter embedding, not served): finds the app's Flutter bundle. */
package io.flutter.embedding.engine.loader;

import java.util.concurrent.ExecutorService;

import io.flutter.embedding.engine.FlutterJNI;

public class FlutterLoader {
    private final FlutterJNI flutterJNI;
    private final ExecutorService executorService;

    public FlutterLoader() {
        this(new FlutterJNI(), null);
    }

    public FlutterLoader(FlutterJNI flutterJNI, ExecutorService executorService) {
        this.flutterJNI = flutterJNI;
        this.executorService = executorService;
    }

    /** The bundle's path inside the APK's assets. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
