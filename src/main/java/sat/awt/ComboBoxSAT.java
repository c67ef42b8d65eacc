/*
 * Drop-down choice with a white background, an 11-point SansSerif font and black text. It can be
 * filled from an array and turns light gray while disabled.
 */
package sat.awt;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;

import sat.ToolkitSAT;

public class ComboBoxSAT extends Choice
{
  public static final String VERSION_HARVEST =
    "drversion = @(#) DISN05262APP : 0 : ComboBoxSAT.java";

  public ComboBoxSAT()
  {
    super();
    this.setBackground(new Color(0xff, 0xff, 0xff));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setForeground(new Color(0x00, 0x00, 0x00));
  }
  public ComboBoxSAT(String[] items)
  {
    super();
    addItems(items);
    setBackground(new Color(0xff, 0xff, 0xff));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setForeground(new Color(0x00, 0x00, 0x00));
  }

  public void addItems(String[] items)
  {
    // Items are added in array order only when ToolkitSAT.containsNullValues returns false;
    // otherwise the whole array is skipped.
    if (!ToolkitSAT.containsNullValues(items)) {
      for (int cont1 = 0; cont1 < items.length; cont1++) {
        this.addItem(items[cont1]);
      }
    }
  }

  /**
   * The background is set before the enabled state, so a disabled box shows gray 0xEBEBEB.
   */
  public void setEnabled(boolean b)
  {
    if (b) {
      setBackground(new Color(0xff, 0xff, 0xff));
    } else {
      setBackground(new Color(0xeb, 0xeb, 0xeb));
    }
    super.setEnabled(b);
  }
}
