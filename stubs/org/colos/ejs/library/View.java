/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library;

/** What the simulation asks of the model's view */
public interface View {
  void read();
  void read(String name);
  void propagateValues();
  void blockVariable(String name);
  void reset();
  void update();
  java.awt.Component getComponent(String name);
}
