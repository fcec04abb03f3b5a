/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

/** Finds resources, such as the description pages, through a list of search paths */
public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<String>();

  /** A path in the classpath, or a URL */
  public static void addSearchPath(String path) { searchPaths.add(path); }

  /** A path in the applet's classpath */
  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  /** The resource of that name in the first search path that holds it, or null */
  public static URL getResource(String name) {
    // This stub gives a bare URL, where the Open Source Physics ResourceLoader gives a Resource
    // object.
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : searchPaths) {
      String full = path + name;
      URL url = ResourceLoader.class.getClassLoader().getResource(full.startsWith("/") ? full.substring(1) : full);
      if (url != null) return url;
      try (InputStream in = new URL(full).openStream()) {
        return new URL(full);
      }
      catch (IOException exc) {
        // not at this URL, or not a URL at all
      }
    }
    return null;
  }
}
