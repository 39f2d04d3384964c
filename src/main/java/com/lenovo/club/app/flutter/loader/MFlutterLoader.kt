package com.lenovo.club.app.flutter.loader

import io.flutter.embedding.engine.FlutterJNI
import io.flutter.embedding.engine.loader.FlutterLoader
import java.util.concurrent.ExecutorService

/**
 * The Flutter loader that FlutterUtil installs when the Flutter libraries are loaded from the
 * app's files (lib-flutter) instead of the APK; otherwise it loads as the stock loader does.
 */
class MFlutterLoader(flutterJNI: FlutterJNI, executorService: ExecutorService?) :
    FlutterLoader(flutterJNI, executorService)
