package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

/**
 * Builds a path from line and turn operations and keeps track of the current heading.
 */
public final class PathBuilder {

  public float startY;
  public float endX;
  public float endY;
  public float heading;
  public float endHeading;
  // Used to build the path.
  public final ArrayList pathOperations = new ArrayList<>();
  // Used to build the arc path.
  public final ArrayList arcOperations = new ArrayList<>();

  public PathBuilder() {
    reset(0.0F, 270.0F, 0.0F);
  }

  /**
   * Turns the heading to the given alpha. Turns of more than 180 degrees are skipped.
   *
   * @param alpha The given alpha
   */
  public final void arcTo(float alpha) {
    float originalHeading = this.heading;
    if (originalHeading != alpha) {
      float offsetAlpha = (alpha - originalHeading + 360.0F) % 360.0F;
      if (!(offsetAlpha > 180.0F)) {
        // Initialize the rectangle with the current end point as start and end
        ArcOperation startArc = new ArcOperation(this.endX, this.endY, this.endX, this.endY);
        startArc.startAngle = this.heading;
        startArc.sweepAngle = offsetAlpha;
        ArcShadowOperation currentArcOperation = new ArcShadowOperation(startArc);
        arcOperations.add(currentArcOperation);
        this.heading = alpha;
      }
    }
  }

  public final void applyTo(Matrix matrix, Path pathOut) {
    ArrayList pathOperations = this.pathOperations;
    int pathOperationsSize = pathOperations.size();
    for (int i = 0; i < pathOperationsSize; i++) {
      ((PathOperation) pathOperations.get(i)).applyToPath(matrix, pathOut);
    }
  }

  /**
   * Adds a line to the given point, turning the heading towards it first.
   *
   * @param toX The x coordinate of the end point
   * @param toY The y coordinate of the end point
   */
  public final void lineTo(float toX, float toY) {

    LineOperation currentPathOperation = new LineOperation();
    currentPathOperation.x = toX;
    currentPathOperation.y = toY;
    this.pathOperations.add(currentPathOperation);

    LineShadowOperation line = new LineShadowOperation(currentPathOperation, this.endX, this.endY);
    float startHeading = line.getAngle() + 270.0F;
    float endHeading = line.getAngle() + 270.0F;
    arcTo(startHeading);
    arcOperations.add(line);
    this.heading = endHeading;

    this.endX = toX;
    this.endY = toY;
  }

  /**
   * Intializes the path values with given parameters. Should be called before other methods are
   * used.
   *
   * @param startY the starting y coordinate
   * @param heading the heading the path should have initially
   * @param headingOffset the offset that should be applied to the heading
   */
  public final void reset(float startY, float heading, float headingOffset) {
    this.startY = startY;
    this.endX = 0.0F;
    this.endY = startY;
    this.heading = heading;
    this.endHeading = (heading + headingOffset) % 360.0F;
    this.pathOperations.clear();
    arcOperations.clear();
  }
}
