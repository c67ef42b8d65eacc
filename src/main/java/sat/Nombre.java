/*
 * A name concept in string mode, limited to uppercase letters, Ñ, ampersand, apostrophe, period
 * and space, whose key, description and maximum length depend on one of three types.
 */
package sat;

public class Nombre extends ConceptSAT {

	public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : Nombre.java";
	public static final int NORMAL_TYPE = 0;
	public static final int REPRESENTANTE_LEGAL_TYPE = 1;
	public static final int TARJETA_TRIBUTARIA_TYPE = 2;
	private char charValues[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
			'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'Ñ', '&', '\'', '.', ' ' };
	private int type;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		// Unknown type codes fall back to NORMAL_TYPE, and reset() runs afterwards in every case.
		if (type == NORMAL_TYPE || type == REPRESENTANTE_LEGAL_TYPE || type == TARJETA_TRIBUTARIA_TYPE)
			this.type = type;
		else
			this.type = NORMAL_TYPE;
		reset();
	}

	public Nombre(int type) {
		super(STRING_MODE, "10005", "Nombre", null);
		setType(type);
		setCharValues(charValues);
		setMaximumLength(60);
		// This branches on the argument, so an out-of-range type keeps the defaults set above: key
		// 10005 and 60 characters.
		if (type == REPRESENTANTE_LEGAL_TYPE) {
			setKey("10034");
			setDescription("Nombre del representante legal");
			setMaximumLength(180);
		} else if (type == TARJETA_TRIBUTARIA_TYPE) {
			setKey("10007");
			setDescription("Nombre en Tarjeta Tributaria");
			setMaximumLength(43);
		}
	}
}
