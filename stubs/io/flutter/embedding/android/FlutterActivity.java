/*
 * Stand-in for the Flutter embedding's FlutterActivity. The Flutter engine (a renderer) is not
 * part of this project and no registry here serves it, so this plain Activity only lets
 * MainActivity start; it hosts no Dart UI.
 */
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
