/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

import org.opensourcephysics.display.OSPRuntime;

/**
 * An element of the view. A property's text that names a variable, or "%name%", binds the
 * property to it; a text in double quotes is a constant without them; a text ending in "()" is an
 * action; anything else is a constant.
 */
public abstract class ControlElement {
  EjsControl control;
  final Map<String, String> bound = new HashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();
  /** True while the view sets a value, which then never comes back as a user change */
  protected boolean pushing;
  private Object position;

  /** The Swing component, or the drawable, that this element shows */
  public abstract Object getObject();

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    actions.remove(property);
    if (value.endsWith("()")) actions.put(property, value);
    else if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) bound.put(property, value.substring(1, value.length() - 1));
    else if (control.values.containsKey(value)) bound.put(property, value);
    else push(property, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
    String variable = bound.get(property);
    if (variable != null && control.values.containsKey(variable)) push(property, control.values.get(variable));
    return this;
  }

  void push(String property, Object value) {
    pushing = true;
    try {
      apply(property, value);
    }
    finally {
      pushing = false;
    }
  }

  /** Sets a property to a constant text or to the value of its variable */
  protected void apply(String property, Object value) {
    Component component = getObject() instanceof Component ? (Component) getObject() : null;
    switch (property) {
      case "parent": control.getElement((String) value).add(this); break;
      case "position": position = Character.toUpperCase(((String) value).charAt(0)) + ((String) value).substring(1); break;
      case "background": component.setBackground(toColor(value)); break;
      case "foreground": component.setForeground(toColor(value)); break;
      case "font": component.setFont(Font.decode(((String) value).replace(',', '-'))); break;
      case "size": ((JComponent) component).setPreferredSize(toDimension(value)); break;
      case "layout": ((Container) component).setLayout(toLayout((String) value)); break;
      case "location": component.setLocation(onScreen(toDimension(value))); break;
      default: // a property that this stand-in does not show
    }
  }

  /** Puts the child's component into this element's */
  protected void add(ControlElement child) {
    ((Container) getObject()).add((Component) child.getObject(), child.position);
  }

  /** Hands a value that the user changed to the variable that the property is bound to */
  protected void changed(String property, Object value) {
    if (bound.containsKey(property)) control.userChange(bound.get(property), value);
  }

  /** Runs the element's own action of that name, if any, and then its second action */
  protected void act(String property) {
    if (!control.updateSimulation) return;
    if (actions.containsKey(property)) control.invoke(actions.get(property));
    if (actions.containsKey("_ejs_SecondAction_")) control.invoke(actions.get("_ejs_SecondAction_"));
  }

  /** Ends the simulation, and the program too unless it runs under a launcher */
  protected void endSimulation() {
    control.simulation.onExit();
    if (!OSPRuntime.isLauncherMode()) System.exit(0);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(((String) value).trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(((String) value).trim());
  }

  /** A Color, a colour's name such as BLACK or green, or "r,g,b" */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String[] rgb = ((String) value).split(",");
    if (rgb.length == 3) return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
    try {
      return (Color) Color.class.getField(((String) value).trim().toUpperCase()).get(null);
    }
    catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Not a colour: " + value, exc);
    }
  }

  /** "w,h" */
  protected static Dimension toDimension(Object value) {
    String[] size = ((String) value).split(",");
    return new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
  }

  /** "border", or "grid:rows,columns,hgap,vgap" */
  private static LayoutManager toLayout(String value) {
    if (!value.startsWith("grid:")) return new BorderLayout();
    String[] grid = value.substring(5).split(",");
    return new GridLayout(Integer.parseInt(grid[0]), Integer.parseInt(grid[1]), Integer.parseInt(grid[2]), Integer.parseInt(grid[3]));
  }

  /** The place on the default screen, where that screen exists */
  private static Point onScreen(Dimension place) {
    Point point = new Point(place.width, place.height);
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (EjsControl.defaultScreen >= 0 && EjsControl.defaultScreen < screens.length) {
      Rectangle bounds = screens[EjsControl.defaultScreen].getDefaultConfiguration().getBounds();
      point.translate(bounds.x, bounds.y);
    }
    return point;
  }
}
