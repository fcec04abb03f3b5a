/*
 * Binds the fields of a point-charge simulation model to a Swing window built from EJS control
 * elements, and keeps the two in step. The constructor links the view and the model to each other,
 * resets the model, builds every element on the Swing event thread through createControl, and then
 * registers one listener name per model variable. Data goes from model to view in propagateValues,
 * which pushes each variable by name. It goes from view to model in read(String), which copies one
 * named value back into the matching model field. A set of per-variable boolean flags is the state
 * these paths share: blockVariable clears a flag to stop pushes of that variable, read(String)
 * sets it again, and reset sets all of them again after restoring the fixed element properties.
 */
package users.bu.duffy.em.Point_Charge_Force_2D_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrowSet2D;
import org.colos.ejs.library.control.drawing2d.ControlShapeSet2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTextField;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.Set;

/**
 * Exposes public handles to the created Swing and drawing objects so that code holding this view
 * can reach them directly. Each handle is null until createControl has run.
 */
class Point_Charge_Force_2DView extends EjsControl implements View {

	/**
	 * The simulation that owns this view; it supplies the play and pause state and the
	 * translateString lookups for titles, sizes and formats.
	 */
	private Point_Charge_Force_2DSimulation _simulation = null;
	/**
	 * The model whose public fields are read and written by name. It is assigned only in the
	 * constructor, from _simulation.getModel().
	 */
	private Point_Charge_Force_2D _model = null;
	/**
	 * Each handle is assigned in createControl by casting the object its element returns. The cast
	 * type must match what that control class produces, or the language raises a
	 * ClassCastException during construction.
	 */
	public Component MainWindow; 
	public JPanel RightPanel; 
	public JPanel ButtonsPanel; 
	public JSliderDouble charge1; 
	public JSliderDouble charge2; 
	public JSliderDouble charge3; 
	public JSliderDouble charge4; 
	public JSliderDouble charge5; 
	public JButton reset; 
	public JButton instructions; 
	public PlottingPanel2D plottingPanel; 
	public Set shapeSet; 
	public Set arrowSet; 
	public Component helpBox; 
	public JTextField line1; 
	public JTextField line2; 
	public JTextField line2a; 
	public JTextField line3; 
	public JTextField line4; 
	public JTextField line5; 
	public JTextField line6; 
	/**
	 * There is one flag per variable registered in the constructor. While a flag is false,
	 * propagateValues does not push that model value into the view. blockVariable clears a flag,
	 * and read(String) for the same name or reset sets it back to true. All flags start true, so
	 * the first pushes include every value.
	 */
	private boolean __k_canBeChanged__ = true;
	private boolean __n_canBeChanged__ = true;
	private boolean __x_canBeChanged__ = true;
	private boolean __y_canBeChanged__ = true;
	private boolean __q_canBeChanged__ = true;
	private boolean __Fx_canBeChanged__ = true;
	private boolean __Fy_canBeChanged__ = true;
	private boolean __FxNet_canBeChanged__ = true;
	private boolean __FyNet_canBeChanged__ = true;
	private boolean __helpLabel_canBeChanged__ = true;
	private boolean __helpFlag_canBeChanged__ = true;
	private boolean __q0_canBeChanged__ = true;
	private boolean __q1_canBeChanged__ = true;
	private boolean __q2_canBeChanged__ = true;
	private boolean __q3_canBeChanged__ = true;
	private boolean __q4_canBeChanged__ = true;
	private boolean __redness_canBeChanged__ = true;
	private boolean __greenness_canBeChanged__ = true;
	private boolean __blueness_canBeChanged__ = true;
	private boolean __colorball_canBeChanged__ = true;
	private boolean __line1_canBeChanged__ = true;
	private boolean __line2_canBeChanged__ = true;
	private boolean __line2a_canBeChanged__ = true;
	private boolean __line3_canBeChanged__ = true;
	private boolean __line4_canBeChanged__ = true;
	private boolean __line5_canBeChanged__ = true;
	private boolean __line6_canBeChanged__ = true;

