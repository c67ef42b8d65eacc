/*
 * Builds the string-mode company-name concept under key 10004, capped at 254 characters drawn from
 * uppercase letters, Ñ, digits, a few punctuation marks and the space.
 */
package sat;

public class RazonSocial extends ConceptSAT {

	public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : RazonSocial.java";
	private char charValues[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
			'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'Ñ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '&', '\'',
			'.', ',', '-', ' ' };

	public RazonSocial() {
		super(STRING_MODE, "10004", "Denominaci\u00f3n o raz\u00f3n social", null);
		setCharValues(charValues);
		setMaximumLength(254);
	}
}
