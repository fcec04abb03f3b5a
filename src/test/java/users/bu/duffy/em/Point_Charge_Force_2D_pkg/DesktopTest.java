/*
 * Drives the desktop program through real Swing events, then checks the model's numbers and the
 * pixels the plot paints. start builds the program as main does, and onEdt runs each action on the
 * event thread and waits for it. mouse and close forge the input events. place sets a known layout
 * of charges. assertDrawn checks the painted image against the model, and assertNetForces
 * recomputes the Coulomb sums on its own. Every window is disposed after each test, so no test
 * sees another's frames. ModelRulesTest and AppletTest reuse these helpers.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.security.Permission;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicSliderUI;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The desktop program's jobs, through the program as main joins it, with real events under Xvfb */
class DesktopTest {
  /**
   * The RGB value of the arrows' colour, compared directly against the pixels of the painted plot.
   */
  static final int GREEN = new Color(0, 128, 0).getRGB();

  /** Starts the program as main does */
  static Point_Charge_Force_2D start(String... args) throws Exception {
    // The program may be built only after this returns true. The empty onEdt afterwards waits
    // until the windows have been laid out and shown.
    assertTrue(Point_Charge_Force_2D._common_initialization(args));
    Point_Charge_Force_2D model = new Point_Charge_Force_2D(args);
    onEdt(() -> { });
    return model;
  }

  /**
   * Errors and exceptions thrown inside the task come out as themselves rather than wrapped in
   * InvocationTargetException. An assertion failure on the event thread therefore fails the test
   * plainly.
   */
  static void onEdt(Runnable task) throws Exception {
    try {
      SwingUtilities.invokeAndWait(task);
    }
    catch (InvocationTargetException exc) {
      if (exc.getCause() instanceof Error) throw (Error) exc.getCause();
      throw (Exception) exc.getCause();
    }
  }