	/**
	 * Links the view and the model and builds the GUI. The steps run in a fixed order because
	 * later ones use what earlier ones set up.
	 */
	public Point_Charge_Force_2DView(final Point_Charge_Force_2DSimulation _simulation, final String _name, final Frame _frame) {
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		_model = (Point_Charge_Force_2D) _simulation.getModel(); 
		// Gives the model its back reference to this view before the model is reset or any element
		// exists, so model code run from here on can reach the view.
		_model._view = this;
		// ---------- addTarget ---------
		addTarget("_simulation",_simulation);
		// Registers the simulation and the model under the names that prefix the action strings
		// used in createControl, such as "_model._method_for_reset_action()".
		addTarget("_model",_model);
		// ---------- End addTarget ---------
		_model._resetModel();
		// The model is reset just before this, so its fields hold starting values before the view
		// is initialized and before the first update reads them.
		initialize();
		// Simulation updates stay switched off from here until after the second update below,
		// which covers the whole time the elements are being built and filled.
		setUpdateSimulation(false);
		try {
			// The codebase comes from the jnlp.codebase system property. When the property is
			// absent or is not a valid URL, the URL constructor throws, the empty catch swallows
			// the exception, and construction carries on without setting a codebase.
			setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
		} 
		catch (Exception e)   {
		}
		// This update happens before createControl, so no elements exist yet. Another update
		// follows once they are built.
		update();
		// Swing components must be created on the event dispatch thread. If the constructor
		// already runs there, createControl is called directly. Otherwise invokeAndWait runs it
		// there and blocks until it returns, so on normal completion the code below sees every
		// element built.
		if(SwingUtilities.isEventDispatchThread()) {
			createControl();
		}
		else {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						createControl();
					}
				});
			}
			catch(java.lang.reflect.InvocationTargetException exc) { 
				// An exception thrown inside createControl arrives wrapped in
				// InvocationTargetException. It is only printed, so construction continues with
				// whatever elements were created before the failure.
				exc.printStackTrace();
			}
			catch(InterruptedException exc) { 
				// An interruption while waiting is also only printed. In that case createControl
				// may still be pending or running on the event thread when construction moves on.
				exc.printStackTrace();
			}
		}
		// Menu entries are added only after the elements exist. The second update then fills those
		// elements with the model's values before simulation updates are switched back on.
		addElementsMenuEntries();        
		update();
		// After updates are re-enabled, one listener is added per model variable. Each name
		// registered here has a matching branch in read(String), propagateValues and
		// blockVariable, and a flag field. A new variable needs all four, because a name missing
		// from one of those methods is passed over by that method without any error.
		setUpdateSimulation(true);
		// --------- Add listeners for EJS variables ---------
		addListener("k"); //$NON-NLS-1$
		addListener("n"); //$NON-NLS-1$
		addListener("x"); //$NON-NLS-1$
		addListener("y"); //$NON-NLS-1$
		addListener("q"); //$NON-NLS-1$
		addListener("Fx"); //$NON-NLS-1$
		addListener("Fy"); //$NON-NLS-1$
		addListener("FxNet"); //$NON-NLS-1$
		addListener("FyNet"); //$NON-NLS-1$
		addListener("helpLabel"); //$NON-NLS-1$
		addListener("helpFlag"); //$NON-NLS-1$
		addListener("q0"); //$NON-NLS-1$
		addListener("q1"); //$NON-NLS-1$
		addListener("q2"); //$NON-NLS-1$
		addListener("q3"); //$NON-NLS-1$
		addListener("q4"); //$NON-NLS-1$
		addListener("redness"); //$NON-NLS-1$
		addListener("greenness"); //$NON-NLS-1$
		addListener("blueness"); //$NON-NLS-1$
		addListener("colorball"); //$NON-NLS-1$
		addListener("line1"); //$NON-NLS-1$
		addListener("line2"); //$NON-NLS-1$
		addListener("line2a"); //$NON-NLS-1$
		addListener("line3"); //$NON-NLS-1$
		addListener("line4"); //$NON-NLS-1$
		addListener("line5"); //$NON-NLS-1$
		addListener("line6"); //$NON-NLS-1$
		// ---------- End listeners ---------
	}

	/**
	 * The no-argument read does nothing. Copying from the view into the model happens one variable
	 * at a time in read(String).
	 */
	public void read() {
	}

	/**
	 * Copies the view's current value of the named variable into the model field of the same name,
	 * then sets that variable's flag back to true so propagateValues will push it again. Names are
	 * compared exactly with equals on the literal, so an unknown or null name matches no branch
	 * and changes nothing.
	 */
	public void read(String _name) {
		// Scalars use the getter that matches the model field's type: getDouble for k and the five
		// charges, getInt for n and the colour components, getString for the text fields, and
		// getBoolean for helpFlag.
		if("k".equals(_name)) { //$NON-NLS-1$
			_model.k = getDouble("k"); //$NON-NLS-1$
			__k_canBeChanged__ = true;
		}
		if("n".equals(_name)) { //$NON-NLS-1$
			_model.n = getInt("n"); //$NON-NLS-1$
			__n_canBeChanged__ = true;
		}
		if("x".equals(_name)) { //$NON-NLS-1$
			// Arrays are copied element by element into the model's existing array instead of
			// replacing it, so the model keeps the same array object. Only the overlap is copied.
			// With a 7-element view array and a 5-element model array, _dim becomes 5 and the two
			// extra view entries are dropped. With a 3-element view array, only x[0] to x[2]
			// change and the rest keep their old values.
			double[] _value = (double[]) getValue("x").getObject(); //$NON-NLS-1$
			int _dim = _value.length;
			if(_dim>_model.x.length) _dim = _model.x.length;
			for(int _i = 0; _i<_dim; _i++) {
				_model.x[_i] = _value[_i];
			}
			// The flag is set true only after the copy, so a variable blocked by blockVariable
			// becomes eligible for propagateValues again once its view value has been taken into
			// the model.
			__x_canBeChanged__ = true;
		}
		if("y".equals(_name)) { //$NON-NLS-1$
			double[] _value = (double[]) getValue("y").getObject(); //$NON-NLS-1$
			int _dim = _value.length;
			if(_dim>_model.y.length) _dim = _model.y.length;
			for(int _i = 0; _i<_dim; _i++) {
				_model.y[_i] = _value[_i];
			}
			__y_canBeChanged__ = true;
		}
		if("q".equals(_name)) { //$NON-NLS-1$
			double[] _value = (double[]) getValue("q").getObject(); //$NON-NLS-1$
			int _dim = _value.length;
			if(_dim>_model.q.length) _dim = _model.q.length;
			for(int _i = 0; _i<_dim; _i++) {
				_model.q[_i] = _value[_i];
			}
			__q_canBeChanged__ = true;
		}
		if("Fx".equals(_name)) { //$NON-NLS-1$
			double[][] _value = (double[][]) getValue("Fx").getObject(); //$NON-NLS-1$
			// Fx is two-dimensional, so the row count is clipped first. Rows beyond the model's
			// row count are skipped entirely.
			int _dim = _value.length;
			if(_dim>_model.Fx.length) _dim = _model.Fx.length;
			for(int _i = 0; _i<_dim; _i++) {
				// Here _i is below the model's row count, so _model.Fx[_i] exists. Each row's
				// column count is clipped on its own: a 5x5 view array read into a 5x4 model
				// copies 4 entries in each of the 5 rows.
				int _dim2 = _value[_i].length;
				if(_dim2>_model.Fx[_i].length) _dim2 = _model.Fx[_i].length;
				for(int _j = 0; _j<_dim2; _j++) {
					_model.Fx[_i][_j] = _value[_i][_j];
				}
			}
			__Fx_canBeChanged__ = true;
		}
		if("Fy".equals(_name)) { //$NON-NLS-1$
			double[][] _value = (double[][]) getValue("Fy").getObject(); //$NON-NLS-1$
			int _dim = _value.length;
			if(_dim>_model.Fy.length) _dim = _model.Fy.length;
			for(int _i = 0; _i<_dim; _i++) {
				int _dim2 = _value[_i].length;
				if(_dim2>_model.Fy[_i].length) _dim2 = _model.Fy[_i].length;
				for(int _j = 0; _j<_dim2; _j++) {
					_model.Fy[_i][_j] = _value[_i][_j];
				}
			}
			__Fy_canBeChanged__ = true;
		}
		if("FxNet".equals(_name)) { //$NON-NLS-1$
			double[] _value = (double[]) getValue("FxNet").getObject(); //$NON-NLS-1$
			int _dim = _value.length;
			if(_dim>_model.FxNet.length) _dim = _model.FxNet.length;
			for(int _i = 0; _i<_dim; _i++) {
				_model.FxNet[_i] = _value[_i];
			}
			__FxNet_canBeChanged__ = true;
		}
		if("FyNet".equals(_name)) { //$NON-NLS-1$
			double[] _value = (double[]) getValue("FyNet").getObject(); //$NON-NLS-1$
			int _dim = _value.length;
			if(_dim>_model.FyNet.length) _dim = _model.FyNet.length;
			for(int _i = 0; _i<_dim; _i++) {
				_model.FyNet[_i] = _value[_i];
			}
			__FyNet_canBeChanged__ = true;
		}
		if("helpLabel".equals(_name)) { //$NON-NLS-1$
			_model.helpLabel = getString("helpLabel"); //$NON-NLS-1$
			__helpLabel_canBeChanged__ = true;
		}
		// helpFlag is the variable bound to the help window's visible property in createControl.
		if("helpFlag".equals(_name)) { //$NON-NLS-1$
			_model.helpFlag = getBoolean("helpFlag"); //$NON-NLS-1$
			__helpFlag_canBeChanged__ = true;
		}
		// q0 to q4 are the scalar charges bound to the five sliders; q is a separate array read
		// earlier in this method.
		if("q0".equals(_name)) { //$NON-NLS-1$
			_model.q0 = getDouble("q0"); //$NON-NLS-1$
			__q0_canBeChanged__ = true;
		}
		if("q1".equals(_name)) { //$NON-NLS-1$
			_model.q1 = getDouble("q1"); //$NON-NLS-1$
			__q1_canBeChanged__ = true;
		}
		if("q2".equals(_name)) { //$NON-NLS-1$
			_model.q2 = getDouble("q2"); //$NON-NLS-1$
			__q2_canBeChanged__ = true;
		}
		if("q3".equals(_name)) { //$NON-NLS-1$
			_model.q3 = getDouble("q3"); //$NON-NLS-1$
			__q3_canBeChanged__ = true;
		}
		if("q4".equals(_name)) { //$NON-NLS-1$
			_model.q4 = getDouble("q4"); //$NON-NLS-1$
			__q4_canBeChanged__ = true;
		}
		if("redness".equals(_name)) { //$NON-NLS-1$
			_model.redness = getInt("redness"); //$NON-NLS-1$
			__redness_canBeChanged__ = true;
		}
		if("greenness".equals(_name)) { //$NON-NLS-1$
			_model.greenness = getInt("greenness"); //$NON-NLS-1$
			__greenness_canBeChanged__ = true;
		}
		if("blueness".equals(_name)) { //$NON-NLS-1$
			_model.blueness = getInt("blueness"); //$NON-NLS-1$
			__blueness_canBeChanged__ = true;
		}
		if("colorball".equals(_name)) { //$NON-NLS-1$
			// colorball is copied as plain Object references, so after this loop the model and the
			// view hold the same element objects.
			Object[] _value = (Object[]) getValue("colorball").getObject(); //$NON-NLS-1$
			int _dim = _value.length;
			if(_dim>_model.colorball.length) _dim = _model.colorball.length;
			for(int _i = 0; _i<_dim; _i++) {
				_model.colorball[_i] = _value[_i];
			}
			__colorball_canBeChanged__ = true;
		}
		// The line variables are plain strings, each bound to the help text field of the same
		// name.
		if("line1".equals(_name)) { //$NON-NLS-1$
			_model.line1 = getString("line1"); //$NON-NLS-1$
			__line1_canBeChanged__ = true;
		}
		if("line2".equals(_name)) { //$NON-NLS-1$
			_model.line2 = getString("line2"); //$NON-NLS-1$
			__line2_canBeChanged__ = true;
		}
		if("line2a".equals(_name)) { //$NON-NLS-1$
			_model.line2a = getString("line2a"); //$NON-NLS-1$
			__line2a_canBeChanged__ = true;
		}
		if("line3".equals(_name)) { //$NON-NLS-1$
			_model.line3 = getString("line3"); //$NON-NLS-1$
			__line3_canBeChanged__ = true;
		}
		if("line4".equals(_name)) { //$NON-NLS-1$
			_model.line4 = getString("line4"); //$NON-NLS-1$
			__line4_canBeChanged__ = true;
		}
		if("line5".equals(_name)) { //$NON-NLS-1$
			_model.line5 = getString("line5"); //$NON-NLS-1$
			__line5_canBeChanged__ = true;
		}
		if("line6".equals(_name)) { //$NON-NLS-1$
			_model.line6 = getString("line6"); //$NON-NLS-1$
			__line6_canBeChanged__ = true;
		}
		// ---------- End of read method ---------
	}

	/**
	 * Pushes model values into the view by name. Each model variable is sent only while its flag
	 * is true, so a variable blocked by blockVariable keeps the view's value until read(String) or
	 * reset re-enables it.
	 */
	public void propagateValues() {
		// ---------- Propagate to "view" ---------
		setValue("_isPlaying",_simulation.isPlaying()); //$NON-NLS-1$
		setValue("_isPaused",_simulation.isPaused()); //$NON-NLS-1$
		if(__k_canBeChanged__) {
			setValue("k",_model.k);  //$NON-NLS-1$
		}
		if(__n_canBeChanged__) {
			setValue("n",_model.n);  //$NON-NLS-1$
		}
		if(__x_canBeChanged__) {
			setValue("x",_model.x);  //$NON-NLS-1$
		}
		if(__y_canBeChanged__) {
			setValue("y",_model.y);  //$NON-NLS-1$
		}
		if(__q_canBeChanged__) {
			setValue("q",_model.q);  //$NON-NLS-1$
		}
		if(__Fx_canBeChanged__) {
			setValue("Fx",_model.Fx);  //$NON-NLS-1$
		}
		if(__Fy_canBeChanged__) {
			setValue("Fy",_model.Fy);  //$NON-NLS-1$
		}
		if(__FxNet_canBeChanged__) {
			setValue("FxNet",_model.FxNet);  //$NON-NLS-1$
		}
		if(__FyNet_canBeChanged__) {
			setValue("FyNet",_model.FyNet);  //$NON-NLS-1$
		}
		if(__helpLabel_canBeChanged__) {
			setValue("helpLabel",_model.helpLabel);  //$NON-NLS-1$
		}
		if(__helpFlag_canBeChanged__) {
			setValue("helpFlag",_model.helpFlag);  //$NON-NLS-1$
		}
		if(__q0_canBeChanged__) {
			setValue("q0",_model.q0);  //$NON-NLS-1$
		}
		if(__q1_canBeChanged__) {
			setValue("q1",_model.q1);  //$NON-NLS-1$
		}
		if(__q2_canBeChanged__) {
			setValue("q2",_model.q2);  //$NON-NLS-1$
		}
		if(__q3_canBeChanged__) {
			setValue("q3",_model.q3);  //$NON-NLS-1$
		}
		if(__q4_canBeChanged__) {
			setValue("q4",_model.q4);  //$NON-NLS-1$
		}
		if(__redness_canBeChanged__) {
			setValue("redness",_model.redness);  //$NON-NLS-1$
		}
		if(__greenness_canBeChanged__) {
			setValue("greenness",_model.greenness);  //$NON-NLS-1$
		}
		if(__blueness_canBeChanged__) {
			setValue("blueness",_model.blueness);  //$NON-NLS-1$
		}
		if(__colorball_canBeChanged__) {
			setValue("colorball",_model.colorball);  //$NON-NLS-1$
		}
		if(__line1_canBeChanged__) {
			setValue("line1",_model.line1);  //$NON-NLS-1$
		}
		if(__line2_canBeChanged__) {
			setValue("line2",_model.line2);  //$NON-NLS-1$
		}
		if(__line2a_canBeChanged__) {
			setValue("line2a",_model.line2a);  //$NON-NLS-1$
		}
		if(__line3_canBeChanged__) {
			setValue("line3",_model.line3);  //$NON-NLS-1$
		}
		if(__line4_canBeChanged__) {
			setValue("line4",_model.line4);  //$NON-NLS-1$
		}
		if(__line5_canBeChanged__) {
			setValue("line5",_model.line5);  //$NON-NLS-1$
		}
		if(__line6_canBeChanged__) {
			setValue("line6",_model.line6);  //$NON-NLS-1$
		}
		// ---------- End of "view" ---------
	}

	/**
	 * Clears the named variable's flag so that propagateValues stops overwriting it in the view.
	 * The block lasts until read(String) is called for the same name or reset runs. Unknown names
	 * change nothing, and blocking the same name twice has the same effect as blocking it once.
	 */
	public void blockVariable(String _name) {
		if("k".equals(_name)) { //$NON-NLS-1$
			__k_canBeChanged__ = false;
		}
		if("n".equals(_name)) { //$NON-NLS-1$
			__n_canBeChanged__ = false;
		}
		if("x".equals(_name)) { //$NON-NLS-1$
			__x_canBeChanged__ = false;
		}
		if("y".equals(_name)) { //$NON-NLS-1$
			__y_canBeChanged__ = false;
		}
		if("q".equals(_name)) { //$NON-NLS-1$
			__q_canBeChanged__ = false;
		}
		if("Fx".equals(_name)) { //$NON-NLS-1$
			__Fx_canBeChanged__ = false;
		}
		if("Fy".equals(_name)) { //$NON-NLS-1$
			__Fy_canBeChanged__ = false;
		}
		if("FxNet".equals(_name)) { //$NON-NLS-1$
			__FxNet_canBeChanged__ = false;
		}
		if("FyNet".equals(_name)) { //$NON-NLS-1$
			__FyNet_canBeChanged__ = false;
		}
		if("helpLabel".equals(_name)) { //$NON-NLS-1$
			__helpLabel_canBeChanged__ = false;
		}
		if("helpFlag".equals(_name)) { //$NON-NLS-1$
			__helpFlag_canBeChanged__ = false;
		}
		if("q0".equals(_name)) { //$NON-NLS-1$
			__q0_canBeChanged__ = false;
		}
		if("q1".equals(_name)) { //$NON-NLS-1$
			__q1_canBeChanged__ = false;
		}
		if("q2".equals(_name)) { //$NON-NLS-1$
			__q2_canBeChanged__ = false;
		}
		if("q3".equals(_name)) { //$NON-NLS-1$
			__q3_canBeChanged__ = false;
		}
		if("q4".equals(_name)) { //$NON-NLS-1$
			__q4_canBeChanged__ = false;
		}
		if("redness".equals(_name)) { //$NON-NLS-1$
			__redness_canBeChanged__ = false;
		}
		if("greenness".equals(_name)) { //$NON-NLS-1$
			__greenness_canBeChanged__ = false;
		}
		if("blueness".equals(_name)) { //$NON-NLS-1$
			__blueness_canBeChanged__ = false;
		}
		if("colorball".equals(_name)) { //$NON-NLS-1$
			__colorball_canBeChanged__ = false;
		}
		if("line1".equals(_name)) { //$NON-NLS-1$
			__line1_canBeChanged__ = false;
		}
		if("line2".equals(_name)) { //$NON-NLS-1$
			__line2_canBeChanged__ = false;
		}
		if("line2a".equals(_name)) { //$NON-NLS-1$
			__line2a_canBeChanged__ = false;
		}
		if("line3".equals(_name)) { //$NON-NLS-1$
			__line3_canBeChanged__ = false;
		}
		if("line4".equals(_name)) { //$NON-NLS-1$
			__line4_canBeChanged__ = false;
		}
		if("line5".equals(_name)) { //$NON-NLS-1$
			__line5_canBeChanged__ = false;
		}
		if("line6".equals(_name)) { //$NON-NLS-1$
			__line6_canBeChanged__ = false;
		}
	}

	/**
	 * Creates every element and sets its properties. Each parent is added before the children that
	 * name it in their parent property. The constructor makes sure this method runs on the Swing
	 * event thread.
	 */
	private void createControl() {
		ControlElement ctrlElement;
		// ---------- Creation of the elements ---------
		ctrlElement = addElement(new ControlFrame(),"_TOP_SECRET_"); //$NON-NLS-1$
		ctrlElement.setProperty("waitForReset","true"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("visible","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("background","green"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("size","100,100"); //$NON-NLS-1$ //$NON-NLS-2$
		// The visible main window uses a border layout. RightPanel goes on the east side and
		// plottingPanel fills the centre, with ButtonsPanel nested at the top of RightPanel.
		ctrlElement = addElement(new ControlFrame(),"MainWindow"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("exit","true"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("waitForReset","true"); //$NON-NLS-1$ //$NON-NLS-2$
		// Titles, sizes and slider formats are looked up through translateString by key, with a
		// default string. The same keys and defaults are repeated in reset, so a change here needs
		// the same change there.
		ctrlElement.setProperty("title",_simulation.translateString("View.MainWindow.title","\"Electric Force in Two Dimensions\"")); //$NON-NLS-1$
		ctrlElement.setProperty("layout","border"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("visible","true"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("location","0,0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("size",_simulation.translateString("View.MainWindow.size","\"743,500\"")); //$NON-NLS-1$ //$NON-NLS-2$
		// Each handle is taken right after its element is added and configured, and before the
		// next element is created.
		MainWindow = (Component) ctrlElement.getObject();
		ctrlElement = addElement(new ControlPanel(),"RightPanel"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("position","east"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","MainWindow"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("layout","border"); //$NON-NLS-1$ //$NON-NLS-2$
		RightPanel = (JPanel) ctrlElement.getObject();
		ctrlElement = addElement(new ControlPanel(),"ButtonsPanel"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("position","north"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","RightPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		// ButtonsPanel's children are added in this order: the five sliders, then the Reset
		// button, then the instructions button.
		ctrlElement.setProperty("layout","grid:0,1,0,0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("size",_simulation.translateString("View.ButtonsPanel.size","200,420")); //$NON-NLS-1$ //$NON-NLS-2$
		ButtonsPanel = (JPanel) ctrlElement.getObject();
		ctrlElement = addElement(new ControlSlider(),"charge1"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","ButtonsPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		// Each slider is bound by name to one scalar charge (q0 to q4 for charge1 to charge5) over
		// the range -30 to 30. Each one names its own model method as its drag action.
		ctrlElement.setProperty("variable","q0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("minimum","-30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("maximum","30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("format",_simulation.translateString("View.charge1.format","\"Charge on particle 1 (in $\\mu$C) = 0.0\"")); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("dragaction","_model._method_for_charge1_dragaction()"); //$NON-NLS-1$ //$NON-NLS-2$
		charge1 = (JSliderDouble) ctrlElement.getObject();
		ctrlElement = addElement(new ControlSlider(),"charge2"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","ButtonsPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","q1"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("minimum","-30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("maximum","30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("format",_simulation.translateString("View.charge2.format","\"Charge on particle 2 (in $\\mu$C) = 0.#\"")); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("dragaction","_model._method_for_charge2_dragaction()"); //$NON-NLS-1$ //$NON-NLS-2$
		charge2 = (JSliderDouble) ctrlElement.getObject();
		ctrlElement = addElement(new ControlSlider(),"charge3"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","ButtonsPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","q2"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("minimum","-30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("maximum","30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("format",_simulation.translateString("View.charge3.format","\"Charge on particle 3 (in $\\mu$C) = 0.#\"")); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("dragaction","_model._method_for_charge3_dragaction()"); //$NON-NLS-1$ //$NON-NLS-2$
		charge3 = (JSliderDouble) ctrlElement.getObject();
		ctrlElement = addElement(new ControlSlider(),"charge4"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","ButtonsPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","q3"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("minimum","-30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("maximum","30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("format",_simulation.translateString("View.charge4.format","\"Charge on particle 4 (in $\\mu$C) = 0.#\"")); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("dragaction","_model._method_for_charge4_dragaction()"); //$NON-NLS-1$ //$NON-NLS-2$
		charge4 = (JSliderDouble) ctrlElement.getObject();
		ctrlElement = addElement(new ControlSlider(),"charge5"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","ButtonsPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","q4"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("minimum","-30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("maximum","30.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("format",_simulation.translateString("View.charge5.format","\"Charge on particle 5 (in $\\mu$C) = 0.#\"")); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("dragaction","_model._method_for_charge5_dragaction()"); //$NON-NLS-1$ //$NON-NLS-2$
		charge5 = (JSliderDouble) ctrlElement.getObject();
		// The Reset button has a black background, red text and a bold 16-point Dialog font, and
		// reset reapplies exactly these values.
		ctrlElement = addElement(new ControlButton(),"reset"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","ButtonsPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation")); //$NON-NLS-1$ //$NON-NLS-2$
		// Buttons call the model methods named in their action strings. This one calls
		// _method_for_reset_action, and the instructions button below calls
		// _method_for_instructions_action.
		ctrlElement.setProperty("action","_model._method_for_reset_action()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("background","BLACK"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("foreground","RED"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$
		reset = (JButton) ctrlElement.getObject();
		ctrlElement = addElement(new ControlButton(),"instructions"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","ButtonsPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		// The text is given as helpLabel's name wrapped in percent signs. Unlike the button's
		// colours and font, this text is not reapplied in reset.
		ctrlElement.setProperty("text",_simulation.translateString("View.instructions.text","%helpLabel%")); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("action","_model._method_for_instructions_action()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("background","BLUE"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("foreground","YELLOW"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$
		instructions = (JButton) ctrlElement.getObject();
		ctrlElement = addElement(new ControlPlottingPanel(),"plottingPanel"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("position","center"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","MainWindow"); //$NON-NLS-1$ //$NON-NLS-2$
		// Autoscale is off and both axes are fixed from -10 to 10 with square scaling, so the
		// plotted range stays the same whatever values x and y hold.
		ctrlElement.setProperty("autoscaleX","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("autoscaleY","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("minimumX","-10.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("maximumX","10.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("minimumY","-10.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("maximumY","10.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("square","true"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Electric Force in Two Dimensions\"")); //$NON-NLS-1$
		ctrlElement.setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"X-position (m)\"")); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("majorTicksX","true"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"Y-position (m)\"")); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("majorTicksY","true"); //$NON-NLS-1$ //$NON-NLS-2$
		plottingPanel = (PlottingPanel2D) ctrlElement.getObject();
		// The shape set and the arrow set both take their element count from n and their positions
		// from the same x and y arrays, so each index gets one disc and one arrow at the same
		// point.
		ctrlElement = addElement(new ControlShapeSet2D(),"shapeSet"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","plottingPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("numberOfElements","n"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("x","x"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("y","y"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("sizeX","1.0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("sizeY","1.0"); //$NON-NLS-1$ //$NON-NLS-2$
		// Only the discs have enabledPosition set to true; the arrow set sets it to false.
		ctrlElement.setProperty("enabledPosition","true"); //$NON-NLS-1$ //$NON-NLS-2$
		// Disc fill colours come from the colorball array, one entry per index.
		ctrlElement.setProperty("fillColor","colorball"); //$NON-NLS-1$ //$NON-NLS-2$
		shapeSet = (Set) ctrlElement.getObject();
		ctrlElement = addElement(new ControlArrowSet2D(),"arrowSet"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","plottingPanel"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("numberOfElements","n"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("x","x"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("y","y"); //$NON-NLS-1$ //$NON-NLS-2$
		// The arrow components are bound to the net force arrays FxNet and FyNet, with a fixed
		// scale of 20 in both x and y, a green colour and a width of 2.
		ctrlElement.setProperty("sizeX","FxNet"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("sizeY","FyNet"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("scalex","20"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("scaley","20"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("enabledPosition","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("lineColor","0,128,0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("fillColor","0,128,0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("lineWidth","2"); //$NON-NLS-1$ //$NON-NLS-2$
		arrowSet = (Set) ctrlElement.getObject();
		// The help window is the second visible frame. It opens at 0,0, the same location as
		// MainWindow, and stacks its text fields using the same grid layout string as
		// ButtonsPanel.
		ctrlElement = addElement(new ControlFrame(),"helpBox"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("waitForReset","true"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("title",_simulation.translateString("View.helpBox.title","Help")); //$NON-NLS-1$
		ctrlElement.setProperty("layout","grid:0,1,0,0"); //$NON-NLS-1$ //$NON-NLS-2$
		// Visibility is given as the variable name helpFlag, not as a literal true or false like
		// the two frames above. Closing the window calls the model's onClosing method.
		ctrlElement.setProperty("visible","helpFlag"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("onClosing","_model._method_for_helpBox_onClosing()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("location","0,0"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("size",_simulation.translateString("View.helpBox.size","\"729,210\"")); //$NON-NLS-1$ //$NON-NLS-2$
		helpBox = (Component) ctrlElement.getObject();
		ctrlElement = addElement(new ControlTextField(),"line1"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","helpBox"); //$NON-NLS-1$ //$NON-NLS-2$
		// Each help line is a read-only text field bound to one line variable. All use a bold
		// 16-point font except line6, which uses 14 points.
		ctrlElement.setProperty("variable","%line1%"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("editable","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$
		line1 = (JTextField) ctrlElement.getObject();
		ctrlElement = addElement(new ControlTextField(),"line2"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","helpBox"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","%line2%"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("editable","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$
		line2 = (JTextField) ctrlElement.getObject();
		ctrlElement = addElement(new ControlTextField(),"line2a"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","helpBox"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","%line2a%"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("editable","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$
		line2a = (JTextField) ctrlElement.getObject();
		ctrlElement = addElement(new ControlTextField(),"line3"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","helpBox"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","%line3%"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("editable","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$
		line3 = (JTextField) ctrlElement.getObject();
		ctrlElement = addElement(new ControlTextField(),"line4"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","helpBox"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","%line4%"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("editable","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$
		line4 = (JTextField) ctrlElement.getObject();
		ctrlElement = addElement(new ControlTextField(),"line5"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","helpBox"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","%line5%"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("editable","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$
		line5 = (JTextField) ctrlElement.getObject();
		ctrlElement = addElement(new ControlTextField(),"line6"); //$NON-NLS-1$
		ctrlElement.setProperty("_ejs_SecondAction_","updateAfterModelAction()"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("parent","helpBox"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("variable","%line6%"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("editable","false"); //$NON-NLS-1$ //$NON-NLS-2$
		ctrlElement.setProperty("font","Dialog,BOLD,14"); //$NON-NLS-1$ //$NON-NLS-2$
		line6 = (JTextField) ctrlElement.getObject();
		// ---------- End of creation of the elements ---------
	}

	/**
	 * Restores the fixed properties of each element to the values set in createControl, then
	 * re-enables every flag and calls super.reset(). Bound variables, parents, actions and layouts
	 * are not repeated here.
	 */
	public void reset() { // Here EJS sets all the displayable objects to their default values
		// The main window gets back its translated title and is made visible again.
		getElement("MainWindow").setProperty("title",_simulation.translateString("View.MainWindow.title","\"Electric Force in Two Dimensions\"")).setProperty("visible","true"); //$NON-NLS-1$ //$NON-NLS-2$
		// RightPanel is only looked up here. Its layout, position and parent are not reapplied.
		getElement("RightPanel"); //$NON-NLS-1$
		// ButtonsPanel's size is reapplied through the same translation key and default as in
		// createControl.
		getElement("ButtonsPanel").setProperty("size",_simulation.translateString("View.ButtonsPanel.size","200,420")); //$NON-NLS-1$ //$NON-NLS-2$
		// Each slider gets back its range, format and orientation. Its variable and drag-action
		// bindings stay as they were created.
		getElement("charge1").setProperty("minimum","-30.0").setProperty("maximum","30.0").setProperty("format",_simulation.translateString("View.charge1.format","\"Charge on particle 1 (in $\\mu$C) = 0.0\"")).setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		getElement("charge2").setProperty("minimum","-30.0").setProperty("maximum","30.0").setProperty("format",_simulation.translateString("View.charge2.format","\"Charge on particle 2 (in $\\mu$C) = 0.#\"")).setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		getElement("charge3").setProperty("minimum","-30.0").setProperty("maximum","30.0").setProperty("format",_simulation.translateString("View.charge3.format","\"Charge on particle 3 (in $\\mu$C) = 0.#\"")).setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		getElement("charge4").setProperty("minimum","-30.0").setProperty("maximum","30.0").setProperty("format",_simulation.translateString("View.charge4.format","\"Charge on particle 4 (in $\\mu$C) = 0.#\"")).setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		getElement("charge5").setProperty("minimum","-30.0").setProperty("maximum","30.0").setProperty("format",_simulation.translateString("View.charge5.format","\"Charge on particle 5 (in $\\mu$C) = 0.#\"")).setProperty("orientation","HORIZONTAL"); //$NON-NLS-1$ //$NON-NLS-2$
		getElement("reset").setProperty("text",_simulation.translateString("View.reset.text","Reset Simulation")).setProperty("background","BLACK").setProperty("foreground","RED").setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// For the instructions button only the colours and font are reapplied; its text stays
		// bound to helpLabel.
		getElement("instructions").setProperty("background","BLUE").setProperty("foreground","YELLOW").setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The plot gets back its fixed -10 to 10 axes, square scaling, disabled autoscale, titles
		// and major ticks.
		getElement("plottingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-10.0").setProperty("maximumX","10.0").setProperty("minimumY","-10.0").setProperty("maximumY","10.0").setProperty("square","true").setProperty("title",_simulation.translateString("View.plottingPanel.title","\"Electric Force in Two Dimensions\"")).setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","\"X-position (m)\"")).setProperty("majorTicksX","true").setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","\"Y-position (m)\"")).setProperty("majorTicksY","true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
		// The shape set gets back its 1.0 by 1.0 size and enabled positions. Its count, positions
		// and colours remain bound to n, x, y and colorball.
		getElement("shapeSet").setProperty("sizeX","1.0").setProperty("sizeY","1.0").setProperty("enabledPosition","true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// The arrow set gets back its scales, disabled positions, colours and line width. Its
		// count, positions and components remain bound to n, x, y, FxNet and FyNet.
		getElement("arrowSet").setProperty("scalex","20").setProperty("scaley","20").setProperty("enabledPosition","false").setProperty("lineColor","0,128,0").setProperty("fillColor","0,128,0").setProperty("lineWidth","2"); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$//$NON-NLS-5$//$NON-NLS-6$//$NON-NLS-7$//$NON-NLS-8$
		// Only the help window's title is restored. Its size and location are left as they are,
		// and its visibility stays bound to helpFlag.
		getElement("helpBox").setProperty("title",_simulation.translateString("View.helpBox.title","Help")); //$NON-NLS-1$ //$NON-NLS-2$
		// Each help line gets back its read-only state and its font, with line6 again at 14
		// points.
		getElement("line1").setProperty("editable","false").setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("line2").setProperty("editable","false").setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("line2a").setProperty("editable","false").setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("line3").setProperty("editable","false").setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("line4").setProperty("editable","false").setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("line5").setProperty("editable","false").setProperty("font","Dialog,BOLD,16"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		getElement("line6").setProperty("editable","false").setProperty("font","Dialog,BOLD,14"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Every flag goes back to true, so the next propagateValues pushes all model values,
		// including any that were blocked before the reset.
		__k_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__q_canBeChanged__ = true;
		__Fx_canBeChanged__ = true;
		__Fy_canBeChanged__ = true;
		__FxNet_canBeChanged__ = true;
		__FyNet_canBeChanged__ = true;
		__helpLabel_canBeChanged__ = true;
		__helpFlag_canBeChanged__ = true;
		__q0_canBeChanged__ = true;
		__q1_canBeChanged__ = true;
		__q2_canBeChanged__ = true;
		__q3_canBeChanged__ = true;
		__q4_canBeChanged__ = true;
		__redness_canBeChanged__ = true;
		__greenness_canBeChanged__ = true;
		__blueness_canBeChanged__ = true;
		__colorball_canBeChanged__ = true;
		__line1_canBeChanged__ = true;
		__line2_canBeChanged__ = true;
		__line2a_canBeChanged__ = true;
		__line3_canBeChanged__ = true;
		__line4_canBeChanged__ = true;
		__line5_canBeChanged__ = true;
		__line6_canBeChanged__ = true;
		// super.reset() runs last, after the element properties and all flags have been restored.
		super.reset();
	}
}
