/*
 * Modal dialog that shows a multi-line message with Aceptar, Aceptar/Cancelar or Si/No buttons and
 * reports which one was pressed. The constructor lays out, sizes and centers the dialog and turns
 * on modality. The static show methods then make it visible, which blocks until a button press or
 * a window close disposes it. The result field starts false and becomes true only through the
 * first button.
 */
package sat.awt;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;

public class OptionPaneSAT extends Dialog implements ActionListener, WindowListener
{
  public static final String VERSION_HARVEST =
    "drversion = @(#) DISN05262APP : 0 : OptionPaneSAT.java";
  /**
   * Values for option. Any other value builds a dialog with no buttons, which can then only be
   * closed from its title bar.
   */
  public static final int WARNING_MESSAGE  = 0;
  public static final int OK_CANCEL_OPTION = 1;
  public static final int YES_NO_OPTION    = 2;

  /**
   * Stays false unless the first button (Aceptar or Si) is pressed; the second button or a window
   * close leaves it false.
   */
  private boolean result = false;
  private ButtonSAT buttonAcceptOption = null;
  private ButtonSAT buttonCancelOption = null;

  public OptionPaneSAT(Frame parent, String text, String titleDialog,
                        int option) {
    // Se llama al constructor del padre
    super(parent, titleDialog);
    // Each newline-separated line becomes a centered label in a one-column grid. StringTokenizer
    // skips empty tokens, so blank lines vanish and empty text gives no labels.
    StringTokenizer sTokenizer = new StringTokenizer(text, "\n", false);
    PanelSAT panel = new PanelSAT();
    panel.setLayout(new GridLayout(0, 1));
    while (sTokenizer.hasMoreTokens()) {
      panel.add(new LabelSAT(sTokenizer.nextToken(), Label.CENTER));
    }
    PanelSAT panelAll = new PanelSAT();
    if (option == OptionPaneSAT.WARNING_MESSAGE) {
      buttonAcceptOption = new ButtonSAT("Aceptar");
      buttonAcceptOption.addActionListener(this);
      // Row 0 holds the message and takes all spare height (weighty 1, fill BOTH). Row 1 holds the
      // buttons at their natural size. Row 2 is a label of spaces that gives the dialog a minimum
      // width.
      panelAll.addComponent(panel, 0, 0, 1, 1, 1, 1, 0, 0,
                          GridBagConstraints.CENTER, GridBagConstraints.BOTH);
      panelAll.addComponent(buttonAcceptOption, 0, 1, 1, 1, 1, 0, 0, 0,
                          GridBagConstraints.CENTER, GridBagConstraints.NONE);
      panelAll.addComponent(new LabelSAT("                                                  ",
                                         Label.CENTER), 0, 2, 1, 1, 1, 0, 0, 0,
                          GridBagConstraints.CENTER, GridBagConstraints.NONE);
    } else if (option == OptionPaneSAT.OK_CANCEL_OPTION) {
      buttonAcceptOption = new ButtonSAT("Aceptar");
      buttonAcceptOption.addActionListener(this);
      buttonCancelOption = new ButtonSAT("Cancelar");
      buttonCancelOption.addActionListener(this);
      PanelSAT panelButtons = new PanelSAT();
      panelButtons.setLayout(new GridLayout(1, 2));
      panelButtons.add(buttonAcceptOption);
      panelButtons.add(buttonCancelOption);
      panelAll.addComponent(panel, 0, 0, 1, 1, 1, 1, 0, 0,
                          GridBagConstraints.CENTER, GridBagConstraints.BOTH);
      panelAll.addComponent(panelButtons, 0, 1, 1, 1, 1, 0, 0, 0,
                          GridBagConstraints.CENTER, GridBagConstraints.NONE);
      panelAll.addComponent(new LabelSAT("                                                  ",
                                         Label.CENTER), 0, 2, 1, 1, 1, 0, 0, 0,
                          GridBagConstraints.CENTER, GridBagConstraints.NONE);
    } else if (option == OptionPaneSAT.YES_NO_OPTION) {
      buttonAcceptOption = new ButtonSAT("Si");
      buttonAcceptOption.addActionListener(this);
      buttonCancelOption = new ButtonSAT("No");
      buttonCancelOption.addActionListener(this);
      PanelSAT panelButtons = new PanelSAT();
      panelButtons.setLayout(new GridLayout(1, 2));
      panelButtons.add(buttonAcceptOption);
      panelButtons.add(buttonCancelOption);
      panelAll.addComponent(panel, 0, 0, 1, 1, 1, 1, 0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH);
      panelAll.addComponent(panelButtons, 0, 1, 1, 1, 1, 0, 0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.NONE);
      panelAll.addComponent(new LabelSAT("                                                  ",
                                         Label.CENTER), 0, 2, 1, 1, 1, 0, 0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.NONE);
    } else {
      // With no buttons, the spacing label moves up to row 1.
      panelAll.addComponent(panel, 0, 0, 1, 1, 1, 1, 0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.BOTH);
      panelAll.addComponent(new LabelSAT("                                                  ",
                                         Label.CENTER), 0, 1, 1, 1, 1, 0, 0, 0,
                            GridBagConstraints.CENTER, GridBagConstraints.NONE);
    }
    // The screen size is used for centering below: a 1280x1024 screen and a 300x150 dialog put the
    // top-left corner at (490, 437).
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    add(panelAll);
    // Resgistro un manejador de eventos para saber cuando se cierra la ventana
    addWindowListener(this);
    this.setBackground(new Color(0xff, 0xff, 0xff));
    setResizable(false);
    // pack must run first so that getSize reflects the preferred layout; 10 pixels are then added
    // to each dimension.
    pack();
    validate();
    this.setSize(getSize().width + 10, getSize().height + 10);
    // Se pintan la ventana en el centro de la pantalla
    this.setLocation(screenSize.width/2 - getSize().width/2,
                     screenSize.height/2 - getSize().height/2);
    // Se habilita el modo modal
    this.setModal(true);
    // Se trae la caja de dialogo al frente
    this.toFront();
  }