  static void mouse(Component component, int id, double x, double y) throws Exception {
    // Button 1 is held and the click count is 1. The coordinates are cut to whole pixels, and
    // dispatchEvent runs the listeners before onEdt returns.
    onEdt(() -> component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, (int) x, (int) y, 1, false, MouseEvent.BUTTON1)));
  }

  static void close(Component window) throws Exception {
    // The same event the window's close box sends, so the listeners and the default close
    // operation both run.
    onEdt(() -> window.dispatchEvent(new WindowEvent((Window) window, WindowEvent.WINDOW_CLOSING)));
  }

  /**
   * The slider's text lives in its TitledBorder. Any other border makes this cast throw.
   */
  static String label(JSliderDouble slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  @AfterEach
  void closeWindows() {
    // Window.getWindows includes windows left over from earlier tests, so all of them are
    // disposed.
    for (Window window : Window.getWindows()) window.dispose();
  }

  /** Four charges of 30 and -30 at the corners of a square and an uncharged one at its centre: no arrow crosses another */
  static void place(Point_Charge_Force_2D model) throws Exception {
    onEdt(() -> {
      for (int i = 0; i < 5; i++) {
        // Traced: particle 0 is at (-6,6) with 30, particle 1 at (6,6) with -30, particle 2 at
        // (-6,-6) with 30, particle 3 at (6,-6) with -30, and particle 4 at (0,0) with 0. The
        // signs alternate around the square.
        model.x[i] = i == 4 ? 0 : i % 2 == 0 ? -6 : 6;
        model.y[i] = i == 4 ? 0 : i < 2 ? 6 : -6;
        model.q[i] = i == 4 ? 0 : i % 2 == 0 ? 30 : -30;
      }
      // q4 mirrors q[4] (see startShows…), so the scalar has to change too. The update then
      // recomputes the forces and redraws.
      model.q4 = 0;
      model._simulation.updateAfterModelAction();
    });
  }

  /** The plot as drawn: each circle in its sign's colour, each arrow as long as 20 times its net force */
  static void assertDrawn(Point_Charge_Force_2D model) throws Exception {
    PlottingPanel2D plot = model._view.plottingPanel;
    // Paints the plot into an off-screen image of the panel's own size, so pixels can be read back
    // at the model's coordinates.
    BufferedImage image = new BufferedImage(plot.getWidth(), plot.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> plot.paint(image.getGraphics()));
    for (int i = 0; i < 5; i++) {
      // The floor of 1e-12 keeps the division finite for the uncharged particle, whose force is
      // zero. ux and uy form the unit vector along the scaled force.
      double fx = 20 * model.FxNet[i], fy = 20 * model.FyNet[i], length = Math.max(Math.hypot(fx, fy), 1e-12);
      double x = model.x[i], y = model.y[i], ux = fx / length, uy = fy / length;
      Color colour = model.q[i] > 0 ? new Color(250, 0, 0) : model.q[i] < 0 ? new Color(0, 0, 250) : new Color(200, 200, 200);
      // The pixel a quarter unit behind the centre, away from the arrow, must carry the sign's
      // colour: red for positive, blue for negative, grey for zero.
      assertEquals(colour.getRGB(), image.getRGB((int) plot.toPixelX(x - ux / 4), (int) plot.toPixelY(y - uy / 4)), "circle " + i);
      if (model.q[i] == 0) continue;
      // The arrow must be green at 0.7 of its length but not a quarter unit past its tip. This
      // pins the length to 20 times the force. Example: with FxNet 0.1 and FyNet 0, the tip lies 2
      // units right; the pixel at +1.4 is green and the one at +2.25 is not.
      assertEquals(GREEN, image.getRGB((int) plot.toPixelX(x + 0.7 * fx), (int) plot.toPixelY(y + 0.7 * fy)), "arrow " + i);
      assertNotEquals(GREEN, image.getRGB((int) plot.toPixelX(x + fx + ux / 4), (int) plot.toPixelY(y + fy + uy / 4)), "tip " + i);
    }
  }

  /** The net forces, summed here from Coulomb's law apart from the model */
  static void assertNetForces(Point_Charge_Force_2D m) {
    for (int i = 0; i < m.n; i++) {
      double fx = 0, fy = 0;
      for (int j = 0; j < m.n; j++) {
        // dx and dy point from j to i, so like charges push apart. The self-term is skipped after
        // r3 is found, since r3 is zero there. Two distinct particles at one spot would make r3
        // zero and the sums infinite or NaN.
        double dx = m.x[i] - m.x[j], dy = m.y[i] - m.y[j], r3 = Math.pow(Math.hypot(dx, dy), 3);
        if (j == i) continue;
        fx += m.k * m.q[i] * m.q[j] * dx / r3;
        fy += m.k * m.q[i] * m.q[j] * dy / r3;
      }
      assertEquals(fx, m.FxNet[i], 1e-9);
      assertEquals(fy, m.FyNet[i], 1e-9);
    }
  }

  @Test
  void startShowsTheChargesTheirForcesAndTheControls() throws Exception {
    Point_Charge_Force_2D model = start();
    Point_Charge_Force_2DView view = model._view;
    JFrame window = (JFrame) view.MainWindow;
    assertTrue(window.isShowing());
    assertEquals("Electric Force in Two Dimensions", window.getTitle());
    assertEquals(new Dimension(743, 500), window.getSize());
    assertFalse(view.helpBox.isShowing());
    JSliderDouble[] sliders = { view.charge1, view.charge2, view.charge3, view.charge4, view.charge5 };
    double[] q = { model.q0, model.q1, model.q2, model.q3, model.q4 };
    for (int i = 0; i < 5; i++) {
      assertEquals(model.q[i], q[i]);
      assertEquals(q[i], sliders[i].getDoubleValue());
      assertEquals("Charge on particle " + (i + 1) + " (in \u03bcC) = " + new DecimalFormat(i == 0 ? "0.0" : "0.#").format(q[i]), label(sliders[i]));
      assertTrue(SwingUtilities.isDescendingFrom(sliders[i], view.ButtonsPanel));
    }
    JButton[] buttons = { view.reset, view.instructions };
    Color[][] colours = { { Color.BLACK, Color.RED }, { Color.BLUE, Color.YELLOW } };
    for (int i = 0; i < 2; i++) {
      assertEquals(i == 0 ? "Reset Simulation" : "Show Help", buttons[i].getText());
      assertEquals(colours[i][0], buttons[i].getBackground());
      assertEquals(colours[i][1], buttons[i].getForeground());
      assertEquals(new Font("Dialog", Font.BOLD, 16), buttons[i].getFont());
    }
    PlottingPanel2D plot = view.plottingPanel;
    assertArrayEquals(new double[] { -10, 10, -10, 10 }, new double[] { plot.minimumX, plot.maximumX, plot.minimumY, plot.maximumY });
    // Twenty units take as many pixels across as up, so the scale is square and the circles stay
    // round.
    assertEquals(plot.toPixelX(10) - plot.toPixelX(-10), plot.toPixelY(-10) - plot.toPixelY(10), 1e-9);
    assertArrayEquals(new String[] { "Electric Force in Two Dimensions", "X-position (m)", "Y-position (m)" }, new String[] { plot.title, plot.titleX, plot.titleY });
    assertTrue(plot.getX() < view.RightPanel.getX());
    place(model);
    assertDrawn(model);
  }

  @Test
  void draggingAChargeMovesItAndItsForces() throws Exception {
    Point_Charge_Force_2D model = start();
    place(model);
    PlottingPanel2D plot = model._view.plottingPanel;
    // Presses on particle 0 at (-6,6) and drags it to (-6,3). The 0.05 tolerance below absorbs the
    // cut to whole pixels.
    mouse(plot, MouseEvent.MOUSE_PRESSED, plot.toPixelX(-6), plot.toPixelY(6));
    mouse(plot, MouseEvent.MOUSE_DRAGGED, plot.toPixelX(-6), plot.toPixelY(3));
    mouse(plot, MouseEvent.MOUSE_RELEASED, plot.toPixelX(-6), plot.toPixelY(3));
    assertEquals(-6, model.x[0], 0.05);
    assertEquals(3, model.y[0], 0.05);
    assertNetForces(model);
    assertDrawn(model);
  }

  /** Drags the slider's knob, from above its minimum, to x */
  static void dragKnob(JSliderDouble slider, int x) throws Exception {
    int knob = 0;
    while (((BasicSliderUI) slider.getUI()).valueForXPosition(knob) < slider.getValue()) knob++;
    // The vertical middle of the slider inside its insets, so the press lands on the track.
    int y = (slider.getInsets().top + slider.getHeight() - slider.getInsets().bottom) / 2;
    mouse(slider, MouseEvent.MOUSE_PRESSED, knob, y);
    mouse(slider, MouseEvent.MOUSE_DRAGGED, x, y);
    mouse(slider, MouseEvent.MOUSE_RELEASED, x, y);
  }

  @Test
  void slidersSetTheCharges() throws Exception {
    Point_Charge_Force_2D model = start();
    place(model);
    JSliderDouble slider = model._view.charge5;
    // Dragging to the full width gives the maximum, 30; dragging to pixel 0 below gives the
    // minimum, -30.
    dragKnob(slider, slider.getWidth());
    assertEquals(30, model.q[4]);
    assertEquals("Charge on particle 5 (in \u03bcC) = 30", label(slider));
    assertNetForces(model);
    assertDrawn(model);
    dragKnob(slider, 0);
    assertEquals(-30, model.q[4]);
    assertEquals("Charge on particle 5 (in \u03bcC) = -30", label(slider));
    assertDrawn(model);
  }

  @Test
  void resetPlacesAndChargesTheParticlesAnew() throws Exception {
    Point_Charge_Force_2D model = start();
    place(model);
    onEdt(model._view.reset::doClick);
    // The reset places the particles at random, so particle 0 leaves the corner that place put it
    // in.
    assertNotEquals(-6, model.x[0]);
    JSliderDouble[] sliders = { model._view.charge1, model._view.charge2, model._view.charge3, model._view.charge4, model._view.charge5 };
    for (int i = 0; i < 5; i++) assertEquals(model.q[i], sliders[i].getDoubleValue());
    assertNetForces(model);
    // The arrows read the model's own force arrays, the same objects, so the model's in-place
    // updates show without copying.
    assertSame(model.FxNet, model._view.arrowSet.sizeX);
    assertSame(model.FyNet, model._view.arrowSet.sizeY);
  }

  @Test
  void helpButtonShowsAndHidesTheHelp() throws Exception {
    Point_Charge_Force_2D model = start();
    Point_Charge_Force_2DView view = model._view;
    JFrame help = (JFrame) view.helpBox;
    onEdt(view.instructions::doClick);
    assertTrue(model.helpFlag);
    assertTrue(help.isShowing());
    assertEquals("Hide Help", view.instructions.getText());
    assertEquals("Help", help.getTitle());
    assertEquals(new Dimension(729, 210), help.getSize());
    JTextField[] lines = { view.line1, view.line2, view.line2a, view.line3, view.line4, view.line5, view.line6 };
    String[] texts = { model.line1, model.line2, model.line2a, model.line3, model.line4, model.line5, model.line6 };
    for (int i = 0; i < 7; i++) {
      assertEquals(texts[i], lines[i].getText());
      assertFalse(lines[i].isEditable());
      assertSame(help.getContentPane(), lines[i].getParent());
    }
    onEdt(view.instructions::doClick);
    assertFalse(help.isShowing());
    assertEquals("Show Help", view.instructions.getText());
    // Opens the help again, then closes it with its close box. That must clear the flag and the
    // button text the way the button does, so that the next click opens it again.
    onEdt(view.instructions::doClick);
    close(help);
    assertFalse(help.isShowing());
    assertFalse(model.helpFlag);
    assertEquals("Show Help", view.instructions.getText());
    onEdt(view.instructions::doClick);
    assertTrue(help.isShowing());
  }

  @Test
  void aPressInThePlotShowsItsCoordinates() throws Exception {
    PlottingPanel2D plot = start()._view.plottingPanel;
    // Presses at (2.5,-4). The reading appears in the plot's first child, a yellow label at the
    // bottom-left corner, with a space at each end of " x = …, y = … ". A tolerance of 0.1 allows
    // for pixel rounding.
    mouse(plot, MouseEvent.MOUSE_PRESSED, plot.toPixelX(2.5), plot.toPixelY(-4));
    JLabel box = (JLabel) plot.getComponent(0);
    assertTrue(box.isShowing());
    assertEquals(Color.YELLOW, box.getBackground());
    assertTrue(box.getX() < 5 && box.getY() + box.getHeight() > plot.getHeight() - 5);
    Matcher coordinates = Pattern.compile(" x = (\\S+), y = (\\S+) ").matcher(box.getText());
    assertTrue(coordinates.matches());
    assertEquals(2.5, Double.parseDouble(coordinates.group(1)), 0.1);
    assertEquals(-4, Double.parseDouble(coordinates.group(2)), 0.1);
  }

  @Test
  void closingTheMainWindowEndsTheSimulationAndTheProgram() throws Exception {
    // The property is set only while the program starts, so it starts in launcher mode. The
    // finally block clears it so later tests are unaffected.
    System.setProperty("org.osp.launcher", "true");
    Point_Charge_Force_2D model;
    try {
      model = start();
    }
    finally {
      System.clearProperty("org.osp.launcher");
    }
    close(model._view.MainWindow);
    // In launcher mode, closing frees the model and disposes of its windows without ending the
    // program.
    assertNull(model.x);
    assertFalse(model._view.MainWindow.isDisplayable());
    assertFalse(model._view.helpBox.isDisplayable());
    // With launcher mode off, closing this second program calls System.exit(0).
    OSPRuntime.setLauncherMode(false);
    Point_Charge_Force_2D ending = start();
    // Allows every permission except exit, which it turns into a SecurityException. onEdt passes
    // that on unwrapped, so the assertion can read "exit 0". The finally block removes the manager
    // again.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) { }

      @Override
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try {
      assertEquals("exit 0", assertThrows(SecurityException.class, () -> close(ending._view.MainWindow)).getMessage());
    }
    finally {
      System.setSecurityManager(null);
    }
    assertNull(ending.x);
  }

  @Test
  void descriptionShowsBothPages() throws Exception {
    Point_Charge_Force_2D model = start();
    JComponent pane = (JComponent) model._view.getComponent("MainWindow");
    // The first item of the main pane's popup menu opens the description.
    onEdt(((JMenuItem) pane.getComponentPopupMenu().getComponent(0))::doClick);
    JFrame window = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && "Description".equals(f.getTitle())).findFirst().get();
    // The window takes the size of the first description page.
    assertEquals(new Dimension(679, 297), window.getSize());
    JTabbedPane tabs = (JTabbedPane) window.getContentPane();
    String[][] pages = { { "Electric Force (2D)", "net electric force" }, { "Activities", "Click and drag any particle" } };
    for (int i = 0; i < 2; i++) {
      assertEquals(pages[i][0], tabs.getTitleAt(i));
      JEditorPane page = (JEditorPane) ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
      // Each tab's title must match, and its HTML text must contain a phrase from that page.
      assertTrue(page.getDocument().getText(0, page.getDocument().getLength()).contains(pages[i][1]));
    }
  }
}
