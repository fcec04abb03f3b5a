/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.control.swing;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/** A text field that shows its variable */
public class ControlTextField extends ControlElement {
  private final JTextField field = new JTextField();

  @Override
  public Object getObject() { return field; }

  @Override
  protected void apply(String property, Object value) {
    if ("variable".equals(property)) {
      field.setText((String) value);
      field.setCaretPosition(0); // a long text shows from its start
    }
    else if ("editable".equals(property)) field.setEditable(toBoolean(value));
    else super.apply(property, value);
  }
}
