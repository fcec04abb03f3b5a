/* Stand-in for the simulation framework that the model calls: a plain holder for the data analysis
 * tool, which is an outside program; see the README. */
package org.opensourcephysics.tools;

/** Holds the tool that analyses a simulation's data */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData dataTool) { tool = dataTool; }
}
