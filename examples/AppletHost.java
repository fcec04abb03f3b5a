// Does an applet host's part for Point_Charge_Force_2DApplet, since no browser here runs applets:
//   java -cp target/point-charge-force-2d.jar examples/AppletHost.java [name=value ...]
// The arguments are the applet's parameters; its code base is the folder of the jar.

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.bu.duffy.em.Point_Charge_Force_2D_pkg.Point_Charge_Force_2D;
import users.bu.duffy.em.Point_Charge_Force_2D_pkg.Point_Charge_Force_2DApplet;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<>();
    // Each argument splits at its first '=', so "a=b=c" sets a to "b=c" and a repeated name keeps
    // its last value. An argument with no '=' makes indexOf give -1 and substring throw, so every
    // argument needs one.
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    // Resolving "." against the jar's location gives the folder that holds it: a jar at
    // .../target/point-charge-force-2d.jar yields .../target/. The stub below returns that folder
    // as both the document base and the code base.
    URL codeBase = new URL(Point_Charge_Force_2DApplet.class.getProtectionDomain().getCodeSource().getLocation(), ".");
    Point_Charge_Force_2DApplet applet = new Point_Charge_Force_2DApplet();
    // The stub must be set before init runs, because the applet reads its parameters and code base
    // through it.
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codeBase; }
      public URL getCodeBase() { return codeBase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) { }
    });
    JFrame frame = new JFrame("Point_Charge_Force_2DApplet");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(applet);
    // The frame takes the size the model declares for its applet.
    frame.setSize(Point_Charge_Force_2D._getEjsAppletDimension());
    // JFrame notifies its listeners before it acts on EXIT_ON_CLOSE. So stop and destroy always
    // run before the program ends.
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        applet.stop();
        applet.destroy();
      }
    });
    // The applet runs its lifecycle in the order a browser uses: init, then start, then the window
    // appears.
    applet.init();
    applet.start();
    frame.setVisible(true);
  }
}
