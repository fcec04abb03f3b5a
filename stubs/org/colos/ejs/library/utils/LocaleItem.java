/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.utils;

import java.util.Locale;

/** A locale that the simulation can be shown in, or the default one */
public class LocaleItem {
  private final Locale locale;

  private LocaleItem(Locale locale) { this.locale = locale; }

  /** "_default_" gives the default item, a language tag that language's item, anything else null */
  public static LocaleItem getLocaleItem(String name) {
    if ("_default_".equals(name)) return new LocaleItem(Locale.ROOT);
    Locale locale = Locale.forLanguageTag(name);
    return locale.getLanguage().isEmpty() ? null : new LocaleItem(locale);
  }

  public boolean isDefaultItem() { return locale.equals(Locale.ROOT); }

  public Locale getLocale() { return locale; }

  @Override
  public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).locale.equals(locale); }

  @Override
  public int hashCode() { return locale.hashCode(); }
}
