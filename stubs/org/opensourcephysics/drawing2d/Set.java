/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.function.ObjIntConsumer;

/** A set of ellipses or of arrows, drawn by the plotting panel that holds it */
public class Set {
  public final boolean arrows;
  public int numberOfElements;
  /** Each a double[] with one value per element, or one Number for all of them */
  public Object x = 0.0, y = 0.0, sizeX = 1.0, sizeY = 1.0;
  public double scalex = 1, scaley = 1;
  /** An Object[] with one Color per element, or one Color for all of them */
  public Object fillColor;
  public Color lineColor = Color.BLACK;
  public float lineWidth = 1;
  public boolean enabledPosition;
  /** Told the new place and the index of the element that the user drags */
  public ObjIntConsumer<Point2D> onDrag;

  public Set(boolean arrows) { this.arrows = arrows; }

  static double value(Object values, int i) {
    return values instanceof double[] ? ((double[]) values)[i] : ((Number) values).doubleValue();
  }

  /** The index of the topmost ellipse that holds the point, or -1 */
  int find(double x0, double y0) {
    for (int i = numberOfElements - 1; i >= 0; i--) {
      double dx = 2 * (x0 - value(x, i)) / value(sizeX, i), dy = 2 * (y0 - value(y, i)) / value(sizeY, i);
      if (dx * dx + dy * dy <= 1) return i;
    }
    return -1;
  }

  /** Draws the ellipses centred at (x[i], y[i]), or the arrows from there with components size*scale */
  void draw(PlottingPanel2D panel, Graphics2D g) {
    g.setStroke(new BasicStroke(lineWidth));
    for (int i = 0; i < numberOfElements; i++) {
      double px = panel.toPixelX(value(x, i)), py = panel.toPixelY(value(y, i));
      Color fill = (Color) (fillColor instanceof Object[] ? ((Object[]) fillColor)[i] : fillColor);
      if (arrows) {
        double ex = panel.toPixelX(value(x, i) + value(sizeX, i) * scalex);
        double ey = panel.toPixelY(value(y, i) + value(sizeY, i) * scaley);
        if (ex == px && ey == py) continue; // no force, no arrow
        double angle = Math.atan2(ey - py, ex - px);
        Path2D head = new Path2D.Double();
        head.moveTo(ex, ey);
        head.lineTo(ex - 10 * Math.cos(angle - 0.35), ey - 10 * Math.sin(angle - 0.35));
        head.lineTo(ex - 10 * Math.cos(angle + 0.35), ey - 10 * Math.sin(angle + 0.35));
        head.closePath();
        g.setColor(lineColor);
        g.draw(new Line2D.Double(px, py, ex, ey));
        g.setColor(fill == null ? lineColor : fill);
        g.fill(head);
      }
      else {
        double width = value(sizeX, i) * (panel.toPixelX(1) - panel.toPixelX(0));
        double height = value(sizeY, i) * (panel.toPixelY(0) - panel.toPixelY(1));
        Ellipse2D ellipse = new Ellipse2D.Double(px - width / 2, py - height / 2, width, height);
        if (fill != null) {
          g.setColor(fill);
          g.fill(ellipse);
        }
        g.setColor(lineColor);
        g.draw(ellipse);
      }
    }
  }
}
