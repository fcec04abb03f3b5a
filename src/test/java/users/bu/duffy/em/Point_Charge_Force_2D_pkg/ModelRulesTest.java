/*
 * Tests the model's rules directly through its own methods instead of through events. It computes
 * forces and colours from fixed layouts and draws random starts in their ranges. Pages are
 * switched off and on by name. Description pages are looked up by locale. Start-up options are
 * read, and the view's read, block and reset are exercised on model variables. Each test starts
 * the program with DesktopTest.start and shares its helpers, and global state such as the look and
 * feel, properties and launcher mode is put back in a finally block.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import static org.junit.jupiter.api.Assertions.*;
import static users.bu.duffy.em.Point_Charge_Force_2D_pkg.DesktopTest.start;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;

/** The rules, branches and error paths that the jobs rest on, through the model's own code */
class ModelRulesTest {
  @AfterEach
  void closeWindows() { new DesktopTest().closeWindows(); }

  @Test
  void constraintsGiveCoulombForcesAndColours() throws Exception {
    Point_Charge_Force_2D m = start();
    // Particle 3 is uncharged, so every force on it is zero and it is drawn grey.
    double[][] places = { { 0, 0 }, { 3, 4 }, { -5, 5 }, { 5, -5 }, { 8, 8 } };
    double[] charges = { 10, 10, -5, 0, 7 };
    for (int i = 0; i < 5; i++) {
      m.x[i] = places[i][0];
      m.y[i] = places[i][1];
      m.q[i] = charges[i];
    }
    m._constraints1();
    m._constraints1(); // the net forces start from zero on every pass
    // Particles 0 and 1 are 5 apart (dx -3, dy -4, r³ 125). So Fx[0][1] = k·100·(-3)/125 =
    // -0.0216, which means k is 0.009, and Fy[0][1] = k·100·(-4)/125 = -0.0288.
    assertEquals(-0.0216, m.Fx[0][1], 1e-12);
    assertEquals(-0.0288, m.Fy[0][1], 1e-12);
    assertEquals(0.0216, m.Fx[1][0], 1e-12);
    for (int i = 0; i < 5; i++) {
      // The self-force is zero, and each pair's forces are exact opposites with a tolerance of 0.
      assertEquals(0, m.Fx[i][i]);
      assertEquals(0, m.Fy[i][i]);
      for (int j = 0; j < 5; j++) {
        assertEquals(-m.Fx[i][j], m.Fx[j][i], 0);
        assertEquals(-m.Fy[i][j], m.Fy[j][i], 0);
      }
      // Each net force is the sum of its row of pair forces.
      assertEquals(Arrays.stream(m.Fx[i]).sum(), m.FxNet[i], 1e-12);
      assertEquals(Arrays.stream(m.Fy[i]).sum(), m.FyNet[i], 1e-12);
    }
    DesktopTest.assertNetForces(m);
    assertEquals(new Color(250, 0, 0), m.colorball[0]);
    assertEquals(new Color(0, 0, 250), m.colorball[2]);
    assertEquals(new Color(200, 200, 200), m.colorball[3]);
  }

  @Test
  void initializationPlacesAndChargesWithinTheirRanges() throws Exception {
    Point_Charge_Force_2D m = start();
    // Five hundred random draws. Every position must lie in [-10,10) and every charge must be a
    // whole number from -30 to 30. The scalars q0 to q4 must be copied from q each time.
    for (int run = 0; run < 500; run++) {
      m._initialization1();
      for (int i = 0; i < 5; i++) {
        assertTrue(m.x[i] >= -10 && m.x[i] < 10 && m.y[i] >= -10 && m.y[i] < 10);
        assertTrue(m.q[i] == Math.rint(m.q[i]) && Math.abs(m.q[i]) <= 30);
      }
      assertArrayEquals(new double[] { m.q0, m.q1, m.q2, m.q3, m.q4 }, m.q);
    }
  }

  @Test
  void pagesSwitchOffByNameAndResetSwitchesThemOn() throws Exception {
    Point_Charge_Force_2D m = start();
    // Page names are matched exactly. With both pages off, initialization and update leave the
    // planted 99s untouched.
    m._setPageEnabled("Init Page", false);
    m._setPageEnabled("Cons Page", false);
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setOut(new PrintStream(printed));
    try {
      // A name that matches no page only prints a warning to System.out, captured here, and
      // changes nothing.
      m._setPageEnabled("Other Page", true);
    }
    finally {
      System.setOut(out);
    }
    assertEquals("_setPageEnabled() warning. Page not found: Other Page", printed.toString().trim());
    m.x[0] = 99;
    m.FxNet[0] = 99;
    m._initializeModel();
    m._updateModel();
    assertEquals(99, m.x[0]);
    assertEquals(99, m.FxNet[0]);
    // A model reset turns the pages on again, so the same calls now place the particles afresh and
    // recompute the forces.
    m._resetModel();
    m._initializeModel();
    m._updateModel();
    assertNotEquals(0, m.x[0]);
    DesktopTest.assertNetForces(m);
  }

