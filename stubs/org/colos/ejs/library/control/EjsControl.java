/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * Holds the view's variables and elements. Each setValue(name, value) stores the value and pushes
 * it into every element property bound to that name; a value that the user changes in an element
 * comes back through read(name), followed by the element's actions.
 */
public class EjsControl {
  static int defaultScreen;
  final Simulation simulation;
  final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final String hostedWindow;
  boolean updateSimulation = true;

  /** With a window name and a frame, that window's content is hosted by the caller and its own frame never shows */
  public EjsControl(Simulation simulation, String windowName, Frame frame) {
    this.simulation = simulation;
    hostedWindow = frame == null ? null : windowName;
  }

  /** Windows show on screen n where it exists */
  public static void setDefaultScreen(int n) { defaultScreen = n; }

  /** Actions named "target.method()" run on the object given here */
  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Nothing is left to prepare in this stand-in */
  public void initialize() { }

  /** While false, a value that the user changes is only kept in the view: blockVariable, no read and no action */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** Resources are found through ResourceLoader's search paths */
  public void setUserCodebase(URL codebase) { }

  /** Every variable's changes reach the model through read(name) already */
  public void addListener(String name) { }

  /** Pushes the model's values into the view and draws it again */
  public void update() {
    ((View) this).propagateValues();
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Component) ((Component) element.getObject()).repaint();
    }
  }

  /** Nothing more than the view's own reset of its elements */
  public void reset() { }

  public void setValue(String name, Object value) {
    values.put(name, value);
    for (ControlElement element : elements.values()) {
      for (Map.Entry<String, String> binding : element.bound.entrySet()) {
        if (binding.getValue().equals(name)) element.push(binding.getKey(), value);
      }
    }
  }

  public Value getValue(String name) { return new Value(values.get(name)); }

  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

  public String getString(String name) { return (String) values.get(name); }

  public boolean getBoolean(String name) { return (Boolean) values.get(name); }

  /** A value that the user changed in an element */
  void userChange(String name, Object value) {
    setValue(name, value);
    if (updateSimulation) ((View) this).read(name);
    else ((View) this).blockVariable(name);
  }

  /** Runs "target.method()", or "method()" on the simulation */
  void invoke(String action) {
    int dot = action.lastIndexOf('.');
    Object target = targets.get(dot < 0 ? "_simulation" : action.substring(0, dot));
    try {
      target.getClass().getMethod(action.substring(dot + 1, action.length() - 2)).invoke(target);
    }
    catch (ReflectiveOperationException exc) {
      throw new IllegalStateException(action, exc);
    }
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (name.equals(hostedWindow)) {
      Container pane = ((RootPaneContainer) element.getObject()).getContentPane();
      pane.getParent().remove(pane);
    }
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return elements.get(name); }

  /** A window's content pane, or the element's own component */
  public Component getComponent(String name) {
    Object object = elements.get(name).getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Component) object;
  }

  /** Gives the main window a right-click menu whose Description entry opens the description pages */
  public void addElementsMenuEntries() {
    JPopupMenu menu = new JPopupMenu();
    JMenuItem description = new JMenuItem("Description");
    description.addActionListener(e -> simulation.showDescription());
    menu.add(description);
    JComponent pane = (JComponent) getComponent(simulation.getMainWindow());
    pane.setComponentPopupMenu(menu);
    inheritMenu(pane);
  }

  private static void inheritMenu(Container container) {
    for (Component child : container.getComponents()) {
      if (child instanceof JComponent) ((JComponent) child).setInheritsPopupMenu(true);
      if (child instanceof Container) inheritMenu((Container) child);
    }
  }

  /** What getValue gives: the variable's value */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }
}
