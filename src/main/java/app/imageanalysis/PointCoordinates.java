/*
 * A mutable holder for a point's x and y coordinates and its depth.
 */
package app.imageanalysis;

public final class PointCoordinates {
  public float pointX;
  public float pointY;
  public float depth;
}
