/*
 * Label with a white background, an 11-point plain SansSerif font and black text. The alignment
 * argument takes Label.LEFT, CENTER or RIGHT.
 */
package sat.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;

public class LabelSAT extends Label
{
  public static final String VERSION_HARVEST =
    "drversion = @(#) DISN05262APP : 0 : LabelSAT.java";

  public LabelSAT(String text, int horizontalAligment)
  {
    super(text);
    setAlignment(horizontalAligment);
    setBackground(new Color(0xff, 0xff, 0xff));
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setForeground(new Color(0x00, 0x00, 0x00));
  }
}