  /**
   * Walks up the parent chain from comp to the first Frame. It returns comp itself if comp is a
   * Frame, and null when no Frame encloses it.
   */
  public static final Frame getFrameForComponent(Container comp) {
    Container parent = comp;
    while (!(parent == null || parent instanceof Frame)) {
      parent = parent.getParent();
    }
    return (Frame)parent;
  }

  /**
   * Devuelve el valor con la opcion seleccionada por el usuario
   */
  public final boolean getResult() {
    return this.result;
  }

  public static final boolean showConfirmDialog(Frame parent, String text, String titleDialog,
                                                int option) {
    // Null title and text become empty strings, since StringTokenizer throws on null text.
    if (titleDialog == null) {
      titleDialog = "";
    }
    if (text == null) {
      text = "";
    }
    OptionPaneSAT option_pane = new OptionPaneSAT(parent, text, titleDialog, option);
    // The dialog is modal, so setVisible blocks here until actionPerformed or windowClosing
    // disposes it; getResult then reads the final choice.
    option_pane.setVisible(true);
    return option_pane.getResult();
  }

  public static final void showMessageDialog(Frame parent, String text, String titleDialog) {
    if (titleDialog == null) {
      titleDialog = "";
    }
    if (text == null) {
      text = "";
    }
    OptionPaneSAT option_pane = new OptionPaneSAT(parent, text, titleDialog,
                                                  OptionPaneSAT.WARNING_MESSAGE);
    // No result is read here; the call only waits for the user to dismiss the message.
    option_pane.setVisible(true);
  }

  public void actionPerformed(ActionEvent e) {
    // With a single button, buttonCancelOption is null and equals returns false for it. Any button
    // press closes the dialog.
    if (e.getSource().equals(buttonAcceptOption)) {
      result = true;
    }
    if (e.getSource().equals(buttonCancelOption)) {
      result = false;
    }
    this.dispose();
  }

  public void windowActivated(WindowEvent ev) {

  }

  public void windowClosed(WindowEvent ev) {

  }

  /**
   * Closing from the title bar counts as a refusal.
   */
  public void windowClosing(WindowEvent ev) {
    result = false;
    this.dispose();
  }

  public void windowDeactivated(WindowEvent ev) {

  }

  public void windowDeiconified(WindowEvent ev) {

  }

  public void windowIconified(WindowEvent ev) {

  }

  public void windowOpened(WindowEvent ev) {

  }
}
