/* Stand-in for the simulation framework that the model calls: a plain stand-in for the Moodle server's
 * connection, which is an outside program; see the README. */
package org.colos.ejs.library;

/** The connection to the Moodle server, which this stand-in does not reach */
public class MoodleConnection {
  public MoodleConnection(LauncherApplet applet, Simulation simulation) { }
}
