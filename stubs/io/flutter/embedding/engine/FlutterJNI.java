/* Stand-in for io.flutter.embedding.engine.FlutterJNI (Flutter embedding, not served): the bridge to the native engine, which this build does not have. */
package io.flutter.embedding.engine;

public class FlutterJNI {
    public static class Factory {
        public FlutterJNI provideFlutterJNI() {
            return new FlutterJNI();
        }
    }
}
