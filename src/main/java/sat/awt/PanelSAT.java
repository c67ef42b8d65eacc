/*
 * White panel with a GridBagLayout. Each addComponent call places one child at a grid cell with
 * the given span, weights, padding, anchor and fill, plus a one-pixel inset on each side.
 */
package sat.awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

public class PanelSAT extends Panel
{
  public static final String VERSION_HARVEST =
    "drversion = @(#) DISN05262APP : 0 : PanelSAT.java";

  private GridBagLayout layout = new GridBagLayout();
  /**
   * One constraints object serves every child. GridBagLayout.setConstraints stores a copy, and
   * addComponent sets every field it uses before each call.
   */
  private GridBagConstraints constraints = new GridBagConstraints();

  public PanelSAT()
  {
    super();
    this.setBackground(new Color(0xff, 0xff, 0xff));
    this.setLayout(layout);
  }

  public void addComponent(Component component,
                           int gridx, int gridy, int gridwidth, int gridheight,
                           double weightx, double weighty, int ipadx, int ipady,
                           int anchor, int fill)
  {
    constraints.insets = new Insets(1, 1, 1, 1);
    constraints.gridx = gridx;
    constraints.gridy = gridy;
    constraints.gridwidth = gridwidth;
    constraints.gridheight = gridheight;
    constraints.weightx = weightx;
    constraints.weighty = weighty;
    constraints.ipadx = ipadx;
    constraints.ipady = ipady;
    constraints.anchor = anchor;
    constraints.fill = fill;
    layout.setConstraints(component, constraints);
    this.add(component);
  }
}
