/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.colos.ejs.library.control.swing;

import java.awt.Font;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider for a double variable, labelled by its format: the text before the number pattern,
 * with $\mu$ shown as the letter mu, then the value in that DecimalFormat pattern. Moving it
 * changes the variable and runs its dragaction.
 */
public class ControlSlider extends ControlElement {
  private static final Pattern FORMAT = Pattern.compile("(.*?)([#0.,]*)");
  private final JSliderDouble slider = new JSliderDouble();
  private final TitledBorder label = new TitledBorder("");
  private String text = "";
  private DecimalFormat format = new DecimalFormat();

  public ControlSlider() {
    label.setTitleFont(slider.getFont().deriveFont(Font.PLAIN, 10f)); // so that the whole label fits a narrow column
    slider.setBorder(label);
    slider.addChangeListener(e -> {
      showLabel();
      if (pushing) return;
      changed("variable", slider.getDoubleValue());
      act("dragaction");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
        slider.setDoubleValue(toDouble(value));
        showLabel();
        break;
      case "minimum": slider.setDoubleMinimum(toDouble(value)); break;
      case "maximum": slider.setDoubleMaximum(toDouble(value)); break;
      case "orientation": slider.setOrientation("VERTICAL".equals(value) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL); break;
      case "format":
        Matcher matcher = FORMAT.matcher(((String) value).replace("$\\mu$", "\u03bc"));
        matcher.matches();
        text = matcher.group(1);
        format = new DecimalFormat(matcher.group(2));
        showLabel();
        break;
      default: super.apply(property, value);
    }
  }

  private void showLabel() {
    label.setTitle(text + format.format(slider.getDoubleValue()));
    slider.repaint();
  }
}
