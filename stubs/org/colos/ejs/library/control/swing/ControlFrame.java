/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.control.swing;

import javax.swing.JFrame;

/** A frame of the view, with a title */
public class ControlFrame extends ControlWindow {
  public ControlFrame() { super(new JFrame()); }

  @Override
  protected void apply(String property, Object value) {
    if ("title".equals(property)) ((JFrame) window).setTitle((String) value);
    else super.apply(property, value);
  }
}
