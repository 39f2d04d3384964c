/* Stand-in for io.flutter.embedding.engine.FlutterEngineGroup (Flutter embedding, not served): makes engines for given entry points (no Dart code runs here). */
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngineGroup {
    private final Context context;

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext();
    }

    public FlutterEngine createAndRunEngine(Options options) {
        return new FlutterEngine(options.context != null ? options.context : context);
    }

    public static class Options {
        final Context context;
        public DartExecutor.DartEntrypoint dartEntrypoint;
        public List<String> dartEntrypointArgs;

        public Options(Context context) {
            this.context = context;
        }
    }
}
