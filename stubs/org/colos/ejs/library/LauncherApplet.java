/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

/** An applet that runs a model inside the page that holds it */
@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public void _reset() { _model._reset(); }

  public void _initialize() { _model._initialize(); }

  /** The frame that the applet sits in, or null where there is none */
  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  /** Moves the content of the model's window into the applet; that window then never shows */
  public void captureWindow(Model model, String name) {
    setContentPane((Container) model._getView().getComponent(name));
  }
}
