/*
 * AWT checkbox, created unchecked with the given label, with a white background, an 11-point plain
 * SansSerif font and black text.
 */
package sat.awt;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Font;

public class CheckBoxSAT extends Checkbox
{
  public static final String VERSION_HARVEST =
    "drversion = @(#) DISN05262APP : 0 : CheckBoxSAT.java";

  public CheckBoxSAT(String text)
  {
    super(text);
    setBackground(new Color(0xff, 0xff, 0xff));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setForeground(new Color(0x00, 0x00, 0x00));
  }
}