  @Test
  void htmlPageOfTheLocaleWinsElseTheDefault() {
    Point_Charge_Force_2D._addHtmlPageInfo("Rules", "_default_", "Default", "./default.html");
    Point_Charge_Force_2D._addHtmlPageInfo("Rules", "es", "Spanish", "./es.html");
    Point_Charge_Force_2D._addHtmlPageInfo("Unknown locale", "!!", "Odd", "./odd.html");
    // The page for the exact locale wins; for French, which has no page, the _default_ entry is
    // used.
    assertEquals("Spanish", Point_Charge_Force_2D._getHtmlPageClassInfo("Rules", LocaleItem.getLocaleItem("es")).getTitle());
    assertEquals("Default", Point_Charge_Force_2D._getHtmlPageClassInfo("Rules", LocaleItem.getLocaleItem("fr")).getTitle());
    assertNull(Point_Charge_Force_2D._getHtmlPageClassInfo("No such key", LocaleItem.getLocaleItem("es")));
    // A key whose only entry has a locale that is not recognised gives null, even for the default
    // locale.
    assertNull(Point_Charge_Force_2D._getHtmlPageClassInfo("Unknown locale", LocaleItem.getLocaleItem("_default_")));
  }

  @Test
  void commonInitializationReadsItsOptions() throws Exception {
    try {
      // The options are read in order, so the last decoration option wins: decorated here,
      // undecorated in the next call.
      assertTrue(Point_Charge_Force_2D._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel", "Metal", "-_decorateWindows" }));
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      Point_Charge_Force_2D._common_initialization(new String[] { "-_decorateWindows", "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      Point_Charge_Force_2D._common_initialization(new String[] { "-_decorateWindows" }); // no look and feel: no effect
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      System.setProperty("screen", "two");
      System.setProperty("org.osp.launcher", "true");
      assertTrue(Point_Charge_Force_2D._common_initialization(new String[0]));
      // The launcher property alone switches launcher mode on.
      assertTrue(OSPRuntime.isLauncherMode());
    }
    finally {
      System.clearProperty("screen");
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
  }

  @Test
  void readClipsArraysAndABlockHoldsAValueBack() throws Exception {
    Point_Charge_Force_2D m = start();
    Point_Charge_Force_2DView view = m._view;
    double[] x = m.x;
    // read copies into the model's existing array, which keeps its length of 5. Seven values are
    // cut to five; three values change only the first three elements.
    view.setValue("x", new double[] { 1, 2, 3, 4, 5, 6, 7 });
    view.read("x");
    assertSame(x, m.x);
    assertArrayEquals(new double[] { 1, 2, 3, 4, 5 }, m.x);
    view.setValue("x", new double[] { 9, 8, 7 });
    view.read("x");
    assertArrayEquals(new double[] { 9, 8, 7, 4, 5 }, m.x);
    double[][] before = Arrays.stream(m.Fx).map(double[]::clone).toArray(double[][]::new), fx = new double[6][3];
    for (double[] row : fx) Arrays.fill(row, 1);
    view.setValue("Fx", fx);
    // The 6-by-3 array likewise changes only columns 0 to 2 of each of the five rows.
    view.read("Fx");
    for (int i = 0; i < 5; i++) {
      for (int j = 0; j < 5; j++) assertEquals(j < 3 ? 1 : before[i][j], m.Fx[i][j]);
    }
    double shown = view.getDouble("q0");
    // A block makes the next update skip pushing the model's value to the view. read then writes
    // the view's value back into the model.
    view.blockVariable("q0");
    m.q0 = shown + 1;
    view.update();
    assertEquals(shown, view.getDouble("q0"));
    view.read("q0");
    assertEquals(shown, m.q0);
    m.q0 = shown + 2;
    // The block lasts for one update only, so this update shows the new value again.
    view.update();
    assertEquals(shown + 2, view.getDouble("q0"));
    view.blockVariable("q0");
    m.q0 = shown + 3;
    view.update();
    assertEquals(shown + 2, view.getDouble("q0"));
    // A view reset clears a pending block, so the next update shows shown+3.
    view.reset();
    view.update();
    assertEquals(shown + 3, view.getDouble("q0"));
  }
}
