/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library;

import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/** Runs a model with its view: reset, user actions, locale, description pages and the end */
public abstract class Simulation {
  public VideoUtilClass videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private boolean ended;
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<Object[]> descriptionPages = new ArrayList<>(); // title, width, height
  private JTabbedPane descriptionPanel;
  private JFrame descriptionWindow;

  /** The framework's own files are not needed by this stand-in */
  public static void setPathToLibrary(String path) { }

  public void setUnderEjs(boolean underEjs) { }

  /** Resources are found through ResourceLoader's search paths */
  public void setCodebase(URL codebase) { }

  // This stand-in has no play loop: the simulation stays paused, so the rate and autoplay go unused.
  public void setFPS(int fps) { }

  public void setStepsPerDisplay(int steps) { }

  public void setAutoplay(boolean autoplay) { }

  /**
   * Fixed here at not playing and paused, unlike the EJS Simulation, where these report whether
   * its animation loop is running.
   */
  public boolean isPlaying() { return false; }

  public boolean isPaused() { return true; }

  /** The model's _common_initialization reads the arguments; none are left for the simulation */
  public void processArguments(String[] args) { }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  /** Resets the model and the view, then initializes them */
  public void reset() {
    if (ended) return;
    model._resetModel();
    view.reset();
    initialize();
  }

  void initialize() {
    if (ended) return;
    model._initializeModel();
    updateAfterModelAction();
  }

  /** Runs after each user action: the model's update, then the view's */
  public void updateAfterModelAction() {
    if (ended) return;
    model._updateModel();
    view.update();
  }

  public void setEnded() { ended = true; }

  /** Ends the simulation: frees the model and disposes of its windows */
  public void onExit() {
    model._freeMemory();
    for (String name : getWindowsList()) {
      Object window = ((EjsControl) view).getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
  }

  public List<String> getWindowsList() { return new ArrayList<String>(); }

  public String getMainWindow() { return null; }

  public LocaleItem getLocaleItem() { return localeItem; }

  /** Keeps the item and sets the view's texts for it; the flag is not used by this stand-in */
  public void setLocaleItem(LocaleItem item, boolean flag) {
    localeItem = item;
    setViewLocale();
  }

  /** The description pages follow the locale */
  protected void setViewLocale() { recreateDescriptionPanel(); }

  /** The key's text in the model's resource bundle for the current locale item, else the default */
  public String translateString(String key, String defaultValue) {
    String text = Model.__translatorUtil.getString(localeItem, key);
    return text == null ? defaultValue : text;
  }

  public LauncherApplet initMoodle() { return model._getApplet(); }

  /** Adds a page to the description; the flag is not used by this stand-in */
  public void addDescriptionPage(String title, int width, int height, boolean flag) {
    descriptionPages.add(new Object[] { title, width, height });
  }

  /** The pages are built again, for the current locale item, when the description next opens */
  public void recreateDescriptionPanel() { descriptionPanel = null; }

  /** Builds one tab per description page, as the model gives it for the current locale item */
  private void buildDescriptionPanel() {
    descriptionPanel = new JTabbedPane();
    for (Object[] page : descriptionPages) {
      HtmlPageInfo info = model._getHtmlPageInfo((String) page[0], localeItem);
      if (info == null) continue;
      URL url = ResourceLoader.getResource(info.getLink());
      String text = "Page not found: " + info.getLink();
      if (url != null) {
        try (InputStream in = url.openStream()) {
          text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        catch (IOException exc) {
          text = exc.toString();
        }
      }
      JEditorPane pane = new JEditorPane("text/html", text);
      pane.setEditable(false);
      descriptionPanel.addTab(info.getTitle(), new JScrollPane(pane));
    }
  }

  /** Opens the description window, as large as the first page asks */
  public void showDescription() {
    if (descriptionPanel == null) buildDescriptionPanel();
    if (descriptionWindow == null) descriptionWindow = new JFrame("Description");
    descriptionWindow.setContentPane(descriptionPanel);
    descriptionWindow.setSize((Integer) descriptionPages.get(0)[1], (Integer) descriptionPages.get(0)[2]);
    descriptionWindow.setVisible(true);
  }
}
