/*
 * Validates an RFC tax identifier by checking each segment against its own character set and a
 * yymmdd date, then stores the value with an XML fragment built from key, description and value.
 * The type chosen in the constructor fixes the key and the length limits: 12 to 13 characters for
 * NORMAL_TYPE, and a minimum of 10 and maximum of 13 for REPRESENTANTE_LEGAL_TYPE. setValue runs
 * the base checks first, then the type-specific segment checks.
 */
package sat;

public class RFC extends ConceptSAT {

	public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : RFC.java";
	public static final int NORMAL_TYPE = 0;
	public static final int REPRESENTANTE_LEGAL_TYPE = 1;
	private char charValues[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
			'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'Ñ', '&' };
	private char siglasContribuyente[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
			'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'Ñ', '&' };
	/**
	 * Homonymy and check-digit characters allow letters, digits and Ñ but, unlike charValues, not
	 * the ampersand.
	 */
	private char homonimia[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
			'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'Ñ' };
	private char digitoVerificador[] = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
			'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
			'Ñ' };
	private int type;

	public int getType() {
		return type;
	}

	/**
	 * Classifies the stored value by length only: 12 characters yields CONTRIBUTOR_TYPE_KEYS[1],
	 * 10 or 13 yields CONTRIBUTOR_TYPE_KEYS[0], and any other length, including empty, yields an
	 * empty string.
	 */
	public String getContributorTypeKey() {
		if (value.length() != 0 && value.length() == 12)
			return ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[1];
		return value.length() != 0 && (value.length() == 10 || value.length() == 13) ? ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0] : "";
	}

	public void setType(int type) {
		if (type == NORMAL_TYPE || type == REPRESENTANTE_LEGAL_TYPE)
			this.type = type;
		else
			this.type = NORMAL_TYPE;
		reset();
	}

	public void setValue(String newValue) throws SATException {
		// A base-class failure is rethrown with the same message but with this concept's own
		// source component.
		try {
			super.setValue(newValue);
		} catch (SATException ex) {
			throw new SATException(ex.getMessage(), getSource());
		}
		// This runs before the segment checks. The fields below are assigned only once every check
		// passes, so a throw leaves them unassigned by this call.
		reset();
		if (type == NORMAL_TYPE) {
			// Positions counted from the end: acronym, date (6), homonymy (2), check digit (1)
			if (!ToolkitSAT.isStringAccept(newValue.substring(0, newValue.length() - 9), siglasContribuyente))
				throw new SATException(getDescription() + "\nLas siglas de contribuyente contienen caracteres no permitidos.", getSource());
			// The date is the six characters before the last three, which for a 13-character value
			// is positions 4 to 10. A 12-character value gets the start-of-activities message, and
			// any other length gets the birth-date message.
			if (!ToolkitSAT.isDateAccept(newValue.substring(newValue.length() - 9, newValue.length() - 3), "aammdd"))
				if (newValue.length() == 12)
					throw new SATException(getDescription() + "\nLa fecha de inicio de actividades contiene caracteres no permitidos o es incorrecta.", getSource());
				else
					throw new SATException(getDescription() + "\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", getSource());
			if (!ToolkitSAT.isStringAccept(newValue.substring(newValue.length() - 3, newValue.length() - 1), homonimia))
				throw new SATException(getDescription() + "\nLa homonimia contiene caracteres no permitidos o es incorrecta.", getSource());
			if (!ToolkitSAT.isStringAccept(newValue.substring(newValue.length() - 1, newValue.length()), digitoVerificador))
				throw new SATException(getDescription() + "\nEl dígito verificador contiene caracteres no permitidos o es incorrecto.", getSource());
			value = newValue;
			printValue = value;
			// Value and print value are identical for an RFC. Each part passes through
			// getXMLFormat before it is wrapped in the CONCEPTO element.
			xmlValue = (new StringBuilder()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(getKey()))
					.append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(getDescription()))
					.append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(value)).append("</VALOR><VALORIMPRESION>")
					.append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
		} else {
			// The legal-representative type accepts 10 characters as acronym plus birth date only,
			// or 13 as the full layout with homonymy and check digit. Any other length is rejected
			// here.
			if (newValue.length() == 10) {
				if (!ToolkitSAT.isStringAccept(newValue.substring(0, 4), siglasContribuyente))
					throw new SATException(getDescription() + "\nLas siglas de contribuyente contienen caracteres no permitidos.", getSource());
				if (!ToolkitSAT.isDateAccept(newValue.substring(4, 10), "aammdd"))
					throw new SATException(getDescription() + "\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", getSource());
			} else if (newValue.length() == 13) {
				if (!ToolkitSAT.isStringAccept(newValue.substring(0, 4), siglasContribuyente))
					throw new SATException(getDescription() + "\nLas siglas de contribuyente contienen caracteres no permitidos.", getSource());
				if (!ToolkitSAT.isDateAccept(newValue.substring(4, 10), "aammdd"))
					throw new SATException(getDescription() + "\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", getSource());
				if (!ToolkitSAT.isStringAccept(newValue.substring(10, 12), homonimia))
					throw new SATException(getDescription() + "\nLa homonimia contiene caracteres no permitidos o es incorrecta.", getSource());
				if (!ToolkitSAT.isStringAccept(newValue.substring(12, 13), digitoVerificador))
					throw new SATException(getDescription() + "\nEl dígito verificador contiene caracteres no permitidos o es incorrecto.", getSource());
			} else
				throw new SATException(getDescription() + "\nDebe contener 10 o 13 caracteres.", getSource());
			value = newValue;
			printValue = value;
			xmlValue = (new StringBuilder()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(getKey()))
					.append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(getDescription()))
					.append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(value)).append("</VALOR><VALORIMPRESION>")
					.append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
		}
	}

	public RFC(int type) {
		super(STRING_MODE, "10001", "RFC", null);
		setType(type);
		setCharValues(charValues);
		setMaximumLength(13);
		setMinimumLength(12);
		if (type == REPRESENTANTE_LEGAL_TYPE) {
			setKey("10033");
			setDescription("RFC del representante legal");
			setMinimumLength(10);
		}
	}
}
