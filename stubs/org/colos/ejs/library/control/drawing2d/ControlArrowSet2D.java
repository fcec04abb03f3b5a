/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.control.drawing2d;

/** A set of arrows from (x[i], y[i]) with components sizeX[i]*scalex and sizeY[i]*scaley */
public class ControlArrowSet2D extends ControlShapeSet2D {
  public ControlArrowSet2D() {
    super(true);
  }
}
