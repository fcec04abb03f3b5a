/* Stand-in for the simulation framework that the model calls: a plain stand-in for the data analysis
 * tool, which is an outside program; see the README. */
package org.opensourcephysics.tools;

/** The full data analysis tool, which this stand-in does not hold */
public class ToolForDataFull extends ToolForData {
}
