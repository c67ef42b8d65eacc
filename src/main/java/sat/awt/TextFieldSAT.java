package sat.awt;

import java.awt.Color;
import java.awt.Font;
import java.awt.TextField;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import sat.RFC;
import sat.ToolkitSAT;

/**
 * Cuadro de texto a la medida de los programas del SAT.
 * Se admite tecnolog&iacute;a DRHarvest.
 */
public class TextFieldSAT extends TextField
implements FocusListener, KeyListener, MouseListener {

    /**
     * Control de versiones optimizado para DRHarvest.
     */
    public final static String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : TextFieldSAT.java";


    /**
     * Capacidad para almacenar cualquier dato alfanum&eacute;rico no mayor a la longitud preestablecida.
     */
    public final static int SINGLE_MODE = 0;

    /**
     * Capacidad para almacenar cualquier dato alfanum&eacute;rico a fuerza en may&uacute;sculas
     * y no mayor a la longitud preestablecida.
     */
    public final static int UPPERCASE_MODE = 1;

    /**
     * Capacidad para almacenar cantidades num&eacute;ricas con el formato de importe.
     */
    public final static int AMOUNT_MODE = 2;

    /**
     * Capacidad para almacenar una fecha dada en cuatro formatos posibles: aaaa/mm, aaaa/mm/dd, mm/aaaa y dd/mm/aaaa.
     */
    public final static int DATE_MODE = 3;

    /**
     * Capacidad para almacenar el texto le&iacute;do de la tarjeta tributaria (RFC y nombre).
     */
    public final static int TARJETA_TRIBUTARIA_MODE = 4;


    /**
     * Modo del cuadro de texto.
     */
    private int mode;

    /**
     * Caracteres v&aacute;lidos del cuadro de texto.
     */
    private char charValues[];

    /**
     * M&aacute;xima cantidad de caracteres del cuadro de texto.
     */
    private int maximumLength;

    /**
     * Formato de fecha del cuadro de texto ("aaaa/mm", "aaaa/mm/dd", "mm/aaaa", "dd/mm/aaaa").
     */
    private String dateFormat;

    /**
     * El contenido del texto en formato RFC (s&oacute;lo funciona en el modo TARJETA_TRIBUTARIA_MODE).
     */
    private String rfcValue;

    /**
     * Obtenci&oacute;n del nombre del contribuyente (s&oacute;lo funciona en el modo TARJETA_TRIBUTARIA_MODE).
     */
    private String nombreValue;

    /**
     * En el texto se a&ntilde;aden las opciones Cortar, Copiar y Pegar.
     */
    private boolean enabledCutAndPaste;


    /**
     * Crea un modelo de cuadro de texto seg&uacute;n el modo indicado.
     * @param mode modo del cuadro de texto ( {@link #SINGLE_MODE}, {@link #UPPERCASE_MODE}, {@link #AMOUNT_MODE}, {@link #DATE_MODE}, {@link #TARJETA_TRIBUTARIA_MODE} ).
     */
    public TextFieldSAT(int mode) {
	super();
	// The mode field is still 0 when setMode runs here, so the reset it performs uses SINGLE_MODE
	// defaults.
	setMode(mode);

	// These repeat the values setMode has just set, leaving the field with no character set,
	// length or date format until the setters are called.
	charValues = null;
	maximumLength = 0;
	dateFormat = "";

	rfcValue = "";
	nombreValue = "";

	enabledCutAndPaste = false;

	addFocusListener(this);
	addKeyListener(this);
	addMouseListener(this);

	// White is the same colour setEnabled(true) applies, so enabling and disabling restore a
	// consistent background.
	setBackground(new Color(255, 255, 255));
	setFont(new Font("SansSerif", Font.PLAIN, 11));
	setForeground(new Color(0, 0, 0));
    }


    /**
     * Maneja el evento de focalizaci&oacute;n del cuadro de texto (realiza peque&ntilde;as validaciones).
     * @param ev evento proporcionado al recibir un foco de entrada de teclado.
     */
    public void focusGained(FocusEvent ev) {
	// Quitar los caracteres no num&eacute;ricos de la cantidad para poder editarla.
	if(mode == AMOUNT_MODE) {
	    // The amount is reduced to its digits while editing. focusLost formats it again with
	    // getAmount, so maximumLength counts digits only once the field has focus.
	    setText(ToolkitSAT.removeStrangeCharacters(getText(), ToolkitSAT.NUMERIC));
	}
    }

    /**
     * Maneja el evento de desfocalizaci&oacute;n del cuadro de texto (realiza peque&ntilde;as validaciones).
     * @param ev evento proporcionado al perder un foco de entrada de teclado.
     */
    public void focusLost(FocusEvent ev) {
	// Eliminar caracteres no v&aacute;lidos y recortar los espacios en blanco del texto.
	if(mode == SINGLE_MODE)
	    setText(ToolkitSAT.getTrimString(ToolkitSAT.removeStrangeCharacters(getText(), charValues)));

	// Convertir a may&uacute;sculas todo el contenido del texto, eliminar caracteres no v&aacute;lidos y recortar los espacios en blanco.
	if(mode == UPPERCASE_MODE)
	    setText(ToolkitSAT.getTrimString(ToolkitSAT.removeStrangeCharacters(getText().toUpperCase(), charValues)));

	// Completar o corregir cantidades sobre el cuadro de texto.
	if(mode == AMOUNT_MODE)
	    setText(ToolkitSAT.getAmount(ToolkitSAT.getTrimString(ToolkitSAT.removeStrangeCharacters(getText(), ToolkitSAT.NUMERIC))));

	// Cambiar el formato de la fecha a como se indique en "dateFormat".
	if(mode == DATE_MODE) {
	    // The slash is kept during clean-up because it is part of every date format.
	    String values = new String(ToolkitSAT.NUMERIC) + "/";
	    setText(ToolkitSAT.removeStrangeCharacters(getText(), values.toCharArray()));

	    String dateValue = ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(getText(), dateFormat), dateFormat);
	    // When getStringDate returns null, the text stays as the filtered digits and slashes and
	    // is not reformatted.
	    if(dateValue != null)
		setText(dateValue);
	}

	// Convertir a may&uacute;sculas todo el contenido del texto.
	if(mode == TARJETA_TRIBUTARIA_MODE)
	    setText(getText().toUpperCase());
    }


    /**
     * Obtenci&oacute;n de los valores alfanum&eacute;ricos aceptados por el cuadro de texto.
     * Si el modo es AMOUNT_MODE o DATE_MODE se devuelve ToolkitSAT.NUMERIC forzadamente.
     * @return caracteres v&aacute;lidos del cuadro de texto.
     */
    public char[] getCharValues() {
	// Amount and date fields always report the numeric set, whatever charValues holds.
	if(mode == AMOUNT_MODE || mode == DATE_MODE)
	    return ToolkitSAT.NUMERIC;

	return charValues;
    }

    /**
     * Obtenci&oacute;n del formato de fecha aplicado al cuadro de texto.
     * P eje: "aaaa/mm", "aaaa/mm/dd", "mm/aaaa", "dd/mm/aaaa".
     * Devuelve una cadena vac&iacute;a para los modos diferentes de DATE_MODE.
     * @return formato de fecha del cuadro de texto.
     */
    public String getDateFormat() {
	if(mode == DATE_MODE)
	    return dateFormat;

	return "";
    }

    /**
     * Obtenci&oacute;n de la m&aacute;xima cantidad de caracteres aceptados por el cuadro de texto.
     * Si el modo es DATE_MODE se devuelve el tama&ntilde;o del formato aplicado (10 si fuera el caso).
     * @return m&aacute;xima cantidad de caracteres del cuadro de texto.
     */
    public int getMaximumLength() {
	// In DATE_MODE the limit is the length of the format, for example 10 for "dd/mm/aaaa", and
	// maximumLength is ignored.
	if(mode == DATE_MODE)
	    return dateFormat.length();

	return maximumLength;
    }

    /**
     * Obtenci&oacute;n del modo del cuadro de texto.
     * @return modo del cuadro de texto (SINGLE_MODE, UPPERCASE_MODE, AMOUNT_MODE, DATE_MODE, TARJETA_TRIBUTARIA_MODE).
     */
    public int getMode() {
	return mode;
    }

    /**
     * Obtenci&oacute;n del nombre del TARJETA_TRIBUTARIA_MODE; siempre en may&uacute;sculas.
     * @return nombre del contribuyente le&iacute;do de la tarjeta tributaria.
     */
    public String getNombre() {
	return nombreValue;
    }

    /**
     * Obtenci&oacute;n del RFC del TARJETA_TRIBUTARIA_MODE; siempre en may&uacute;sculas.
     * @return RFC proporcionado.
     */
    public String getRFC() {
	return rfcValue;
    }


    /**
     * Verificaci&oacute;n de la capacidad de Cortar, Copiar y Pegar.
     * @return verdadero si las operaciones Cortar, Copiar y Pegar est&aacute;n activadas.
     */
    public boolean isEnabledCutAndPaste() {
	return enabledCutAndPaste;
    }


    /**
     * Maneja el evento de pulsaci&oacute;n del usuario sobre una tecla determinada (realiza
     * un control estricto de teclas especiales).
     * @param ev evento de teclas que detecta la pulsaci&oacute;n del usuario sobre una tecla.
     */
    public void keyPressed(KeyEvent ev) {
	// Permitir los aceleradores para copiar (control + c) y pegar (control + v) cuando est&aacute;n activados.
	if(ev.isControlDown() && (ev.getKeyCode() == KeyEvent.VK_C || ev.getKeyCode() == KeyEvent.VK_V)) {
	    // With cut and paste disabled, Ctrl+C and Ctrl+V are not returned early. They go through
	    // the same length and character checks as any other key below.
	    if(enabledCutAndPaste)
		return;
	}

	// El bot&oacute;n RETURN transfiere el foco de entrada de teclado al siguiente componente (excepto en TARJETA_TRIBUTARIA_MODE).
	if(ev.getKeyCode() == KeyEvent.VK_ENTER && mode != TARJETA_TRIBUTARIA_MODE)
	    transferFocus();

	// Permitir sin validar las teclas shift, alt, alt-gr, ctrl, enter, backspace, flechas izquierda y derecha, tab, delete, home y end.
	if(ev.getKeyCode() == KeyEvent.VK_SHIFT || ev.getKeyCode() == KeyEvent.VK_ALT || ev.getKeyCode() == KeyEvent.VK_ALT_GRAPH ||
	   ev.getKeyCode() == KeyEvent.VK_CONTROL || ev.getKeyCode() == KeyEvent.VK_ENTER || ev.getKeyCode() == KeyEvent.VK_BACK_SPACE || 
	   ev.getKeyCode() == KeyEvent.VK_LEFT || ev.getKeyCode() == KeyEvent.VK_RIGHT || ev.getKeyCode() == KeyEvent.VK_TAB ||
	   ev.getKeyCode() == KeyEvent.VK_DELETE || ev.getKeyCode() == KeyEvent.VK_HOME || ev.getKeyCode() == KeyEvent.VK_END)
	    return;

	// Aceptar caracteres especiales para el modo de s&oacute;lo alfanum&eacute;ricos no mayor a la longitud preestablecida.
	if(mode == SINGLE_MODE) {
	    if(getText().length() >= maximumLength)
		ev.consume();
	    else
		if(ToolkitSAT.isCharacterAccept(ev.getKeyChar(), charValues) == false)
		    ev.consume();
	}

	// Forzar el mode UPPERCASE_MODE y aceptar caracteres especiales para el mismo (no mayor a la longitud preestablecida).
	else if(mode == UPPERCASE_MODE) {
	    // The key is converted to uppercase only if the uppercase form is in charValues. The check
	    // below then runs on the resulting character.
	    if(ToolkitSAT.isCharacterAccept(Character.toUpperCase(ev.getKeyChar()), charValues))
		ev.setKeyChar(Character.toUpperCase(ev.getKeyChar()));
	    if(getText().length() >= maximumLength)
		ev.consume();
	    else
		if(ToolkitSAT.isCharacterAccept(ev.getKeyChar(), charValues) == false)
		    ev.consume();
	}

	// Cancelar caracteres especiales y s&oacute;lo admitir caracteres num&eacute;ricos para el modo AMOUNT_MODE.
	else if(mode == AMOUNT_MODE) {
	    if(getText().length() >= maximumLength)
		ev.consume();
	    else
		if(ToolkitSAT.isCharacterAccept(ev.getKeyChar(), ToolkitSAT.NUMERIC) == false)
		    ev.consume();
	}

	// Aceptar s&oacute;lo caracteres num&eacute;ricos para el modo DATE_MODE (no mayor a la longitud del formato).
	else if(mode == DATE_MODE) {
	    if(getText().length() >= dateFormat.length())
		ev.consume();
	    else
		if(ToolkitSAT.isCharacterAccept(ev.getKeyChar(), ToolkitSAT.NUMERIC) == false)
		    ev.consume();
	}

	// Forzar el mode TARJETA_TRIBUTARIA_MODE.
	else if(mode == TARJETA_TRIBUTARIA_MODE) {
	    ev.setKeyChar(Character.toUpperCase(ev.getKeyChar()));
	}
    }

    /**
     * Maneja el evento de una liberaci&oacute;n del usuario de una tecla dada (realiza
     * un control estricto de teclas especiales).
     * @param ev evento de teclas que detecta la liberaci&oacute;n del usuario de una tecla.
     */
    public void keyReleased(KeyEvent ev) {
	// Mostrar los cr&eacute;ditos si se presiona F7 con el texto COOKIEMONSTER.
	if(ev.getKeyCode() == KeyEvent.VK_F7 && getText().toUpperCase().equals("COOKIEMONSTER"))
	    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()), "Ing. Luis Ram\u00edrez Torres [ESCOM-IPN]\nAn\u00e1lisis, dise\u00f1o y programaci\u00f3n", "Validaci\u00f3n de datos");

	// Mostrar los cr&eacute;ditos si se presiona la tecla ESC con ciertos RFC en el texto.
	if(ev.getKeyCode() == KeyEvent.VK_ESCAPE && getText().toUpperCase().equals("RATL800101AB1"))
	    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()), "Ing. Luis Ram\u00edrez Torres\nAn\u00e1lisis, dise\u00f1o y programaci\u00f3n", "Validaci\u00f3n de datos");
	if(ev.getKeyCode() == KeyEvent.VK_ESCAPE && getText().toUpperCase().equals("CAVP700101CD2"))
	    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()), "Ing. Pedro Castillo Vega\nAn\u00e1lisis y dise\u00f1o", "Validaci\u00f3n de datos");
	if(ev.getKeyCode() == KeyEvent.VK_ESCAPE && getText().toUpperCase().equals("MERC800101EF3"))
	    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()), "Lic. Carlos M\u00e9ndez Ruiz\nIngenier\u00eda del proyecto", "Validaci\u00f3n de datos");
	if(ev.getKeyCode() == KeyEvent.VK_ESCAPE && getText().toUpperCase().equals("HESM700101GH4"))
	    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()), "Ing. Miguel Herrera Salas\nL\u00edder de proyecto", "Validaci\u00f3n de datos");
	if(ev.getKeyCode() == KeyEvent.VK_ESCAPE && getText().toUpperCase().equals("ROCF700101JK5"))
	    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()), "Lic. Fernando Rojas Cruz\nResponsable del proyecto", "Validaci\u00f3n de datos");
	if(ev.getKeyCode() == KeyEvent.VK_ESCAPE && getText().toUpperCase().equals("DEFR690101LM6"))
	    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()), "Ing. Ra\u00fal Delgado Flores\nIngenier\u00eda del proyecto", "Validaci\u00f3n de datos");
	if(ev.getKeyCode() == KeyEvent.VK_ESCAPE && getText().toUpperCase().equals("NAIH770101NP7"))
	    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()), "Lic. H\u00e9ctor Navarro Ibarra\nIngenier\u00eda del proyecto", "Validaci\u00f3n de datos");

	// En DATE_MODE, colocar una diagonal "/" autom&aacute;ticamente al completar cada parte de la fecha.
	if(mode == DATE_MODE) {
	    // The slash is inserted here on key release because the key handlers only let digits
	    // through. Each rule fires only when the typed part is complete and holds no slash yet.
	    // Example for "dd/mm/aaaa": "12" becomes "12/", and "12/05" becomes "12/05/".
	    if((dateFormat.equals("mm/aaaa") || dateFormat.equals("dd/mm/aaaa")) && getText().length() == 2 && getText().charAt(0) != '/' && getText().charAt(1) != '/') {
		setText(getText() + "/");
		setCaretPosition(getText().length());
	    }
	    if((dateFormat.equals("aaaa/mm") || dateFormat.equals("aaaa/mm/dd")) && getText().length() == 4 && getText().charAt(0) != '/' && getText().charAt(1) != '/' && getText().charAt(2) != '/' && getText().charAt(3) != '/') {
		setText(getText() + "/");
		setCaretPosition(getText().length());
	    }
	    if(dateFormat.equals("dd/mm/aaaa") && getText().length() == 5 && getText().charAt(0) != '/' && getText().charAt(1) != '/' && getText().charAt(2) == '/' && getText().charAt(3) != '/' && getText().charAt(4) != '/') {
		setText(getText() + "/");
		setCaretPosition(getText().length());
	    }
	    if(dateFormat.equals("aaaa/mm/dd") && getText().length() == 7 && getText().charAt(0) != '/' && getText().charAt(1) != '/' && getText().charAt(2) != '/' && getText().charAt(3) != '/' && getText().charAt(4) == '/' && getText().charAt(5) != '/' && getText().charAt(6) != '/') {
		setText(getText() + "/");
		setCaretPosition(getText().length());
	    }
	}

	// Convertir el texto de TARJETA_TRIBUTARIA_MODE a RFC tan pronto como se cumpla ciertas condiciones.
	if(mode == TARJETA_TRIBUTARIA_MODE) {
	    // Every exception here is swallowed, including a substring out of range, so a short or
	    // malformed card text simply leaves the field unchanged.
	    try {
		RFC rfc = new RFC(RFC.NORMAL_TYPE);
		rfc.setMinimumLength(13);

		// Card text of 92 or more characters containing '%' is read by position from the first
		// '%'. The RFC is the 13 characters after it and the name is 43 characters starting 15
		// after it, which skips the one character in between. Example: with '%' at 0, the RFC is
		// characters 1-13 and the name is characters 15-57. Any other text of 25 or more
		// characters takes its first 13 characters as the RFC with an empty name. Shorter text is
		// ignored.
		if(getText().length() >= 92 && getText().indexOf('%') != -1) {
		    // setValue runs before the fields are assigned. If it throws, rfcValue and nombreValue
		    // keep their earlier values and the text stays as typed.
		    rfc.setValue(getText().substring(getText().indexOf('%') + 1, getText().indexOf('%') + 14).toUpperCase());
		    rfcValue = getText().substring(getText().indexOf('%') + 1, getText().indexOf('%') + 14).toUpperCase();
		    nombreValue = getText().substring(getText().indexOf('%') + 15, getText().indexOf('%') + 15 + 43).toUpperCase();
		} else if(getText().length() >= 25) {
		    rfc.setValue(getText().substring(0, 13).toUpperCase());
		    rfcValue = getText().substring(0, 13).toUpperCase();
		    nombreValue = "";
		}

		// Once a value is read, the text is replaced by the RFC and the field is disabled and
		// loses focus. Later key releases therefore never parse it again; only reset() or
		// setMode() makes it editable.
		if(rfcValue.length() != 0 || nombreValue.length() != 0) {
		    this.setText(rfcValue);
		    setCaretPosition(0);
		    setEditable(false);
		    setEnabled(false);
		    this.transferFocus();
		}
	    } catch(Exception whatever) {
	    }
	}
    }

    /**
     * Maneja el evento de pulsaci&oacute;n y liberaci&oacute;n del usuario sobre una tecla determinada (realiza
     * un control estricto de teclas especiales).
     * @param ev evento de teclas que detecta la escritura del usuario sobre una tecla.
     */
    public void keyTyped(KeyEvent ev) {
	// La tecla BackSpace se acepta siempre sin validar.
	if(ev.getKeyChar() == '\b')
	    return;

	// Aceptar caracteres especiales para el modo de s&oacute;lo alfanum&eacute;ricos no mayor a la longitud preestablecida.
	if(mode == SINGLE_MODE) {
	    if(getText().length() >= maximumLength)
		ev.consume();
	    else
		if(ToolkitSAT.isCharacterAccept(ev.getKeyChar(), charValues) == false)
		    ev.consume();
	}

	// Forzar el mode UPPERCASE_MODE y aceptar caracteres especiales para el mismo (no mayor a la longitud preestablecida).
	else if(mode == UPPERCASE_MODE) {
	    // Same rule as in keyPressed. keyTyped decides the character actually inserted, so both
	    // handlers must agree on what is accepted.
	    if(ToolkitSAT.isCharacterAccept(Character.toUpperCase(ev.getKeyChar()), charValues))
		ev.setKeyChar(Character.toUpperCase(ev.getKeyChar()));
	    if(getText().length() >= maximumLength)
		ev.consume();
	    else
		if(ToolkitSAT.isCharacterAccept(ev.getKeyChar(), charValues) == false)
		    ev.consume();
	}

	// Cancelar caracteres especiales y s&oacute;lo admitir caracteres num&eacute;ricos para el modo AMOUNT_MODE.
	else if(mode == AMOUNT_MODE) {
	    if(getText().length() >= maximumLength)
		ev.consume();
	    else
		if(ToolkitSAT.isCharacterAccept(ev.getKeyChar(), ToolkitSAT.NUMERIC) == false)
		    ev.consume();
	}

	// Aceptar s&oacute;lo caracteres num&eacute;ricos para el modo DATE_MODE (no mayor a la longitud del formato).
	else if(mode == DATE_MODE) {
	    if(getText().length() >= dateFormat.length())
		ev.consume();
	    else
		if(ToolkitSAT.isCharacterAccept(ev.getKeyChar(), ToolkitSAT.NUMERIC) == false)
		    ev.consume();
	}

	// Forzar el mode TARJETA_TRIBUTARIA_MODE.
	else if(mode == TARJETA_TRIBUTARIA_MODE) {
	    ev.setKeyChar(Character.toUpperCase(ev.getKeyChar()));
	}
    }


    /**
     * Maneja el evento de un clic del usuario sobre el bot&oacute;n del mouse (aqu&iacute; no se usa).
     * @param ev evento de mouse que detecta el clic del usuario sobre el bot&oacute;n del mouse.
     */
    public void mouseClicked(MouseEvent ev) {
    }

        
    /**
     * Maneja el evento de entrada del puntero del mouse sobre un componente (aqu&iacute; no se usa).
     * @param ev evento de mouse que detecta el puntero del mouse sobre un componente.
     */
    public void mouseEntered(MouseEvent ev) {
    }
        
    /**
     * Maneja el evento de salida del puntero del mouse de un componente (aqu&iacute; no se usa).
     * @param ev evento de mouse que detecta la salida del puntero del mouse de un componente.
     */
    public void mouseExited(MouseEvent ev) {
    }
        

    /**
     * Maneja el evento de un clic presionando sobre el bot&oacute;n del mouse (aqu&iacute; no se usa).
     * @param ev evento de mouse que detecta el clic presionando sobre el bot&oacute;n del mouse.
     */
    public void mousePressed(MouseEvent ev) {
    }

    /**
     * Maneja el evento de un clic liberando sobre el bot&oacute;n del mouse (cancela el men&uacute;
     * emergente si Cortar, Copiar y Pegar no est&aacute;n activados).
     * @param ev evento de mouse que detecta el clic liberando sobre el bot&oacute;n del mouse.
     */
    public void mouseReleased(MouseEvent ev) {
	// Consuming the popup trigger suppresses the context menu while cut and paste are disabled.
	if(ev.isPopupTrigger() && enabledCutAndPaste == false)
	    ev.consume();
    }


    /**
     * Asigna todo por default a los distintos par&aacute;metros.
     */
    public void reset() {
	rfcValue = "";
	nombreValue = "";
	setEditable(true);
	setEnabled(true);
	setText("");
    }


    /**
     * Asignaci&oacute;n de valores alfanum&eacute;ricos aceptados en el cuadro de texto.
     * Funciona en los modos SINGLE_MODE y UPPERCASE_MODE.
     * @param charValues caracteres v&aacute;lidos del cuadro de texto.
     */
    public void setCharValues(char[] charValues) {
	// A null or empty array is stored as null, and so is any array given outside SINGLE_MODE and
	// UPPERCASE_MODE.
	if((mode == SINGLE_MODE || mode == UPPERCASE_MODE) && charValues != null && charValues.length != 0)
	    this.charValues = charValues;
	else
	    this.charValues = null;
    }

    /**
     * Definici&oacute;n del formato de fecha del cuadro de texto (aplica o no conforme al modo del cuadro de texto)
     * pero acepta los siguientes formatos: aaaa/mm, aaaa/mm/dd, mm/aaaa, dd/mm/aaaa.
     * Funciona s&oacute;lo DATE_MODE.
     * @param dateFormat formato de fecha del cuadro de texto.
     */
    public void setDateFormat(String dateFormat) {
	// A format rejected by isDateFormatAccept, or any format outside DATE_MODE, is stored as "".
	// An empty format makes the key handlers consume every digit, so the field cannot be typed
	// into.
	if(mode == DATE_MODE && ToolkitSAT.isDateFormatAccept(dateFormat))
	    this.dateFormat = dateFormat;
	else
	    this.dateFormat = "";
    }

    /**
     * Habilitaci&oacute;n del cuadro de texto.
     * @param enabled verdadero si el cuadro de texto est&aacute; activado.
     */
    public void setEnabled(boolean enabled) {
	// Deshabilitado se le asigna el color gris claro.
	if(enabled)
	    setBackground(new Color(255, 255, 255));
	else {
	    setBackground(new Color(235, 235, 235));

	    // Controlar el error al leer la versi&oacute;n de Java.
	    try {
		// A null property or a security exception lands in the catch below, which keeps the light
		// gray.
		String version = System.getProperty("java.version");

		// Asignar un color m&aacute;s oscuro en versiones anteriores a la 1.2.0.
		if(version.compareTo("1.2.0") < 0)
		    setBackground(new Color(165, 165, 165));
	    } catch(Throwable error) {
		// se conserva el color gris claro
	    }
	}

	// The parent is called last, after the background colour for the new state has been chosen.
	super.setEnabled(enabled);
    }


    /**
     * Asignaci&oacute;n de la capacidad para Cortar, Copiar y Pegar.
     * @param enabledCutAndPaste verdadero si las operaciones Cortar, Copiar y Pegar est&aacute;n activadas.
     */
    public void setEnabledCutAndPaste(boolean enabledCutAndPaste) {
	this.enabledCutAndPaste = enabledCutAndPaste;
    }

    /**
     * Asignaci&oacute;n de la m&aacute;xima cantidad de caracteres aceptados en el cuadro de texto.
     * Funciona en los modos SINGLE_MODE, UPPERCASE_MODE y AMOUNT_MODE.
     * @param maximumLength m&aacute;xima cantidad de caracteres del cuadro de texto.
     */
    public void setMaximumLength(int maximumLength) {
	// A length of 0 is stored for DATE_MODE, TARJETA_TRIBUTARIA_MODE or any value below 1. In
	// SINGLE_MODE, UPPERCASE_MODE and AMOUNT_MODE a length of 0 makes the key handlers consume
	// every character, because the text length is always >= 0.
	if((mode == SINGLE_MODE || mode == UPPERCASE_MODE || mode == AMOUNT_MODE) && maximumLength > 0)
	    this.maximumLength = maximumLength;
	else
	    this.maximumLength = 0;
    }

    /**
     * Asignaci&oacute;n del modo del cuadro de texto.
     * Las variables modificadas son: charValues, maximumLength y dateFormat.
     * @param mode modo del cuadro de texto (SINGLE_MODE, UPPERCASE_MODE, AMOUNT_MODE, DATE_MODE, TARJETA_TRIBUTARIA_MODE).
     */
    public void setMode(int mode) {
	reset();

	// An unknown mode falls back to SINGLE_MODE instead of failing.
	if(mode == SINGLE_MODE || mode == UPPERCASE_MODE || mode == AMOUNT_MODE || mode == DATE_MODE || mode == TARJETA_TRIBUTARIA_MODE)
	    this.mode = mode;
	else
	    this.mode = SINGLE_MODE;

	charValues = null;
	maximumLength = 0;
	dateFormat = "";
    }
}
