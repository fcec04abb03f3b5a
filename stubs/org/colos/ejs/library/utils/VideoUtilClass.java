/* Stand-in for the simulation framework that the model calls: a plain stand-in for the video capture
 * tool, which is an outside program; see the README. */
package org.colos.ejs.library.utils;

/** The video capture tool, which this stand-in does not hold */
public class VideoUtilClass {
}
