/* Stand-in for the simulation framework that the model calls: a small working replacement, see the README. */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A plot: a frame with ticked, numbered axes over fixed ranges, its titles and the sets it holds.
 * A press shows the point's coordinates in a yellow box at the bottom left, and a press on an
 * element of a set with enabledPosition drags it.
 */
public class PlottingPanel2D extends JPanel {
  private static final DecimalFormat LABEL = new DecimalFormat("0.###");
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  /** One scale for both axes */
  public boolean square;
  public String title = "", titleX = "", titleY = "";
  private final List<Set> sets = new ArrayList<Set>();
  private final JLabel coordinates = new JLabel();
  private Set dragged;
  private int draggedIndex;

  public PlottingPanel2D() {
    super(null);
    setBackground(Color.WHITE);
    coordinates.setOpaque(true);
    coordinates.setBackground(Color.YELLOW);
    coordinates.setVisible(false);
    add(coordinates);
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        dragged = null;
        for (Set set : sets) {
          int i = set.enabledPosition ? set.find(toPlotX(e.getX()), toPlotY(e.getY())) : -1;
          if (i >= 0) {
            dragged = set;
            draggedIndex = i;
          }
        }
        showCoordinates(e);
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        showCoordinates(e);
        if (dragged != null) dragged.onDrag.accept(new Point2D.Double(toPlotX(e.getX()), toPlotY(e.getY())), draggedIndex);
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        coordinates.setVisible(false);
        dragged = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  private void showCoordinates(MouseEvent e) {
    coordinates.setText(" x = " + LABEL.format(toPlotX(e.getX())) + ", y = " + LABEL.format(toPlotY(e.getY())) + " ");
    coordinates.setSize(coordinates.getPreferredSize());
    coordinates.setLocation(2, getHeight() - coordinates.getHeight() - 2);
    coordinates.setVisible(true);
  }

  public void addDrawable(Set set) {
    sets.add(set);
    repaint();
  }

  /** The plot's frame in pixels: the panel less its margins, and square when asked */
  private Rectangle frame() {
    double width = getWidth() - 70, height = getHeight() - 80;
    if (square) {
      double scale = Math.min(width / (maximumX - minimumX), height / (maximumY - minimumY));
      width = scale * (maximumX - minimumX);
      height = scale * (maximumY - minimumY);
    }
    return new Rectangle((int) (50 + (getWidth() - 70 - width) / 2), (int) (35 + (getHeight() - 80 - height) / 2), (int) width, (int) height);
  }

  public double toPixelX(double x) {
    Rectangle frame = frame();
    return frame.x + (x - minimumX) * frame.width / (maximumX - minimumX);
  }

  public double toPixelY(double y) {
    Rectangle frame = frame();
    return frame.y + (maximumY - y) * frame.height / (maximumY - minimumY);
  }

  public double toPlotX(double px) {
    Rectangle frame = frame();
    return minimumX + (px - frame.x) * (maximumX - minimumX) / frame.width;
  }

  public double toPlotY(double py) {
    Rectangle frame = frame();
    return maximumY - (py - frame.y) * (maximumY - minimumY) / frame.height;
  }

  /** Tick values at steps of 1, 2 or 5 times a power of ten, at most eleven of them */
  private static List<Double> ticks(double min, double max) {
    double step = Math.pow(10, Math.floor(Math.log10((max - min) / 5)));
    if ((max - min) / step > 10) step *= 2;
    if ((max - min) / step > 10) step *= 2.5;
    List<Double> ticks = new ArrayList<Double>();
    for (long k = (long) Math.ceil(min / step); k * step <= max + step / 1e6; k++) ticks.add(k * step);
    return ticks;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Rectangle frame = frame();
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(frame.x, frame.y, frame.width, frame.height);
    for (double x : ticks(minimumX, maximumX)) {
      int px = (int) Math.round(toPixelX(x));
      String label = LABEL.format(x);
      g.drawLine(px, frame.y + frame.height, px, frame.y + frame.height - 5);
      g.drawString(label, px - metrics.stringWidth(label) / 2, frame.y + frame.height + metrics.getAscent() + 2);
    }
    for (double y : ticks(minimumY, maximumY)) {
      int py = (int) Math.round(toPixelY(y));
      String label = LABEL.format(y);
      g.drawLine(frame.x, py, frame.x + 5, py);
      g.drawString(label, frame.x - metrics.stringWidth(label) - 3, py + metrics.getAscent() / 2);
    }
    g.drawString(title, frame.x + (frame.width - metrics.stringWidth(title)) / 2, frame.y - 10);
    g.drawString(titleX, frame.x + (frame.width - metrics.stringWidth(titleX)) / 2, frame.y + frame.height + 2 * metrics.getHeight() + 4);
    Graphics2D rotated = (Graphics2D) g.create();
    rotated.rotate(-Math.PI / 2);
    rotated.drawString(titleY, -(frame.y + (frame.height + metrics.stringWidth(titleY)) / 2), metrics.getAscent());
    rotated.dispose();
    Graphics2D plot = (Graphics2D) g.create();
    plot.clip(frame);
    for (Set set : sets) set.draw(this, plot);
    plot.dispose();
  }
}
