package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import org.colos.ejs.library.LauncherApplet;

/** 
 * This class defines the initialization and evolution function of the model
 */

public class Point_Charge_Force_2D extends org.colos.ejs.library.Model {

  public Point_Charge_Force_2DSimulation _simulation = null;
  public Point_Charge_Force_2DView _view = null;
  public Point_Charge_Force_2D _model = this;
  private static java.util.Map<String,java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo>> __htmlPagesMap;
  
  /**
   * Registers a help page for class key cl. A set is created for a new key even when the locale
   * item is not recognised; in that case nothing is added. This relies on the static block having
   * created the map.
   */
  public static void _addHtmlPageInfo(String cl, String item, String title, String path) {
    java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo> set = __htmlPagesMap.get(cl);
    if(set==null) {
      set = new java.util.HashSet<org.colos.ejs.library.utils.HtmlPageInfo>();
      __htmlPagesMap.put(cl, set);
    }
    org.colos.ejs.library.utils.LocaleItem locale = org.colos.ejs.library.utils.LocaleItem.getLocaleItem(item);
    if(locale!=null) set.add(new org.colos.ejs.library.utils.HtmlPageInfo(locale,title,path));
  }

  /**
   * Returns the page whose locale equals the requested one. Otherwise it returns the page with the
   * default locale item, or null when cl has no set or no default page.
   */
  public static org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageClassInfo(String cl, org.colos.ejs.library.utils.LocaleItem locale) {
    java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo> set = __htmlPagesMap.get(cl);
    if(set==null) return null;
    org.colos.ejs.library.utils.HtmlPageInfo defaultInfo = null;
    for(org.colos.ejs.library.utils.HtmlPageInfo htmlInfo : set) {
      if(htmlInfo.getLocaleItem().isDefaultItem()) defaultInfo = htmlInfo;
      if(htmlInfo.getLocaleItem().equals(locale)) return htmlInfo;
    }
    return defaultInfo;
  }

  @Override
  public org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageInfo(String cl, org.colos.ejs.library.utils.LocaleItem locale) { return Point_Charge_Force_2D._getHtmlPageClassInfo(cl, locale); }

  public static String _getEjsModel() { return "/users/bu/duffy/em/Point_Charge_Force_2D.xml"; }
  public static String _getModelDirectory() { return "users/bu/duffy/em/"; }
  public static java.awt.Dimension _getEjsAppletDimension() { return new java.awt.Dimension(743,522); }
  public static java.util.Set<String> _getEjsResources() { return new java.util.HashSet<String>(); }

