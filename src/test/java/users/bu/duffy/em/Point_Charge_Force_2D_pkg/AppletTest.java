/*
 * Checks the model in two embedded forms. In the first, the applet is hosted through a hand-built
 * stub and frame. In the second, the pane from getModelPane is placed in a frame the test owns. In
 * both, mainWindowShows scans every frame by title to prove that the model's own main window never
 * appears. find walks the component tree to reach buttons by their text. The windows of each test
 * are disposed afterwards through DesktopTest's closeWindows.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.bu.duffy.em.Point_Charge_Force_2D_pkg.DesktopTest.onEdt;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The applet, as a host starts it, and the model's pane as another program embeds it */
@SuppressWarnings("removal")
class AppletTest {
  @AfterEach
  void closeWindows() { new DesktopTest().closeWindows(); }

  /** Does the host's part: a stub with the parameters, a frame of the applet's size, init */
  static Point_Charge_Force_2DApplet host(Map<String, String> parameters) throws Exception {
    Point_Charge_Force_2DApplet applet = new Point_Charge_Force_2DApplet();
    URL codeBase = new URL(Point_Charge_Force_2D.class.getProtectionDomain().getCodeSource().getLocation(), ".");
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame();
    frame.add(applet);
    frame.setSize(Point_Charge_Force_2D._getEjsAppletDimension());
    applet.init();
    applet.start();
    frame.setVisible(true);
    // An empty task on the event thread returns only after the events queued by init, start and
    // setVisible have run. The assertions therefore see a laid-out, showing UI.
    onEdt(() -> { });
    return applet;
  }

  static boolean mainWindowShows() {
    // A frame counts only while it is showing, so frames that exist but are hidden do not count.
    return Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isShowing() && "Electric Force in Two Dimensions".equals(f.getTitle()));
  }

  @Test
  void appletRunsTheSimulationInItsPage() throws Exception {
    // A mutable map, so that the second hosting further down can drop username.
    Map<String, String> parameters = new HashMap<>(Map.of("locale", "es", "moodle_upload_file", "f", "ejsapp_id", "1", "user_id", "2", "context_id", "3", "language", "es", "username", "u"));
    Point_Charge_Force_2DApplet applet = host(parameters);
    Point_Charge_Force_2D model = (Point_Charge_Force_2D) applet._model;
    // The applet's content pane is the very component named MainWindow, which is why that window
    // never shows on its own.
    assertSame(model._view.getComponent("MainWindow"), applet.getContentPane());
    assertTrue(SwingUtilities.isDescendingFrom(model._view.plottingPanel, applet));
    assertTrue(model._view.plottingPanel.isShowing());
    assertFalse(mainWindowShows());
    // A reset must not bring the main window up either.
    applet._reset();
    assertFalse(mainWindowShows());
    assertEquals(LocaleItem.getLocaleItem("es"), model._simulation.getLocaleItem());
    assertEquals("Electric Force in Two Dimensions", ((JFrame) model._view.MainWindow).getTitle());
    assertNotNull(model._simulation.moodle);
    // Once stopped, the model has dropped its arrays. An update after that must still not throw.
    applet.stop();
    assertNull(model.x);
    assertDoesNotThrow(model._simulation::updateAfterModelAction);
    // Without a username, hosting creates no Moodle connection.
    parameters.remove("username");
    assertNull(((Point_Charge_Force_2D) host(parameters)._model)._simulation.moodle);
  }

  /**
   * Searches depth first and returns the first JButton whose text matches, or null when there is
   * none.
   */
  static Component find(Container container, String text) {
    for (Component child : container.getComponents()) {
      if (child instanceof JButton && text.equals(((JButton) child).getText())) return child;
      Component found = child instanceof Container ? find((Container) child, text) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  void modelPaneWorksInTheCallersFrame() throws Exception {
    JFrame frame = new JFrame();
    JComponent pane = Point_Charge_Force_2D.getModelPane(new String[0], frame);
    frame.setContentPane(pane);
    frame.setSize(743, 500);
    frame.setVisible(true);
    onEdt(() -> { });
    assertFalse(mainWindowShows());
    JButton help = (JButton) find(pane, "Show Help");
    // The click runs on the event thread. The text has changed by the time the next line reads it.
    onEdt(help::doClick);
    assertEquals("Hide Help", help.getText());
    assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f.isShowing() && "Help".equals(f.getTitle())));
    assertNotNull(find(pane, "Reset Simulation"));
  }
}
