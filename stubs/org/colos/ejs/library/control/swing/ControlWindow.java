/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;

/**
 * A window of the view. While windows are kept hidden, one asked to be visible waits until they
 * are not. A window whose content is hosted elsewhere never shows. Closing it runs its onClosing
 * action and its second action; closing the window whose exit is true ends the simulation.
 */
public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<ControlWindow> waiting = new ArrayList<ControlWindow>();
  protected final Window window;
  private boolean exit;

  protected ControlWindow(Window window) {
    this.window = window;
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        act("onClosing");
        if (exit) endSimulation();
      }
    });
  }

  public static void setKeepHidden(boolean keep) {
    keepHidden = keep;
    if (keep) return;
    for (ControlWindow waiter : new ArrayList<ControlWindow>(waiting)) waiter.show(true);
    waiting.clear();
  }

  @Override
  public Object getObject() { return window; }

  private void show(boolean visible) {
    waiting.remove(this);
    if (visible && keepHidden) waiting.add(this);
    else window.setVisible(visible && ((RootPaneContainer) window).getContentPane().getParent() == ((RootPaneContainer) window).getLayeredPane());
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "visible": show(toBoolean(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "size": window.setSize(toDimension(value)); break;
      default: super.apply(property, value);
    }
  }
}
