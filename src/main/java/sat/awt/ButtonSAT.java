/*
 * AWT button that takes its label text and sets an 11-point plain SansSerif font with black text.
 */
package sat.awt;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;

public class ButtonSAT extends Button
{
  public static final String VERSION_HARVEST =
    "drversion = @(#) DISN05262APP : 0 : ButtonSAT.java";

  public ButtonSAT(String text)
  {
    super(text);
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setForeground(new Color(0x00, 0x00, 0x00));
  }
}
