/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library;

/** The base of a model: what it holds and what the simulation asks of it */
public abstract class Model {
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected static org.colos.ejs.library.utils.TranslatorResourceUtil __translatorUtil;
  protected boolean __shouldBreak;

  public abstract org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageInfo(String cl, org.colos.ejs.library.utils.LocaleItem locale);
  public abstract String _getClassEjsModel();
  public abstract java.util.Set<String> _getClassEjsResources();
  public abstract String _getClassModelDirectory();
  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract int _getPreferredStepsPerDisplay();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _automaticResetSolvers();
  public abstract void _resetSolvers();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public Simulation getSimulation() { return _getSimulation(); }

  /** Resets the model and the view */
  public void _reset() { getSimulation().reset(); }

  /** Initializes the model again, keeping the values it has */
  public void _initialize() { getSimulation().initialize(); }

  public boolean _isApplet() { return __theApplet != null; }

  public LauncherApplet _getApplet() { return __theApplet; }
}
