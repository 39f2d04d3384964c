/* Stand-in for io.flutter.FlutterInjector (Flutter embedding, not served): the process-wide Flutter loader, JNI factory and executor. */
package io.flutter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.loader.FlutterLoader;

public final class FlutterInjector {
    private static FlutterInjector instance;

    private final FlutterLoader flutterLoader;
    private final FlutterJNI.Factory flutterJNIFactory;
    private final ExecutorService executorService;

    private FlutterInjector(FlutterLoader flutterLoader, FlutterJNI.Factory flutterJNIFactory, ExecutorService executorService) {
        this.flutterLoader = flutterLoader;
        this.flutterJNIFactory = flutterJNIFactory;
        this.executorService = executorService;
    }

    public static synchronized FlutterInjector instance() {
        if (instance == null) {
            instance = new Builder().build();
        }
        return instance;
    }

    /**
     * No check here; Flutter throws IllegalStateException once instance() has been read.
     */
    public static synchronized void setInstance(FlutterInjector injector) {
        instance = injector;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public FlutterLoader flutterLoader() {
        return flutterLoader;
    }

    public FlutterJNI.Factory getFlutterJNIFactory() {
        return flutterJNIFactory;
    }

    public ExecutorService executorService() {
        return executorService;
    }

    public static final class Builder {
        private FlutterLoader flutterLoader;
        private FlutterJNI.Factory flutterJNIFactory;
        private ExecutorService executorService;

        /**
         * This Builder has no setters for the JNI factory or executor, so build always uses the
         * defaults.
         */
        public Builder setFlutterLoader(FlutterLoader flutterLoader) {
            this.flutterLoader = flutterLoader;
            return this;
        }

        public FlutterInjector build() {
            FlutterJNI.Factory factory = flutterJNIFactory != null ? flutterJNIFactory : new FlutterJNI.Factory();
            ExecutorService executor = executorService != null ? executorService : Executors.newCachedThreadPool();
            FlutterLoader loader = flutterLoader != null ? flutterLoader : new FlutterLoader(factory.provideFlutterJNI(), executor);
            return new FlutterInjector(loader, factory, executor);
        }
    }
}
