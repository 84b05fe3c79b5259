/*
 * Android activity hosting Flutter content; its empty final class overrides nothing, relying
 * entirely on FlutterActivity.
 */
package br.bririvo.mobcampolargo;

import io.flutter.embedding.android.FlutterActivity;

public final class MainActivity extends FlutterActivity {

}
