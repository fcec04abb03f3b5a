/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Set;

/** A set of ellipses, which the user can drag when their position is enabled */
public class ControlShapeSet2D extends ControlElement {
  protected final Set set;

  public ControlShapeSet2D() {
    this(false);
  }

  protected ControlShapeSet2D(boolean arrows) {
    set = new Set(arrows);
    set.onDrag = (point, i) -> {
      double[] x = ((double[]) set.x).clone(), y = ((double[]) set.y).clone();
      x[i] = point.getX();
      y[i] = point.getY();
      changed("x", x);
      changed("y", y);
      act("dragaction");
    };
  }

  @Override
  public Object getObject() { return set; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "numberOfElements": set.numberOfElements = (int) toDouble(value); break;
      case "x": set.x = numbers(value); break;
      case "y": set.y = numbers(value); break;
      case "sizeX": set.sizeX = numbers(value); break;
      case "sizeY": set.sizeY = numbers(value); break;
      case "scalex": set.scalex = toDouble(value); break;
      case "scaley": set.scaley = toDouble(value); break;
      case "enabledPosition": set.enabledPosition = toBoolean(value); break;
      case "lineWidth": set.lineWidth = (float) toDouble(value); break;
      case "lineColor": set.lineColor = toColor(value); break;
      case "fillColor": set.fillColor = value instanceof Object[] ? value : toColor(value); break;
      case "parent": super.apply(property, value); break;
      default: // a property that this stand-in does not draw
    }
  }

  /** One number from a constant, or the variable's array */
  private static Object numbers(Object value) {
    return value instanceof String ? (Object) toDouble(value) : value;
  }
}
