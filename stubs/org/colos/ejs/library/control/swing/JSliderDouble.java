/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

/** A slider over doubles, from a minimum to a maximum in a thousand steps */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value;

  public JSliderDouble() { super(0, STEPS, 0); }

  /** The value set last, or the one where the user left the knob */
  public double getDoubleValue() { return value; }

  public void setDoubleValue(double newValue) {
    value = newValue;
    super.setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
  }

  public void setDoubleMinimum(double newMinimum) {
    minimum = newMinimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double newMaximum) {
    maximum = newMaximum;
    setDoubleValue(value);
  }

  /** The user moves the knob */
  @Override
  public void setValue(int n) {
    value = minimum + (maximum - minimum) * n / STEPS;
    super.setValue(n);
  }
}
