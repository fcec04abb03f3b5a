/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** The translations of a model's texts, from the resource bundle of the given name */
public class TranslatorResourceUtil {
  private final String bundleName;

  public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

  /** The key's text for the locale item, or null where the bundle has none */
  public String getString(LocaleItem item, String key) {
    try {
      return ResourceBundle.getBundle(bundleName, item.getLocale()).getString(key);
    }
    catch (MissingResourceException exc) {
      return null;
    }
  }
}
