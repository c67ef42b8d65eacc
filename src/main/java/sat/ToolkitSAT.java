package sat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**	 
 *	<code>ToolkitSAT</code> - <strong class="technology1">Clase utilitaria del paquete <code class="programName">sat</code> (cat&aacute;logos, cantidades, fechas y per&iacute;odos).</strong>
 *	
 */
public class ToolkitSAT
{
	// constantes de clase
	/** Versi&oacute;n de la clase.	 */
	public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : ToolkitSAT.java";
	
	/** Caracteres num&eacute;ricos. */
	public static final char[] NUMERIC = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
	};
	/** Tipos de persona: f&iacute;sica, moral y ambas. */
	public static String[] CONTRIBUTOR_TYPE_KEYS = {
		"PF", "PM", "AP"
	};
	/** Tipos de declaraci&oacute;n (tipo de pago). */
	public static String[] DECLARATION_TYPE_KEYS = {
		"N", "C", "F"
	};
	/** Tipos de declaraci&oacute;n (tipo de pago). */
	public static String[] DECLARATION_TYPE_ITEMS = {
		"Normal",
		"Complementaria",
		"Correcci\u00f3n fiscal"
	};
	/** Per&iacute;odos mensuales. */
	public static String[] MONTHLY_PERIOD_KEYS = {
		"101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111", "112"
	};
	/** Per&iacute;odos mensuales. */
	public static String[] MONTHLY_PERIOD_ITEMS = {
		"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
		"Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"
	};
	/** Per&iacute;odos bimestrales. */
	public static String[] BIMONTHLY_PERIOD_KEYS = {
		"201", "202", "203", "204", "205", "206"
	};
	/** Per&iacute;odos bimestrales. */
	public static String[] BIMONTHLY_PERIOD_ITEMS = {
		"Enero-Febrero", "Marzo-Abril", "Mayo-Junio", "Julio-Agosto", "Septiembre-Octubre", "Noviembre-Diciembre"
	};
	/** Per&iacute;odos trimestrales. */
	public static String[] QUARTERLY_PERIOD_KEYS = {
		"301", "302", "303", "304"
	};
	/** Per&iacute;odos trimestrales. */
	public static String[] QUARTERLY_PERIOD_ITEMS = {
		"Enero-Marzo", "Abril-Junio", "Julio-Septiembre", "Octubre-Diciembre"
	};
	/** Per&iacute;odos cuatrimestrales. */
	public static String[] CUATRIMESTRAL_PERIOD_KEYS = {
		"401", "402", "403"
	};
	/** Per&iacute;odos cuatrimestrales. */
	public static String[] CUATRIMESTRAL_PERIOD_ITEMS = {
		"Enero-Abril", "Mayo-Agosto", "Septiembre-Diciembre"
	};
	/** Per&iacute;odos semestrales A. */
	public static String[] SEMESTRAL_A_PERIOD_KEYS = {
		"501", "502"
	};
	/** Per&iacute;odos semestrales A. */
	public static String[] SEMESTRAL_A_PERIOD_ITEMS = {
		"Enero-Junio", "Julio-Diciembre"
	};
	/** Per&iacute;odos semestrales B (liquidaci&oacute;n); cada uno pertenece al a&ntilde;o en que termina. */
	public static String[] SEMESTRAL_B_PERIOD_KEYS = {
		"601", "602", "603", "604", "605", "606", "607", "608", "609", "610"
	};
	/** Per&iacute;odos semestrales B (liquidaci&oacute;n); cada uno pertenece al a&ntilde;o en que termina. */
	public static String[] SEMESTRAL_B_PERIOD_ITEMS = {
		"Agosto-Enero", "Septiembre-Febrero", "Octubre-Marzo", "Noviembre-Abril", "Diciembre-Mayo",
		"Febrero-Julio", "Marzo-Agosto", "Abril-Septiembre", "Mayo-Octubre", "Junio-Noviembre"
	};
	/** Per&iacute;odo del ajuste del ejercicio. */
	public static String[] YEAR_ADJUSTMENT_PERIOD_KEYS = {
		"701"
	};
	/** Per&iacute;odo del ajuste del ejercicio. */
	public static String[] YEAR_ADJUSTMENT_PERIOD_ITEMS = {
		"Del ejercicio"
	};
	
	/** Claves de per&iacute;odo de cada tipo de per&iacute;odo, en el orden de sus claves ("1" a "7"). */
	private static final String[][] PERIOD_KEYS = {
		MONTHLY_PERIOD_KEYS, BIMONTHLY_PERIOD_KEYS, QUARTERLY_PERIOD_KEYS, CUATRIMESTRAL_PERIOD_KEYS,
		SEMESTRAL_A_PERIOD_KEYS, SEMESTRAL_B_PERIOD_KEYS, YEAR_ADJUSTMENT_PERIOD_KEYS
	};
	/** Elementos de per&iacute;odo de cada tipo de per&iacute;odo, en el orden de <code>PERIOD_KEYS</code>. */
	private static final String[][] PERIOD_ITEMS = {
		MONTHLY_PERIOD_ITEMS, BIMONTHLY_PERIOD_ITEMS, QUARTERLY_PERIOD_ITEMS, CUATRIMESTRAL_PERIOD_ITEMS,
		SEMESTRAL_A_PERIOD_ITEMS, SEMESTRAL_B_PERIOD_ITEMS, YEAR_ADJUSTMENT_PERIOD_ITEMS
	};
	/** Primer mes de cada per&iacute;odo de <code>PERIOD_KEYS</code> (cero o menos: mes del a&ntilde;o anterior). */
	private static final int[][] PERIOD_FIRST_MONTHS = {
		{ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 },
		{ 1, 3, 5, 7, 9, 11 },
		{ 1, 4, 7, 10 },
		{ 1, 5, 9 },
		{ 1, 7 },
		{ -4, -3, -2, -1, 0, 2, 3, 4, 5, 6 },
		{ 1 }
	};
	/** N&uacute;mero de meses de los per&iacute;odos de cada tipo de <code>PERIOD_KEYS</code>. */
	private static final int[] PERIOD_MONTHS = {
		1, 2, 3, 4, 6, 6, 12
	};
	/** Formatos de fecha aceptados. */
	private static final String[] DATE_FORMATS = {
		"dd/mm/aaaa", "mm/aaaa", "aaaa/mm", "aaaa/mm/dd", "aaaamm", "aaaammdd", "aammdd"
	};
	
	// public visible methods
	/**	 
	 *	Indicar si el arreglo es nulo o contiene valores nulos.
	 *	
	 *	@param values Arreglo de cadenas.
	 *	@return Si el arreglo es nulo o alguno de sus elementos lo es.
	 */
	public static boolean containsNullValues(String[] values)
	{
		if(values == null)
		{
			return true;
		}
		
		for(int cont1 = 0; cont1 < values.length; cont1++)
		{
			if(values[cont1] == null)
			{
				return true;
			}
		}
		
		return false;
	}
	/**	 
	 *	Obtener la cantidad con el formato de importe: d&iacute;gitos agrupados en miles con comas y sin ceros a la izquierda.
	 *	
	 *	@param value Cantidad, con o sin comas y con signo negativo opcional.
	 *	@return Cantidad con el formato de importe. Si no contiene d&iacute;gitos, regresa una cadena vac&iacute;a.
	 */
	public static String getAmount(String value)
	{
		String digits = removeStrangeCharacters(value, NUMERIC);
		
		while(digits.length() > 1 && digits.charAt(0) == '0')
		{
			digits = digits.substring(1);
		}
		
		StringBuffer amount = new StringBuffer();
		
		for(int cont1 = 0; cont1 < digits.length(); cont1++)
		{
			if(cont1 > 0 && (digits.length() - cont1) % 3 == 0)
			{
				amount.append(',');
			}
			
			amount.append(digits.charAt(cont1));
		}
		
		if(amount.length() > 0 && value.startsWith("-"))
		{
			amount.insert(0, '-');
		}
		
		return amount.toString();
	}
	/**	 
	 *	Obtener el calendario de una fecha escrita en el formato indicado (d&iacute;a 1 si el formato no tiene d&iacute;a).
	 *	
	 *	@param value Fecha.
	 *	@param format Formato de fecha, listado en <code>DATE_FORMATS</code>.
	 *	@return Calendario de la fecha. Si la fecha no existe o no corresponde al formato, regresa <code>null</code>.
	 */
	public static Calendar getCalendar(String value, String format)
	{
		if(value == null || !isDateFormatAccept(format) || value.length() != format.length())
		{
			return null;
		}
		
		for(int cont1 = 0; cont1 < format.length(); cont1++)
		{
			if((format.charAt(cont1) == '/') != (value.charAt(cont1) == '/') || (value.charAt(cont1) != '/' && !isCharacterAccept(value.charAt(cont1), NUMERIC)))
			{
				return null;
			}
		}
		
		try
		{
			SimpleDateFormat dateFormat = getDateFormat(format);
			dateFormat.setLenient(false);
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dateFormat.parse(value));
			
			return calendar;
		}
		catch(ParseException ex)
		{
			return null;
		}
	}
	/**	 
	 *	Obtener la fecha con letra: "24 de diciembre de 2026", o "diciembre de 2026" si el formato no tiene d&iacute;a.
	 *	
	 *	@param value Fecha.
	 *	@param format Formato de fecha, listado en <code>DATE_FORMATS</code>.
	 *	@return Fecha con letra. Si la fecha es incorrecta, regresa una cadena vac&iacute;a.
	 */
	public static String getDateTextualFormat(String value, String format)
	{
		Calendar calendar = getCalendar(value, format);
		
		if(calendar == null)
		{
			return "";
		}
		else if(format.indexOf("dd") != -1)
		{
			return new SimpleDateFormat("d 'de' MMMM 'de' yyyy", new Locale("es", "MX")).format(calendar.getTime());
		}
		else
		{
			return new SimpleDateFormat("MMMM 'de' yyyy", new Locale("es", "MX")).format(calendar.getTime());
		}
	}
	/**	 
	 *	Obtener la clave del &uacute;ltimo per&iacute;odo del tipo indicado que ha comenzado en la fecha indicada.
	 *	
	 *	@param periodTypeKey Clave de tipo de per&iacute;odo ("1" a "7").
	 *	@param dateValue Fecha de validaci&oacute;n.
	 *	@return Clave del &uacute;ltimo per&iacute;odo comenzado. Si la clave de tipo de per&iacute;odo o la fecha son inv&aacute;lidas, regresa una cadena vac&iacute;a.
	 */
	public static String getLastPeriodKey(String periodTypeKey, Calendar dateValue)
	{
		String lastPeriodKey = "";
		
		for(int cont1 = 0; cont1 < PERIOD_KEYS.length && dateValue != null; cont1++)
		{
			if(("" + (cont1 + 1)).equals(periodTypeKey))
			{
				// Los per&iacute;odos semestrales B del a&ntilde;o siguiente comienzan en este a&ntilde;o
				for(int cont2 = 0; cont2 <= 1; cont2++)
				{
					for(int cont3 = 0; cont3 < PERIOD_KEYS[cont1].length; cont3++)
					{
						if(isDateBefore(getMinimumStringDate(PERIOD_KEYS[cont1][cont3], "" + (dateValue.get(Calendar.YEAR) + cont2)), "mm/aaaa", getStringDate(dateValue, "mm/aaaa")))
						{
							lastPeriodKey = PERIOD_KEYS[cont1][cont3];
						}
					}
				}
			}
		}
		
		return lastPeriodKey;
	}
	/**	 
	 *	Obtener el valor num&eacute;rico de una cadena.
	 *	
	 *	@param value Cadena num&eacute;rica.
	 *	@return Valor num&eacute;rico. Si la cadena est&aacute; vac&iacute;a o no es num&eacute;rica, regresa 0.
	 */
	public static long getLongValue(String value)
	{
		try
		{
			return Long.parseLong(value);
		}
		catch(Exception ex)
		{
			return 0;
		}
	}
	/**	 
	 *	Obtener el &uacute;ltimo mes de un per&iacute;odo en el a&ntilde;o indicado.
	 *	
	 *	@param periodKey Clave de per&iacute;odo listada en <code>PERIOD_KEYS</code>.
	 *	@param year A&ntilde;o al que pertenece el per&iacute;odo.
	 *	@return Fecha "mm/aaaa" del &uacute;ltimo mes del per&iacute;odo. Si la clave o el a&ntilde;o son inv&aacute;lidos, regresa una cadena vac&iacute;a.
	 */
	public static String getMaximumStringDate(String periodKey, String year)
	{
		return getPeriodStringDate(periodKey, year, true);
	}
	/**	 
	 *	Obtener el primer mes de un per&iacute;odo en el a&ntilde;o indicado (un per&iacute;odo semestral B puede comenzar en el a&ntilde;o anterior).
	 *	
	 *	@param periodKey Clave de per&iacute;odo listada en <code>PERIOD_KEYS</code>.
	 *	@param year A&ntilde;o al que pertenece el per&iacute;odo.
	 *	@return Fecha "mm/aaaa" del primer mes del per&iacute;odo. Si la clave o el a&ntilde;o son inv&aacute;lidos, regresa una cadena vac&iacute;a.
	 */
	public static String getMinimumStringDate(String periodKey, String year)
	{
		return getPeriodStringDate(periodKey, year, false);
	}
	/**	 
	 *	Obtener el elemento de interfaz gr&aacute;fica de un per&iacute;odo.
	 *	
	 *	@param periodKey Clave de per&iacute;odo listada en <code>PERIOD_KEYS</code>.
	 *	@return Elemento del per&iacute;odo. Si la clave es inv&aacute;lida, regresa una cadena vac&iacute;a.
	 */
	public static String getPeriodItem(String periodKey)
	{
		for(int cont1 = 0; cont1 < PERIOD_KEYS.length; cont1++)
		{
			int index = getStringIndex(periodKey, PERIOD_KEYS[cont1]);
			
			if(index != -1)
			{
				return PERIOD_ITEMS[cont1][index];
			}
		}
		
		return "";
	}
	/**	 
	 *	Obtener la clave de tipo de per&iacute;odo de un per&iacute;odo.
	 *	
	 *	@param periodKey Clave de per&iacute;odo listada en <code>PERIOD_KEYS</code>.
	 *	@return Clave de tipo de per&iacute;odo ("1" a "7"). Si la clave es inv&aacute;lida, regresa una cadena vac&iacute;a.
	 */
	public static String getPeriodTypeKey(String periodKey)
	{
		for(int cont1 = 0; cont1 < PERIOD_KEYS.length; cont1++)
		{
			if(isStringAccept(periodKey, PERIOD_KEYS[cont1]))
			{
				return "" + (cont1 + 1);
			}
		}
		
		return "";
	}
	/**	 
	 *	Obtener la fecha actual en el formato indicado.
	 *	
	 *	@param format Formato de fecha, listado en <code>DATE_FORMATS</code>.
	 *	@return Fecha actual. Si el formato es inv&aacute;lido, regresa <code>null</code>.
	 */
	public static String getStringDate(String format)
	{
		return getStringDate(Calendar.getInstance(), format);
	}
	/**	 
	 *	Obtener la fecha de un calendario en el formato indicado.
	 *	
	 *	@param dateValue Calendario.
	 *	@param format Formato de fecha, listado en <code>DATE_FORMATS</code>.
	 *	@return Fecha en el formato indicado. Si el calendario es nulo o el formato inv&aacute;lido, regresa <code>null</code>.
	 */
	public static String getStringDate(Calendar dateValue, String format)
	{
		if(dateValue == null || !isDateFormatAccept(format))
		{
			return null;
		}
		
		return getDateFormat(format).format(dateValue.getTime());
	}
	/**	 
	 *	Obtener la posici&oacute;n de una cadena en un arreglo.
	 *	
	 *	@param value Cadena buscada.
	 *	@param values Arreglo de cadenas.
	 *	@return Posici&oacute;n de la cadena. Si no est&aacute; en el arreglo, regresa -1.
	 */
	public static int getStringIndex(String value, String[] values)
	{
		for(int cont1 = 0; value != null && values != null && cont1 < values.length; cont1++)
		{
			if(value.equals(values[cont1]))
			{
				return cont1;
			}
		}
		
		return -1;
	}
	/**	 
	 *	Obtener la cadena sin espacios en blanco al inicio y al final.
	 *	
	 *	@param value Cadena.
	 *	@return Cadena recortada.
	 */
	public static String getTrimString(String value)
	{
		return value.trim();
	}
	/**	 
	 *	Obtener la cadena con los caracteres especiales de XML escapados.
	 *	
	 *	@param value Cadena.
	 *	@return Cadena para un documento XML.
	 */
	public static String getXMLFormat(String value)
	{
		StringBuffer xmlValue = new StringBuffer();
		
		for(int cont1 = 0; cont1 < value.length(); cont1++)
		{
			switch(value.charAt(cont1))
			{
				case '&': xmlValue.append("&amp;"); break;
				case '<': xmlValue.append("&lt;"); break;
				case '>': xmlValue.append("&gt;"); break;
				case '"': xmlValue.append("&quot;"); break;
				case '\'': xmlValue.append("&apos;"); break;
				default: xmlValue.append(value.charAt(cont1));
			}
		}
		
		return xmlValue.toString();
	}
	/**	 
	 *	Indicar si el car&aacute;cter est&aacute; en el arreglo de caracteres.
	 *	
	 *	@param value Car&aacute;cter.
	 *	@param values Caracteres permitidos.
	 *	@return Si el car&aacute;cter est&aacute; permitido; <code>false</code> si el arreglo es nulo.
	 */
	public static boolean isCharacterAccept(char value, char[] values)
	{
		for(int cont1 = 0; values != null && cont1 < values.length; cont1++)
		{
			if(value == values[cont1])
			{
				return true;
			}
		}
		
		return false;
	}
	/**	 
	 *	Indicar si una fecha existe y corresponde al formato indicado.
	 *	
	 *	@param value Fecha.
	 *	@param format Formato de fecha, listado en <code>DATE_FORMATS</code>.
	 *	@return Si la fecha es correcta.
	 */
	public static boolean isDateAccept(String value, String format)
	{
		return getCalendar(value, format) != null;
	}
	/**	 
	 *	Indicar si una fecha es correcta y est&aacute; comprendida entre dos fechas (inclusive).
	 *	
	 *	@param value Fecha.
	 *	@param format Formato de las tres fechas, listado en <code>DATE_FORMATS</code>.
	 *	@param minimumValue Fecha m&iacute;nima.
	 *	@param maximumValue Fecha m&aacute;xima.
	 *	@return Si la fecha es correcta y est&aacute; comprendida entre las fechas m&iacute;nima y m&aacute;xima.
	 */
	public static boolean isDateAccept(String value, String format, String minimumValue, String maximumValue)
	{
		return isDateAfter(value, format, minimumValue) && isDateBefore(value, format, maximumValue);
	}
	/**	 
	 *	Indicar si una fecha es mayor o igual a otra.
	 *	
	 *	@param value Fecha.
	 *	@param format Formato de las dos fechas, listado en <code>DATE_FORMATS</code>.
	 *	@param otherValue Fecha de comparaci&oacute;n.
	 *	@return Si las dos fechas son correctas y la primera es mayor o igual a la segunda.
	 */
	public static boolean isDateAfter(String value, String format, String otherValue)
	{
		Calendar calendar = getCalendar(value, format);
		Calendar otherCalendar = getCalendar(otherValue, format);
		
		return calendar != null && otherCalendar != null && !calendar.before(otherCalendar);
	}
	/**	 
	 *	Indicar si una fecha es menor o igual a otra.
	 *	
	 *	@param value Fecha.
	 *	@param format Formato de las dos fechas, listado en <code>DATE_FORMATS</code>.
	 *	@param otherValue Fecha de comparaci&oacute;n.
	 *	@return Si las dos fechas son correctas y la primera es menor o igual a la segunda.
	 */
	public static boolean isDateBefore(String value, String format, String otherValue)
	{
		return isDateAfter(otherValue, format, value);
	}
	/**	 
	 *	Indicar si el formato de fecha est&aacute; en <code>DATE_FORMATS</code>.
	 *	
	 *	@param format Formato de fecha.
	 *	@return Si el formato de fecha es aceptado.
	 */
	public static boolean isDateFormatAccept(String format)
	{
		return isStringAccept(format, DATE_FORMATS);
	}
	/**	 
	 *	Indicar si todos los caracteres de la cadena est&aacute;n en el arreglo de caracteres.
	 *	
	 *	@param value Cadena.
	 *	@param values Caracteres permitidos.
	 *	@return Si todos los caracteres est&aacute;n permitidos; <code>false</code> si la cadena es nula.
	 */
	public static boolean isStringAccept(String value, char[] values)
	{
		if(value == null)
		{
			return false;
		}
		
		for(int cont1 = 0; cont1 < value.length(); cont1++)
		{
			if(!isCharacterAccept(value.charAt(cont1), values))
			{
				return false;
			}
		}
		
		return true;
	}
	/**	 
	 *	Indicar si la cadena es uno de los elementos del arreglo.
	 *	
	 *	@param value Cadena.
	 *	@param values Valores permitidos.
	 *	@return Si la cadena est&aacute; en el arreglo; <code>false</code> si es nula.
	 */
	public static boolean isStringAccept(String value, String[] values)
	{
		return getStringIndex(value, values) != -1;
	}
	/**	 
	 *	Obtener la cadena sin las apariciones del car&aacute;cter indicado.
	 *	
	 *	@param value Cadena.
	 *	@param character Car&aacute;cter a eliminar.
	 *	@return Cadena sin el car&aacute;cter.
	 */
	public static String removeSpecifiedCharacters(String value, char character)
	{
		StringBuffer stringValue = new StringBuffer();
		
		for(int cont1 = 0; cont1 < value.length(); cont1++)
		{
			if(value.charAt(cont1) != character)
			{
				stringValue.append(value.charAt(cont1));
			}
		}
		
		return stringValue.toString();
	}
	/**	 
	 *	Obtener la cadena s&oacute;lo con los caracteres permitidos.
	 *	
	 *	@param value Cadena.
	 *	@param values Caracteres permitidos.
	 *	@return Cadena sin los caracteres no permitidos.
	 */
	public static String removeStrangeCharacters(String value, char[] values)
	{
		StringBuffer stringValue = new StringBuffer();
		
		for(int cont1 = 0; cont1 < value.length(); cont1++)
		{
			if(isCharacterAccept(value.charAt(cont1), values))
			{
				stringValue.append(value.charAt(cont1));
			}
		}
		
		return stringValue.toString();
	}
	
	// private methods
	/**	 
	 *	Obtener el formateador de fechas de un formato de <code>DATE_FORMATS</code> ("aaaa" a&ntilde;o, "aa" a&ntilde;o de dos d&iacute;gitos, "mm" mes, "dd" d&iacute;a).
	 *	
	 *	@param format Formato de fecha, listado en <code>DATE_FORMATS</code>.
	 *	@return Formateador de fechas.
	 */
	private static SimpleDateFormat getDateFormat(String format)
	{
		return new SimpleDateFormat(format.replace('a', 'y').replace('m', 'M'));
	}
	/**	 
	 *	Obtener el primer o el &uacute;ltimo mes de un per&iacute;odo en el a&ntilde;o indicado.
	 *	
	 *	@param periodKey Clave de per&iacute;odo listada en <code>PERIOD_KEYS</code>.
	 *	@param year A&ntilde;o al que pertenece el per&iacute;odo.
	 *	@param lastMonth Si se obtiene el &uacute;ltimo mes en lugar del primero.
	 *	@return Fecha "mm/aaaa" del mes. Si la clave o el a&ntilde;o son inv&aacute;lidos, regresa una cadena vac&iacute;a.
	 */
	private static String getPeriodStringDate(String periodKey, String year, boolean lastMonth)
	{
		Calendar calendar = getCalendar("01/" + year, "mm/aaaa");
		
		for(int cont1 = 0; cont1 < PERIOD_KEYS.length && calendar != null; cont1++)
		{
			int index = getStringIndex(periodKey, PERIOD_KEYS[cont1]);
			
			if(index != -1)
			{
				calendar.add(Calendar.MONTH, PERIOD_FIRST_MONTHS[cont1][index] - 1 + (lastMonth ? PERIOD_MONTHS[cont1] - 1 : 0));
				
				return getStringDate(calendar, "mm/aaaa");
			}
		}
		
		return "";
	}
}
