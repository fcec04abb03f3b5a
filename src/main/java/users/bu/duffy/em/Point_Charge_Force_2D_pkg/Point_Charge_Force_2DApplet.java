/*
 * Starts the model as an applet. init registers resource search paths and the two HTML description
 * pages, then builds a Point_Charge_Force_2D and keeps its simulation and view. Reset, initialize
 * and stop are handed on to that model and its simulation.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import org.colos.ejs.library.LauncherApplet;

/** 
 * This class defines the applet to open a Point_Charge_Force_2D
 */

public class Point_Charge_Force_2DApplet extends LauncherApplet {
  static {
    // Set in a static block so both tool flags are off before any applet instance runs init.
    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
  }
  
  @Override // applet init()
  public void init() {
    super.init();
  	org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/users/bu/duffy/em/"); // search path for initial files
  	org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/bu/duffy/em/"); // search path for initial files
  	org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/bu/duffy/em/"); // search path for resources
  	// The pages are registered here because the applet path never calls _common_initialization,
  	// which is where main and getModelPane register them.
  	Point_Charge_Force_2D._addHtmlPageInfo("Electric Force (2D)","_default_","Electric Force (2D)","./Point_Charge_Force_2D_Intro_1.html");
		Point_Charge_Force_2D._addHtmlPageInfo("Activities","_default_","Activities","./Point_Charge_Force_2D_Intro_2.html");
    // With a parent frame the view gets the name MainWindow and that frame; without one, both are
    // null.
    if(getParentFrame()!=null) {
        _model = new Point_Charge_Force_2D("MainWindow",getParentFrame(),getCodeBase(),this,null,true);
        _simulation = _model._getSimulation();
        _view = _model._getView();
    }
    else {
      _model = new Point_Charge_Force_2D(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }    
    // Must come after the model is built, because _simulation is only assigned above.
    _simulation.initMoodle();
  }
  
  @Override
  public void _reset() { _model._reset(); }
  
  @Override
  public void _initialize() { _model._initialize(); }

  // Handles cleanup when the applet is stopped
  @Override
  public void stop() {
    _model.getSimulation().onExit();
  }
}
