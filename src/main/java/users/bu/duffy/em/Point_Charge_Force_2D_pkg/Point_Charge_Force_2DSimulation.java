/*
 * Builds and controls the simulation for one Point_Charge_Force_2D model. The constructor links
 * model and simulation both ways, creates the view, sets 25 frames per second and the model's
 * preferred steps per display, resets, adds two description pages and applies a locale.
 * getWindowsList and getMainWindow name the windows. setViewLocale pushes translated titles, sizes
 * and formats into view elements. initMoodle opens a Moodle connection only when all six applet
 * parameters are present.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.VideoUtilClass;

/** 
 * This class controls the execution of the model.
 */

class Point_Charge_Force_2DSimulation extends org.colos.ejs.library.Simulation {
  private Point_Charge_Force_2DView mMainView;

  /** The constructor.
    * @param model Point_Charge_Force_2D
    * @param mname String
    * @param frame java.awt.Frame
    * @param code URL
    * @param autoplayFirst boolean
    */
  public Point_Charge_Force_2DSimulation(Point_Charge_Force_2D model,String mname, java.awt.Frame frame,java.net.URL code, boolean autoplayFirst) {
    videoUtil = new VideoUtilClass();
    // System.getProperty can throw a SecurityException in restricted contexts; in that case the
    // flag falls back to false.
    try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception exc) { this.setUnderEjs(false); }
    setCodebase(code); 
    setModel(model);
    // The model's _simulation and _view are filled in here, while the model's own constructor is
    // still running, so later steps can reach the view through the model.
    model._simulation = this;
    mMainView = model._view = new Point_Charge_Force_2DView(this,mname,frame);
    setView(model._view);
    // _isApplet depends on the applet the model constructor stored before it created this
    // simulation.
    if(model._isApplet()) model._getApplet().captureWindow(model,"MainWindow");
    setFPS(25);
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // autoplayFirst receives the model's enclosed flag. Both branches reset with autoplay ending
    // off; only the order differs. With true, autoplay is turned off before reset runs; otherwise
    // it is turned off after.
    if(autoplayFirst) { 
      setAutoplay(false);
      reset();
    }
    else { 
      reset();
      setAutoplay(false);
    }       
    addDescriptionPage("Electric Force (2D)",679,297,true);
		addDescriptionPage("Activities",679,297,true);
    recreateDescriptionPanel();
    // An applet's locale parameter takes precedence; otherwise the current locale item is applied
    // again so the view receives translated text.
    if(model._getApplet()!=null && model._getApplet().getParameter("locale")!=null) setLocaleItem(org.colos.ejs.library.utils.LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    else setLocaleItem(getLocaleItem(),false);
  } // end of constructor
  
  /**
   * Gets the list of windows.
   * @return List
   */
  @Override
  public java.util.List<String> getWindowsList() {
    // These names must match view element names; helpBox is also the window whose closing clears
    // the model's helpFlag.
    java.util.List<String> list = new java.util.ArrayList<String>();
    list.add("MainWindow");
    list.add("helpBox");
    return list;
  }
  
  /**
   * Gets the name of the main window.
   * @return the main window name
   */
  @Override
  public String getMainWindow() {return "MainWindow";}

  /** Sets the translated properties of the view elements
    */
  @Override
  protected void setViewLocale() {
    // translateString falls back to its second argument when no translation exists for the key.
    // Elements fetched without setProperty have no translatable properties set here.
    mMainView.getConfigurableElement("MainWindow").setProperty("title",translateString("View.MainWindow.title","\"Electric Force in Two Dimensions\"")).setProperty("size",translateString("View.MainWindow.size","\"743,500\""));
    mMainView.getConfigurableElement("RightPanel");
    mMainView.getConfigurableElement("ButtonsPanel").setProperty("size",translateString("View.ButtonsPanel.size","200,420"));
    mMainView.getConfigurableElement("charge1").setProperty("format",translateString("View.charge1.format","\"Charge on particle 1 (in $\\mu$C) = 0.0\""));
    mMainView.getConfigurableElement("charge2").setProperty("format",translateString("View.charge2.format","\"Charge on particle 2 (in $\\mu$C) = 0.#\""));
    mMainView.getConfigurableElement("charge3").setProperty("format",translateString("View.charge3.format","\"Charge on particle 3 (in $\\mu$C) = 0.#\""));
    mMainView.getConfigurableElement("charge4").setProperty("format",translateString("View.charge4.format","\"Charge on particle 4 (in $\\mu$C) = 0.#\""));
    mMainView.getConfigurableElement("charge5").setProperty("format",translateString("View.charge5.format","\"Charge on particle 5 (in $\\mu$C) = 0.#\""));
    mMainView.getConfigurableElement("reset").setProperty("text",translateString("View.reset.text","Reset Simulation"));
    mMainView.getConfigurableElement("instructions");
    mMainView.getConfigurableElement("plottingPanel").setProperty("title",translateString("View.plottingPanel.title","\"Electric Force in Two Dimensions\"")).setProperty("titleX",translateString("View.plottingPanel.titleX","\"X-position (m)\"")).setProperty("titleY",translateString("View.plottingPanel.titleY","\"Y-position (m)\""));
    mMainView.getConfigurableElement("shapeSet");
    mMainView.getConfigurableElement("arrowSet");
    mMainView.getConfigurableElement("helpBox").setProperty("title",translateString("View.helpBox.title","Help")).setProperty("size",translateString("View.helpBox.size","\"729,210\""));
    mMainView.getConfigurableElement("line1");
    mMainView.getConfigurableElement("line2");
    mMainView.getConfigurableElement("line2a");
    mMainView.getConfigurableElement("line3");
    mMainView.getConfigurableElement("line4");
    mMainView.getConfigurableElement("line5");
    mMainView.getConfigurableElement("line6");
    // The superclass step runs last, after every element above has received its text.
    super.setViewLocale();
  }
  
  @Override
  public LauncherApplet initMoodle() {
    LauncherApplet applet = super.initMoodle();
    // If there is no applet, or any one of the six parameters is missing, the applet is returned
    // unchanged and moodle is not set.
    if(applet==null || applet.getParameter("moodle_upload_file")==null || applet.getParameter("ejsapp_id")==null || applet.getParameter("user_id")==null 
          || applet.getParameter("context_id")==null || applet.getParameter("language")==null || applet.getParameter("username")==null) return applet;
    moodle = new org.colos.ejs.library.MoodleConnection(applet,this);
    return applet;
  }

} // end of Point_Charge_Force_2DSimulation class