  /**
   * Common initialization used by main() and getModelPane().
   */
  public static boolean _common_initialization(String[] arguments) {
    String lookAndFeel = null;
    boolean doDecorate = true;
    // "-_lookAndFeel" takes the following argument as its value and skips over it. Of the two
    // decoration flags, the last one given wins.
    if(arguments != null) {
      for(int i = 0; i < arguments.length; i++) {
        if (arguments[i].equals("-_lookAndFeel")) lookAndFeel = arguments[++i];
        else if (arguments[i].equals("-_decorateWindows")) doDecorate = true;
        else if (arguments[i].equals("-_doNotDecorateWindows")) doDecorate = false;
      }
    }
    // The decoration flag only takes effect when a look and feel was also given.
    if (lookAndFeel!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(doDecorate,lookAndFeel);

    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/bu/duffy/em/"); // search path for initial files
    boolean usingLauncher = false;
    // System.getProperty can throw a SecurityException in restricted environments, so each lookup
    // is guarded and a failure leaves the defaults in place.
    try {
      if ("true".equals(System.getProperty("org.osp.launcher"))) { 
        org.opensourcephysics.display.OSPRuntime.setLauncherMode(true);
      }
    } catch(Exception exc) {
    }
    try {
      if (System.getProperty("osp_ejs")!=null) {
        org.colos.ejs.library.Simulation.setPathToLibrary("/Users/ejsuser/Documents/Davidson College/EJS_Workspace/bin/config/");
        usingLauncher = true;
      }
    } catch(Exception exc) {
      usingLauncher = false;
    }
    try {
    	// A missing or non-numeric "screen" property makes parseInt throw, which leaves the
    	// default screen unchanged.
    	org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch(Exception exc) {
    }
    // usingLauncher is true only when osp_ejs was set, and in that case the library path was
    // already set above.
    if (!usingLauncher) {
      org.colos.ejs.library.Simulation.setPathToLibrary("/Users/ejsuser/Documents/Davidson College/EJS_Workspace/bin/config/");
    }
    
    // These keys match the titles given to addDescriptionPage in the simulation constructor.
    Point_Charge_Force_2D._addHtmlPageInfo("Electric Force (2D)","_default_","Electric Force (2D)","./Point_Charge_Force_2D_Intro_1.html");
    Point_Charge_Force_2D._addHtmlPageInfo("Activities","_default_","Activities","./Point_Charge_Force_2D_Intro_2.html");
    return true;
  }

  /**
   * Main method
   * @param arguments String[]
   */
  public static void main(String[] arguments) {
    if(!Point_Charge_Force_2D._common_initialization(arguments)) {
      if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new Point_Charge_Force_2D(arguments);
  }
  
  public static javax.swing.JComponent getModelPane(String[] args, javax.swing.JFrame root) {
    if(!Point_Charge_Force_2D._common_initialization(args)) return null;
    Point_Charge_Force_2D model = new Point_Charge_Force_2D("MainWindow",root, null,null,args,true);
    // The component is looked up by the same "MainWindow" name that was passed to the constructor.
    return(javax.swing.JComponent)model._getView().getComponent("MainWindow");
  }  
  
  /**
   * The default constructor.
   */
  public Point_Charge_Force_2D() {
    this(null,null,null,null,null,false);
  }
  
  /**
   * The application constructor.
   * @param args String[] the arguments 
   */
  public Point_Charge_Force_2D(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * The main constructor.
   * @param _windowName String -the name of the top level window
   * @param _root java.awt.Frame -the root frame
   * @param _codebase URL - the codeBase of the model
   * @param applet LauncherApplet -- null if not running as an applet
   * @param args String[] -- the arguments
   * @param enclosed boolean -- passed on to the simulation
  */
  public Point_Charge_Force_2D(String _windowName, java.awt.Frame _root, java.net.URL _codebase, LauncherApplet applet, String[] args, boolean enclosed) {
    // Keeps control windows hidden while the simulation and view are built; they are released only
    // after the arguments are processed.
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(true);
    __theArguments = args;
    __theApplet = applet;
    {
      java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
      if (nf instanceof java.text.DecimalFormat) {
        java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) nf).getDecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        ((java.text.DecimalFormat) nf).setDecimalFormatSymbols(symbols);
      }
    }
    // The simulation constructor also assigns _simulation and _view on this model and resets it,
    // so the model state is ready once this returns.
    _simulation = new Point_Charge_Force_2DSimulation(this,_windowName,_root,_codebase,enclosed);
    _simulation.processArguments(args);
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(false);
  } // end of constructor
  
  @Override
  public String _getClassEjsModel() { return _getEjsModel(); }
  
  @Override
  public java.util.Set<String> _getClassEjsResources() { return _getEjsResources(); }
  
  @Override
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  
  @Override
  public org.colos.ejs.library.View _getView() { return _view; }

  @Override
  public org.colos.ejs.library.Simulation _getSimulation() { return _simulation; }
  
  @Override
  public int _getPreferredStepsPerDisplay() { return 1; }

  /** Resets the model variables to their initial values */
  @Override
  public void _resetModel() {
    // Re-enables both pages, undoing any earlier _setPageEnabled calls.
    _isEnabled_initialization1 = true;
    _isEnabled_constraints1 = true;
    k = 0.009;
    // n must be set before the arrays that are sized from it. It must also be at least 5, because
    // q0 to q4 mirror the first five charges.
    n = 5;
    x = new double [n];
    for(int i0 = 0; i0 < n; i0++) {
      x[i0] = 0.0;
    }
    y = new double [n];
    for(int i0 = 0; i0 < n; i0++) {
      y[i0] = 0.0;
    }
    q = new double [n];
    for(int i0 = 0; i0 < n; i0++) {
      q[i0] = 20.0;
    }
    Fx = new double [n][n];
    for(int i0 = 0; i0 < n; i0++) {
      for(int i1 = 0; i1 < n; i1++) {
    	Fx[i0][i1] = 0.0;
      }
    }
    Fy = new double [n][n];
    for(int i0 = 0; i0 < n; i0++) {
      for(int i1 = 0; i1 < n; i1++) {
    	Fy[i0][i1] = 0.0;
      }
    }
    FxNet = new double [n];
    for(int i0 = 0; i0 < n; i0++) {
      FxNet[i0] = 0.0;
    }
    FyNet = new double [n];
    for(int i0 = 0; i0 < n; i0++) {
      FyNet[i0] = 0.0;
    }
    helpLabel = "Show Help";
    helpFlag = false;
    redness = 250;
    greenness = 250;
    blueness = 250;
    // Entries stay null until _constraints1 fills in one colour per particle.
    colorball = new Object[n];
    line1 = "Click and drag any particle to change its position";
    line2 = "Red indicates a positive charge, while blue indicates a negative charge.";
    line2a = "The arrow attached to a particle shows the net force on it because of the other particles.";
    line3 = "Use the sliders, in the menu at the right, to set the charge on each particle.";
    line4 = "Use the checkbox at the top right to show or hide the graph.";
    line5 = "You can completely reset the simulation using the Reset Simulation button.";
    line6 = "If you click in the graph area, you can read the coordinates in the yellow box at the bottom left.";
  } // end of resetModel()


  //GENERATED VARIABLES

  public double k = 0.009; // force constant
  public int n = 5; // the number of particles

// arrays for position
  public double[] x; // the x positions
  public double[] y; // the y positions
  public double[] q; // the charges
// arrays for force
  public double[][] Fx;
  public double[][] Fy; 
  public double[] FxNet;
  public double[] FyNet;
// misc
  public String helpLabel = "Show Help"; 
  public boolean helpFlag = false;
  /**
   * Copies of q[0] to q[4] for the sliders; the drag actions write them back into q.
   */
  public double q0;
  public double q1;
  public double q2;
  public double q3;
  public double q4;
  public int redness = 250;
  public int greenness = 250;
  public int blueness = 250;
  public Object[] colorball;
  public String line1 = "Click and drag any particle to change its position";
  public String line2 = "Red indicates a positive charge, while blue indicates a negative charge.";
  public String line2a ="The arrow attached to a particle shows the net force on it because of the other particles.";
  public String line3 = "Use the sliders, in the menu at the right, to set the charge on each particle.";
  public String line4 = "Use the checkbox at the top right to show or hide the graph.";
  public String line5 = "You can completely reset the simulation using the Reset Simulation button.";
  public String line6 = "If you click in the graph area, you can read the coordinates in the yellow box at the bottom left.";

  static {
    // This runs when the class loads, so the HTML page map exists before any _addHtmlPageInfo
    // call, including the calls from the applet.
    org.opensourcephysics.tools.ToolForData.setTool(new org.opensourcephysics.tools.ToolForDataFull());
    __translatorUtil = new org.colos.ejs.library.utils.TranslatorResourceUtil("users.bu.duffy.em.Point_Charge_Force_2D_pkg.Point_Charge_Force_2D");
    __htmlPagesMap = new java.util.HashMap<String,java.util.Set<org.colos.ejs.library.utils.HtmlPageInfo>>();
  }

  //GENERATED METHOD
  /**
   * Initializes the solvers and associated variables
   */
  public void _initializeSolvers() {
  }

  //START PAGE/TASKS CODE
  /** Initializes the model (Sets iteration flag to false, initializes solver) */
  @Override
  public void _initializeModel() {
    __shouldBreak = false; // flag that stops iteration 
    // A break inside the init page skips solver initialisation.
    if (_isEnabled_initialization1) {
      _initialization1(); // Execute the _initialization1 code
    }
    if (__shouldBreak) return; // Break or return was called
    _initializeSolvers(); // Initializes the solver method(s)
  } // end of _initializeModel()

  /** Resets the solvers */
  @Override
  public void _automaticResetSolvers() { // resets the solvers 
  }

  /** Resets all the solvers and their associated variables */
  @Override
  public void _resetSolvers() { // resets the solvers 
  }

  /** Steps the model */
  @Override
  public void _stepModel() { // Advances one step of the simulation 
    __shouldBreak = false; // flag that stops iteration 
  } // end of _stepModel()

  /** updates the model. Updates calculated variables and invokes the page actions and tasks */
  @Override
  public void _updateModel() {
    __shouldBreak = false; // flag that stops iteration 
    if (_isEnabled_constraints1) {
      _constraints1(); // Execute the _constraints1 code
    }
    if (__shouldBreak) return; // Break or return was called
  } // end of _updateModel()

  /** Ends the simulation and frees the memory held by the model arrays */  
  @Override
  public void _freeMemory() {
    // Marks the simulation ended before dropping the arrays; _constraints1 indexes them and must
    // not run afterwards.
    getSimulation().setEnded();
    x = null;
    y = null;
    q = null;
    Fx = null;
    Fy = null;
    FxNet = null;
    FyNet = null;
    colorball = null;
    System.gc();
  } // end of _freeMemory()
  //END PAGE/TASKS CODE

  //START EVENT CODE
  /** Methods executed by events.
   */
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_constraints1 = true;
  /**
   * Both names are tested. An unknown name only prints a warning and changes no flag.
   */
  public void _setPageEnabled(String taskname, boolean enable) { // Enables/disables a Page/Tasks
    boolean methodFound = false;
    /** Name: Init Page, Method: _initialization1 Code: _initialization1();
     */
    if("Init Page".equals(taskname)) {
      methodFound = true;
      _isEnabled_initialization1 = enable;
    }
    /** Name: Cons Page, Method: _constraints1 Code: _constraints1();
     */
    if("Cons Page".equals(taskname)) {
      methodFound = true;
      _isEnabled_constraints1 = enable;
    }
    if(!methodFound) System.out.println("_setPageEnabled() warning. Page not found: "+taskname); 
  }
  /** Places the particles and sets their charges at random */
  public void _initialization1() { 
    // Positions fall in [-10,10) on each axis. Charges are whole numbers from -30 to 30, because
    // Math.round maps the range [-30,30).
    for(int i = 0; i < n; i++) {
      x[i] = -10.0+20.0*Math.random();
      y[i] = -10.0+20.0*Math.random();
      q[i] = Math.round(-30.0+60.0*Math.random());
    }
    // Keeps the slider values in step with the new random charges; this assumes at least five
    // particles.
    q0 = q[0];
    q1 = q[1];
    q2 = q[2];
    q3 = q[3];
    q4 = q[4];
  } // ends _initialization1 

  /** Computes the pairwise and net forces and the particle colors */
  public void _constraints1() { 
    // The net forces are accumulated below, so they must start at zero on every update.
    for(int j = 0; j < n; j++) {
      FxNet[j]=0.0;
      FyNet[j]=0.0;
    }
    // Each unordered pair is computed once, and the reverse entry is its negation (equal and
    // opposite forces). The diagonal Fx[i][i] is never written and keeps the zero set by
    // _resetModel.
    for(int i = 0; i < n-1; i++) {
      for(int j=i+1; j < n; j++) {
        // The force on i from j is k*q[i]*q[j]/r² along the unit vector from j towards i, so like
        // signs repel. Example: k=0.009, q[i]=q[j]=10, j offset (3,4) from i gives r=5, magnitude
        // 0.036, Fx[i][j]=-0.0216, Fy[i][j]=-0.0288 and Fx[j][i]=+0.0216.
        Fx[i][j] = -(k*q[i]*q[j]/((x[j]-x[i])*(x[j]-x[i])+(y[j]-y[i])*(y[j]-y[i])))*(x[j]-x[i])/Math.sqrt((x[j]-x[i])*(x[j]-x[i])+(y[j]-y[i])*(y[j]-y[i]));
        Fy[i][j] = -(k*q[i]*q[j]/((x[j]-x[i])*(x[j]-x[i])+(y[j]-y[i])*(y[j]-y[i])))*(y[j]-y[i])/Math.sqrt((x[j]-x[i])*(x[j]-x[i])+(y[j]-y[i])*(y[j]-y[i]));
        FxNet[i]=FxNet[i]+Fx[i][j];
        FyNet[i]=FyNet[i]+Fy[i][j];
        Fx[j][i]=-Fx[i][j];
        Fy[j][i]=-Fy[i][j];
        FxNet[j]=FxNet[j]+Fx[j][i];
        FyNet[j]=FyNet[j]+Fy[j][i];
      }
    }
    // Positive charges are red, negative ones blue and zero grey. redness, greenness and blueness
    // end up holding the last particle's colour.
    for(int i = 0; i < n; i++) {
    if(q[i]>0) {
      redness = 250;
      greenness = 0;
      blueness = 0;
      colorball[i] = new java.awt.Color(redness, greenness, blueness);
    }
    else if(q[i]<0) {
        redness = 0;
        greenness = 0;
        blueness = 250;
      colorball[i] = new java.awt.Color(redness, greenness, blueness);
    }
    else{
        redness = 200;
        greenness = 200;
        blueness = 200;
      colorball[i] = new java.awt.Color(redness, greenness, blueness);
    }
    }
  } // ends _constraints1 

  /** Method for the user action: drag of charge1 */
  public void _method_for_charge1_dragaction() {
    // Copies the slider value into the charge array so the next constraints pass uses it.
    q[0] = q0;
  }

  /** Method for the user action: drag of charge2 */
  public void _method_for_charge2_dragaction() {
    q[1] = q1;
  }

  /** Method for the user action: drag of charge3 */
  public void _method_for_charge3_dragaction() {
    q[2] = q2;
  }

  /** Method for the user action: drag of charge4 */
  public void _method_for_charge4_dragaction() {
    q[3] = q3;
  }

  /** Method for the user action: drag of charge5 */
  public void _method_for_charge5_dragaction() {
    q[4] = q4;
  }

  /** Method for the user action: action of reset */
  public void _method_for_reset_action() {
    _reset();
  }

  /** Method for the user action: action of instructions */
  public void _method_for_instructions_action() {
  	// Toggles the help flag and keeps the button label in step with it.
  	if(helpFlag) {
  	  helpFlag = false;
  	  helpLabel = "Show Help";
  	}
  	else {
  	  helpFlag = true;
  	  helpLabel = "Hide Help";
  	}
  }

  /** Method for the user action: onClosing of helpBox */
  public void _method_for_helpBox_onClosing() {
    // Closing the box directly must also clear the flag and label; otherwise the next button press
    // would only clear the flag and the box would stay hidden.
    helpFlag=false;
    helpLabel="Show Help";
  }

} // end of Point_Charge_Force_2D class
