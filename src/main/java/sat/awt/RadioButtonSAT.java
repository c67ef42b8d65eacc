/*
 * Checkbox joined to the given CheckboxGroup, so AWT draws it as a radio button and keeps at most
 * one choice per group selected. It has a white background, an 11-point SansSerif font and black
 * text.
 */
package sat.awt;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;

public class RadioButtonSAT extends Checkbox
{
  public static final String VERSION_HARVEST =
    "drversion = @(#) DISN05262APP : 0 : RadioButtonSAT.java";

  public RadioButtonSAT(String text, CheckboxGroup group)
  {
    super(text);
    setBackground(new Color(0xFF, 0xFF, 0xFF));
    setCheckboxGroup(group);
    setFont(new Font("SansSerif", Font.PLAIN, 11));
    setForeground(new Color(0x00, 0x00, 0x00));
  }
}
