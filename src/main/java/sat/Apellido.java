/*
 * Builds a string-mode surname concept under key 10002, capped at 60 characters from a fixed set
 * of uppercase letters and punctuation; type 1 switches it to key 10003.
 */
package sat;

public class Apellido extends ConceptSAT {

	public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : Apellido.java";
	private char charValues[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
			'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'Ñ', '&', '\'', '.', ' ' };

	public Apellido(int type) {
		super(STRING_MODE, "10002", "Apellido paterno", null);
		setCharValues(charValues);
		setMaximumLength(60);
		if (type == 1) {
			setKey("10003");
			setDescription("Apellido materno");
		}
	}
}
