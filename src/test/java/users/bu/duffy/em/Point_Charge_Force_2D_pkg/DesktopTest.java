package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The desktop program's jobs, through the program as main joins it, with real events under Xvfb */
class DesktopTest {
  static final int GREEN = new Color(0, 128, 0).getRGB();

  /** Starts the program as main does */
  static Point_Charge_Force_2D start(String... args) throws Exception {
    assertTrue(Point_Charge_Force_2D._common_initialization(args));
    Point_Charge_Force_2D model = new Point_Charge_Force_2D(args);
    onEdt(() -> { });
    return model;
  }

  static void onEdt(Runnable task) throws Exception {
    try {
      SwingUtilities.invokeAndWait(task);
    }
    catch (InvocationTargetException exc) {
      if (exc.getCause() instanceof Error) throw (Error) exc.getCause();
      throw (Exception) exc.getCause();
    }
  }

  static String label(JSliderDouble slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  @AfterEach
  void closeWindows() {
    for (Window window : Window.getWindows()) window.dispose();
  }

  /** Four charges of 30 and -30 at the corners of a square and an uncharged one at its centre: no arrow crosses another */
  static void place(Point_Charge_Force_2D model) throws Exception {
    onEdt(() -> {
      for (int i = 0; i < 5; i++) {
        model.x[i] = i == 4 ? 0 : i % 2 == 0 ? -6 : 6;
        model.y[i] = i == 4 ? 0 : i < 2 ? 6 : -6;
        model.q[i] = i == 4 ? 0 : i % 2 == 0 ? 30 : -30;
      }
      model.q4 = 0;
      model._simulation.updateAfterModelAction();
    });
  }

  /** The plot as drawn: each circle in its sign's colour, each arrow as long as 20 times its net force */
  static void assertDrawn(Point_Charge_Force_2D model) throws Exception {
    PlottingPanel2D plot = model._view.plottingPanel;
    BufferedImage image = new BufferedImage(plot.getWidth(), plot.getHeight(), BufferedImage.TYPE_INT_RGB);
    onEdt(() -> plot.paint(image.getGraphics()));
    for (int i = 0; i < 5; i++) {
      double fx = 20 * model.FxNet[i], fy = 20 * model.FyNet[i], length = Math.max(Math.hypot(fx, fy), 1e-12);
      double x = model.x[i], y = model.y[i], ux = fx / length, uy = fy / length;
      Color colour = model.q[i] > 0 ? new Color(250, 0, 0) : model.q[i] < 0 ? new Color(0, 0, 250) : new Color(200, 200, 200);
      assertEquals(colour.getRGB(), image.getRGB((int) plot.toPixelX(x - ux / 4), (int) plot.toPixelY(y - uy / 4)), "circle " + i);
      if (model.q[i] == 0) continue;
      assertEquals(GREEN, image.getRGB((int) plot.toPixelX(x + 0.7 * fx), (int) plot.toPixelY(y + 0.7 * fy)), "arrow " + i);
      assertNotEquals(GREEN, image.getRGB((int) plot.toPixelX(x + fx + ux / 4), (int) plot.toPixelY(y + fy + uy / 4)), "tip " + i);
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
    assertEquals(plot.toPixelX(10) - plot.toPixelX(-10), plot.toPixelY(-10) - plot.toPixelY(10), 1e-9);
    assertArrayEquals(new String[] { "Electric Force in Two Dimensions", "X-position (m)", "Y-position (m)" }, new String[] { plot.title, plot.titleX, plot.titleY });
    assertTrue(plot.getX() < view.RightPanel.getX());
    place(model);
    assertDrawn(model);
  }
}
