/*
 * Represents a Mexican state as a concept. The accepted value is one of 32 codes, and setting it
 * also derives a printable label and an XML fragment. The constructor passes STATE_KEYS to
 * setStringValues in multiple-string mode, and setValue maps a code to its label through their
 * shared array position.
 */
package sat;

public class EntidadFederativa extends ConceptSAT {

	public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : EntidadFederativa.java";
	/**
	 * Parallel to STATE_ITEMS: the entry at index i here pairs with the label at index i there, so
	 * both arrays must keep the same order and length.
	 */
	public static final String[] STATE_KEYS = { "50001", "50002", "50003", "50004", "50005", "50006", "50007", "50008",
			"50009", "50010", "50011", "50012", "50013", "50014", "50015", "50016", "50017", "50018", "50019", "50020",
			"50021", "50022", "50023", "50024", "50025", "50026", "50027", "50028", "50029", "50030", "50031", "50032" };
	public static final String[] STATE_ITEMS = { "01 Aguascalientes", "02 Baja California", "03 Baja California Sur",
			"04 Campeche", "05 Coahuila", "06 Colima", "07 Chiapas", "08 Chihuahua", "09 Distrito Federal",
			"10 Durango", "11 Guanajuato", "12 Guerrero", "13 Hidalgo", "14 Jalisco", "15 Estado de México",
			"16 Michoacán", "17 Morelos", "18 Nayarit", "19 Nuevo León", "20 Oaxaca", "21 Puebla", "22 Querétaro",
			"23 Quintana Roo", "24 San Luis Potosi", "25 Sinaloa", "26 Sonora", "27 Tabasco", "28 Tamaulipas",
			"29 Tlaxcala", "30 Veracruz", "31 Yucatán", "32 Zacatecas" };

	public void setValue(String newValue) throws SATException {
		try {
			super.setValue(newValue);
		} catch (SATException ex) {
			throw new SATException(ex.getMessage(), getSource());
		}
		value = ToolkitSAT.getTrimString(newValue);
		// Looks up the trimmed code by position. For example, "50003" sits at index 2 and prints
		// as "03 Baja California Sur".
		printValue = STATE_ITEMS[ToolkitSAT.getStringIndex(value, STATE_KEYS)];
		xmlValue = (new StringBuilder()).append("<CONCEPTO><CLAVE>").append(ToolkitSAT.getXMLFormat(getKey()))
				.append("</CLAVE><DESCRIPCION>").append(ToolkitSAT.getXMLFormat(getDescription()))
				.append("</DESCRIPCION><VALOR>").append(ToolkitSAT.getXMLFormat(value)).append("</VALOR><VALORIMPRESION>")
				.append(ToolkitSAT.getXMLFormat(printValue)).append("</VALORIMPRESION></CONCEPTO>").toString();
	}

	public EntidadFederativa() {
		super(MULTIPLE_STRING_MODE, "", "Entidad Federativa", null);
		setStringValues(STATE_KEYS);
	}
}
