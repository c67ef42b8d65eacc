/*
 * Holds one input value, called a concept, with a key and a description, and checks it against
 * rules chosen by its mode before storing it in three forms: the raw value, a printable text and
 * an XML fragment. The mode must be set before any rule, because setMode clears every rule and
 * each rule setter drops input that does not fit the current mode; date bounds also depend on the
 * date format being set before them. setValue tests the input against the active rules and throws
 * SATException with the description and the source Component on the first failure. It writes
 * value, printValue and xmlValue only after every check passes. Parsing, formatting and XML
 * escaping are handed to ToolkitSAT.
 */
package sat;

import java.awt.Component;
import java.io.Serializable;

/**
 * Rule fields apply only in certain modes; the getters hide a field that does not apply by
 * returning empty text, null, or the stored length instead.
 */
public class ConceptSAT
implements Serializable {
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : ConceptSAT.java";

    //MODOS
    public static final int SINGLE_MODE = 0;
    /**
     * Mode codes run from 0 to 6; setMode keeps only these seven values and turns any other, for
     * example 9, into SINGLE_MODE.
     */
    public static final int STRING_MODE = 1;
    public static final int MULTIPLE_STRING_MODE = 2;
    public static final int AMOUNT_MODE = 3;
    public static final int AMOUNT_RANK_MODE = 4;
    public static final int DATE_MODE = 5;
    public static final int DATE_RANK_MODE = 6;

    /**
     * The three output forms start as empty strings, are written together by setValue and are
     * cleared together by reset.
     */
    protected String value;
    protected String printValue;
    protected String xmlValue;

    /**
     * Always one of the seven mode codes, because the constructor goes through setMode, which maps
     * any unknown code to SINGLE_MODE.
     */
    private int mode;
    private String key;
    private String description;
    /**
     * Passed to every SATException that setValue throws; setSource stores whatever it gets, null
     * included.
     */
    private Component source;

    /**
     * Arreglo QUE CONTIENE LOS VALORES PERMISIBLES de un concepto
     */

    private String stringValues[];

    /**
     * Arreglo que contiene los caracteres permisibles de un concepto
     */

    private char charValues[];

    /**
     * Máxima longitud de un concepto
     */

    private int maximumLength;
    /**
     * Mímima longitud de un concepto
     */

    private int minimumLength;
    /**
     * Máxima cantidad de un concepto (AMOUNT_RANK_MODE)
     */

    private String maximumAmount;
    /**
     * Mínima cantidad de un concepto (AMOUNT_RANK_MODE)
     */

    private String minimumAmount;

    /**
     * Formato de fecha (DATE_MODE, DATE_RANK_MODE )
     */

    private String dateFormat;
    /**
     * Fecha máxima (DATE_RANK_MODE)
     */

    private String maximumDate;
    /**
     * Fecha mínima (DATE_RANK_MODE)
     */

    private String minimumDate;


    /**
     * Rules such as lengths, allowed characters or ranges are not parameters here, so they must be
     * set after construction with the setters that match the chosen mode.
     */
    public ConceptSAT(int mode, String key, String description, Component source) {
        //Inicializacion

        this.stringValues = null;
        this.charValues = null;
        this.maximumLength = 0;
        this.minimumLength = 0;
        this.maximumAmount = "";
        this.minimumAmount = "";
        this.dateFormat = "";
        this.maximumDate = "";
        this.minimumDate = "";
        this.value = "";
        this.printValue = "";
        this.xmlValue = "";

        // setMode runs first because it clears every rule field; the key and description setters
        // then turn null into empty text.
        setMode(mode);
        setKey(key);
        setDescription(description);
        setSource(source);
    }


    /**
     * For AMOUNT_MODE and DATE_MODE returns ToolkitSAT.NUMERIC instead of the field. Otherwise
     * returns the field, which only setCharValues in STRING_MODE can fill, so it is null in
     * SINGLE_MODE, MULTIPLE_STRING_MODE and DATE_RANK_MODE.
     */
    public char[] getCharValues() {
        if (mode == AMOUNT_MODE || mode == DATE_MODE)
        {
            return ToolkitSAT.NUMERIC;
        } else
        {
            return charValues;
        }
    }

    /**
     * Outside the two date modes the stored format is hidden behind empty text, just as the amount
     * and date bound getters hide theirs outside their own mode.
     */
    public String getDateFormat() {
        if (mode == DATE_MODE || mode == DATE_RANK_MODE) {
            return dateFormat;
        } else {
            return "";
        }
    }

    public String getDescription() {
        return description;
    }

    public String getKey() {
        return key;
    }

    public String getMaximumDate() {
        if (mode == DATE_RANK_MODE) {
            return maximumDate;
        } else {
            return "";
        }
    }

    /**
     * In DATE_MODE the width comes from the format text, so a format such as "aaaammdd" gives 8.
     * Other modes return the stored field, which is 0 unless setMaximumLength accepted a positive
     * length.
     */
    public int getMaximumLength() {
        if (mode == DATE_MODE) {
            return dateFormat.length();
        } else
        {
            return maximumLength;
        }
    }

    public String getMaximumAmount() {
        if (mode == AMOUNT_RANK_MODE) {
            return maximumAmount;
        } else {
            return "";
        }
    }

    public String getMinimumDate() {
        if (mode == DATE_RANK_MODE) {
            return minimumDate;
        } else {
            return "";
        }
    }

    /**
     * Mirrors getMaximumLength, so in DATE_MODE both bounds equal the format length.
     */
    public int getMinimumLength() {
        if (mode == DATE_MODE) {
            return dateFormat.length();
        } else
        {
            return minimumLength;
        }
    }

    public String getMinimumAmount() {
        if (mode == AMOUNT_RANK_MODE) {
            return minimumAmount;
        } else {
            return "";
        }
    }

    public int getMode() {
        return mode;
    }

    public Component getSource() {
        return source;
    }

    public String getValue() {
        return value;
    }

    public String getPrintValue() {
        return printValue;
    }

    /**
     * Returns null in every mode but MULTIPLE_STRING_MODE, even if a list was stored earlier.
     */
    public String[] getStringValues() {
        if (mode == MULTIPLE_STRING_MODE) {
            return stringValues;
        } else {
            return null;
        }
    }

    public String getXMLValue() {
        return xmlValue;
    }

    /**
     * Clears only the three stored forms of the value; mode, key, description and all rules stay
     * as they are.
     */
    public void reset() {
        value = "";
        printValue = "";
        xmlValue = "";
    }

    /**
     * Kept only in STRING_MODE and only for a non-null, non-empty array; otherwise the field
     * becomes null, which makes a later STRING_MODE setValue throw. The array is kept by
     * reference, so later changes by the caller are seen here.
     */
    public void setCharValues(char value[]) {
        if (mode != STRING_MODE || value == null || value.length == 0) {
            charValues = null;
        } else {
            charValues = value;
        }
    }

    /**
     * A format is kept only in the date modes and only when ToolkitSAT.isDateFormatAccept approves
     * it; otherwise it becomes empty text, which setValue then reports as a wrong format. Call
     * this before setMinimumDate and setMaximumDate, which check their input against the current
     * format.
     */
    public void setDateFormat(String format) {
        if ((mode == DATE_MODE || mode == DATE_RANK_MODE) && ToolkitSAT.isDateFormatAccept(format)) {
            dateFormat = format;
        } else {
            dateFormat = "";
        }
    }

    public void setDescription(String text) {
        if (text != null) {
            description = text;
        } else {
            description = "";
        }
    }

    public void setKey(String key) {
        if (key != null) {
            this.key = key;
        } else {
            this.key = "";
        }
    }

    /**
     * Kept only in AMOUNT_RANK_MODE and only for text that ToolkitSAT.isStringAccept passes
     * against NUMERIC. It is stored as the decimal text of ToolkitSAT.getLongValue's result and
     * parsed again when setValue compares it. Rejected input leaves empty text, which setValue
     * reports as a missing maximum.
     */
    public void setMaximumAmount(String value) {
        if (mode == AMOUNT_RANK_MODE && ToolkitSAT.isStringAccept(value, ToolkitSAT.NUMERIC)) {
            maximumAmount = "" + ToolkitSAT.getLongValue(value);

        } else {
            maximumAmount = "";
        }
    }

    /**
     * Checked against dateFormat as it stands when called, so the format must be set first; the
     * accepted text is stored as given.
     */
    public void setMaximumDate(String value) {
        if (mode == DATE_RANK_MODE && ToolkitSAT.isDateAccept(value, dateFormat)) {
            maximumDate = value;
        } else {
            maximumDate = "";
        }
    }

    /**
     * Only STRING_MODE and the two amount modes keep a length, and only a positive one; zero or a
     * negative length stores 0. If both bounds stay at 0, setValue in those modes demands a length
     * of exactly 0, so any non-empty value fails.
     */
    public void setMaximumLength(int length) {
        if ((mode == STRING_MODE || mode == AMOUNT_MODE || mode == AMOUNT_RANK_MODE) && length > 0) {
            maximumLength = length;
        } else {
            maximumLength = 0;
        }
    }

    /**
     * Same rules as setMaximumAmount: AMOUNT_RANK_MODE only, digits only, stored as the text of
     * the parsed long, otherwise empty.
     */
    public void setMinimumAmount(String value) {
        if (mode == AMOUNT_RANK_MODE && ToolkitSAT.isStringAccept(value, ToolkitSAT.NUMERIC)) {
            minimumAmount = "" + ToolkitSAT.getLongValue(value);
        } else {
            minimumAmount = "";
        }
    }

    /**
     * Same rules as setMaximumDate: DATE_RANK_MODE only and checked against the format set before
     * this call.
     */
    public void setMinimumDate(String value) {
        if (mode == DATE_RANK_MODE && ToolkitSAT.isDateAccept(value, dateFormat)) {
            minimumDate = value;
        } else {
            minimumDate = "";
        }
    }

    /**
     * Same rules as setMaximumLength: positive lengths only, and only in STRING_MODE, AMOUNT_MODE
     * and AMOUNT_RANK_MODE.
     */
    public void setMinimumLength(int length) {
        if ((mode == STRING_MODE || mode == AMOUNT_MODE || mode == AMOUNT_RANK_MODE) && length > 0) {
            minimumLength = length;
        } else {
            minimumLength = 0;
        }
    }

    /**
     * Changing the mode discards the stored value forms and every rule, so a concept moved to a
     * new mode must be set up again from scratch.
     */
    public void setMode(int mode) {
        reset();
        if (mode == SINGLE_MODE || mode == STRING_MODE || mode == MULTIPLE_STRING_MODE ||
            mode == AMOUNT_MODE  || mode == AMOUNT_RANK_MODE || mode == DATE_MODE || mode == DATE_RANK_MODE) {

            this.mode = mode;
        } else {
            this.mode = SINGLE_MODE;
        }

        // Clearing is unconditional, so even setMode(getMode()) wipes every rule already set.
        this.stringValues = null;
        this.charValues = null;
        this.maximumLength = 0;
        this.minimumLength = 0;
        this.maximumAmount = "";
        this.minimumAmount = "";
        this.dateFormat = "";
        this.maximumDate = "";
        this.minimumDate = "";

    }

    public void setSource(Component source) {
        this.source = source;
    }

    /**
     * Kept only in MULTIPLE_STRING_MODE and only when ToolkitSAT.containsNullValues finds no
     * nulls; otherwise the field is null, which makes a MULTIPLE_STRING_MODE setValue throw.
     */
    public void setStringValues(String value[]) {
        if (mode != MULTIPLE_STRING_MODE || ToolkitSAT.
            containsNullValues(value)) {
            stringValues = null;
        } else {
            stringValues = value;
        }
    }

    /**
     * Valida el valor según el modo del concepto y asigna el valor,
     * su representación impresa y su representación XML.
     * @param value String valor de entrada
     * @throws SATException si el valor no cumple las reglas del concepto
     */

    public void setValue(String value) throws SATException {
        // Null and empty input are refused before the mode is looked at, so an empty string fails
        // in every mode.
        if (value == null || value.length() == 0) {
            throw new SATException(description + "\nNo puede ser nulo.",
                                   source);
        }

        // No rules apply in this mode; the trimmed input becomes both the value and the printed
        // form.
        if (mode == SINGLE_MODE) {
            this.value = ToolkitSAT.getTrimString(value);
            this.printValue = this.value;
            // The fragment is a CONCEPTO element with CLAVE, DESCRIPCION, VALOR and VALORIMPRESION
            // children, each passed through ToolkitSAT.getXMLFormat; every mode builds this same
            // shape.
            this.xmlValue = "<CONCEPTO>" + "<CLAVE>" +
                ToolkitSAT.getXMLFormat(key) + "</CLAVE>" +
                "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) +
                "</DESCRIPCION>" + "<VALOR>" +
                ToolkitSAT.getXMLFormat(this.value) + "</VALOR>" +
                "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) +
                "</VALORIMPRESION>" + "</CONCEPTO>";

        } else if (mode == STRING_MODE) {
            // Non-null here only if setCharValues was called after the mode was set to
            // STRING_MODE.
            if (charValues == null) {
                throw new SATException(description +
                    "\nLos caracteres permitidos para el concepto no pueden ser nulos."
                    , source);
            }

            // Lengths are measured on the untrimmed input, so leading and trailing spaces count.
            // Example: bounds 3 and 3 with input "ab" fail here with the exact-length message;
            // bounds 2 and 5 with "abcdef" pass the first three tests and fail the maximum test.
            if (minimumLength == maximumLength &&
                value.length() != minimumLength) {
                throw new SATException(description + "\nDebe contener " +
                                       minimumLength + " caracteres."
                                       , source);
            } else if (minimumLength > maximumLength) {
                // Reached only when the bounds differ, so a reversed pair such as 5 and 3 is
                // reported as a setup error before the input length is compared.
                throw new SATException(description +
                    "\nEl número mínimo de caracteres no puede ser mayor al número máximo de caracteres."
                    , source);
            } else if (value.length() < minimumLength) {
                throw new SATException(description +
                    "\nNo debe ser menor a " + minimumLength +
                    " caracteres."
                    , source);
            } else if (value.length() > maximumLength) {
                throw new SATException(description +
                    "\nNo debe ser mayor a " + maximumLength +
                    " caracteres."
                    , source);
            } else if (!ToolkitSAT.isStringAccept(value, charValues)) {
                throw new SATException(description +
                    "\nContiene caracteres no permitidos."
                    , source);
            }

            // Values are assigned only after every check has passed, so the stored forms keep
            // their earlier contents whenever an exception is thrown.
            this.value = ToolkitSAT.getTrimString(value);
            this.printValue = this.value;
            this.xmlValue = "<CONCEPTO>" + "<CLAVE>" +
                ToolkitSAT.getXMLFormat(key) + "</CLAVE>" +
                "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) +
                "</DESCRIPCION>" + "<VALOR>" +
                ToolkitSAT.getXMLFormat(this.value) + "</VALOR>" +
                "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) +
                "</VALORIMPRESION>" + "</CONCEPTO>";

        } else if (mode == MULTIPLE_STRING_MODE) {
            if (stringValues == null) {
                throw new SATException(description +
                    "\nLos valores permitidos para el concepto no pueden ser nulos."
                    , source);
            }

            // Matching is left to ToolkitSAT.isStringAccept with the allowed list; the untrimmed
            // input is what gets checked, while the trimmed text is stored.
            if (!ToolkitSAT.isStringAccept(value, stringValues)) {
                throw new SATException(description +
                    "\nNo corresponde a alguno de los valores permitidos."
                    , source);
            }

            this.value = ToolkitSAT.getTrimString(value);
            this.printValue = this.value;
            this.xmlValue = "<CONCEPTO>" + "<CLAVE>" +
                ToolkitSAT.getXMLFormat(key) + "</CLAVE>" +
                "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) +
                "</DESCRIPCION>" + "<VALOR>" +
                ToolkitSAT.getXMLFormat(this.value) + "</VALOR>" +
                "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) +
                "</VALORIMPRESION>" + "</CONCEPTO>";

        } else if (mode == AMOUNT_MODE) {
            // Here the digits-only test comes before the minimum and maximum length tests, so
            // input holding a non-digit reports bad characters even when its length is also wrong.
            if (minimumLength == maximumLength &&
                value.length() != minimumLength) {
                throw new SATException(description + "\nDebe contener " +
                                       minimumLength + " dígitos."
                                       , source);
            } else if (minimumLength > maximumLength) {
                throw new SATException(description +
                    "\nEl número mínimo de dígitos no puede ser mayor al número máximo de dígitos."
                    , source);
            } else if (!ToolkitSAT.isStringAccept(value, ToolkitSAT.NUMERIC)) {
                throw new SATException(description +
                    "\nContiene caracteres no permitidos."
                    , source);
            } else if (value.length() < minimumLength) {
                throw new SATException(description +
                    "\nNo debe ser menor a " + minimumLength +
                    " dígitos."
                    , source);
            } else if (value.length() > maximumLength) {
                throw new SATException(description +
                    "\nNo debe ser mayor a " + maximumLength +
                    " dígitos."
                    , source);
            }

            // value keeps the checked text after getTrimString, not a parsed number; printValue is
            // a dollar sign, then ToolkitSAT.getAmount of that text, then a fixed ".00".
            this.value = ToolkitSAT.getTrimString(value);
            this.printValue = "$" + ToolkitSAT.getAmount(this.value) + ".00";
            this.xmlValue = "<CONCEPTO>" + "<CLAVE>" +
                ToolkitSAT.getXMLFormat(key) + "</CLAVE>" +
                "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) +
                "</DESCRIPCION>" + "<VALOR>" +
                ToolkitSAT.getXMLFormat(this.value) + "</VALOR>" +
                "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) +
                "</VALORIMPRESION>" + "</CONCEPTO>";


        } else if (mode == AMOUNT_RANK_MODE) {
            // Tests run in a fixed order, and the first failure wins: length bounds, digits only,
            // presence of both amounts, their order, and then whether the input lies in the range.
            if (minimumLength == maximumLength &&
                value.length() != minimumLength) {
                throw new SATException(description +
                                       "\nDebe contener " + minimumLength +
                                       " dígitos."
                                       , source);
            } else if (minimumLength > maximumLength) {
                throw new SATException(description +
                    "\nEl número mínimo de dígitos no puede ser " +
                    "mayor al número máximo de dígitos."
                    , source);
            } else if (value.length() < minimumLength) {
                throw new SATException(description +
                                       "\nNo debe ser menor a " +
                                       minimumLength + " dígitos."
                                       , source);
            } else if (value.length() > maximumLength) {
                throw new SATException(description +
                                       "\nNo debe ser mayor a " +
                                       maximumLength + " dígitos."
                                       , source);
            } else if (!ToolkitSAT.isStringAccept(value, ToolkitSAT.NUMERIC)) {
                throw new SATException(description +
                                       "\nContiene caracteres no permitidos."
                                       , source);
            } else if (maximumAmount.length() == 0) {
                // Empty bounds mean the amount setter was never called in this mode or turned down
                // its input.
                throw new SATException(description +
                                       "\nLa cantidad máxima no puede ser nula."
                                       , source);
            } else if (minimumAmount.length() == 0) {
                throw new SATException(description +
                                       "\nLa cantidad mínima no puede ser nula."
                                       , source);
            } else if (ToolkitSAT.getLongValue(maximumAmount) <
                       ToolkitSAT.getLongValue(minimumAmount)) {
                throw new SATException(description +
                    "\nLa cantidad máxima debe ser mayor o igual a la cantidad mínima."
                    , source);
            } else if (ToolkitSAT.getLongValue(minimumAmount) >
                       ToolkitSAT.getLongValue(maximumAmount)) {
                throw new SATException(description +
                    "\nLa cantidad mínima debe ser menor o igual a la cantidad máxima."
                    , source);
            } else if (ToolkitSAT.getLongValue(value) <
                       ToolkitSAT.getLongValue(minimumAmount) ||
                       ToolkitSAT.getLongValue(value) > ToolkitSAT.
                       getLongValue(maximumAmount)) {

                // Example: bounds 100 and 500 with input 50 give the message naming both bounds;
                // bounds 100 and 100 with input 99 give the must-equal message built from the
                // maximum.
                if (ToolkitSAT.getLongValue(minimumAmount) ==
                    ToolkitSAT.getLongValue(maximumAmount)) {

                    throw new SATException(description + "\nDebe ser igual a $" +
                        ToolkitSAT.getAmount(maximumAmount) + ".00"
                        , source);
                } else {
                    throw new SATException(description + "\nDebe estar comprendido entre $" +
                        ToolkitSAT.getAmount(minimumAmount) + ".00 y $" +
                        ToolkitSAT.getAmount(maximumAmount) + ".00"
                        , source);

                }
            }

            // Unlike AMOUNT_MODE, the stored value is rebuilt as the decimal text of the parsed
            // long instead of being kept as typed.
            this.value = "" + ToolkitSAT.getLongValue(value);
            this.printValue = "$" + ToolkitSAT.getAmount(this.value) + ".00";
            this.xmlValue = "<CONCEPTO>" + "<CLAVE>" +
                ToolkitSAT.getXMLFormat(key) + "</CLAVE>" +
                "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) +
                "</DESCRIPCION>" + "<VALOR>" +
                ToolkitSAT.getXMLFormat(this.value) + "</VALOR>" +
                "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) +
                "</VALORIMPRESION>" + "</CONCEPTO>";

        } else if (mode == DATE_MODE) {
            // The format is checked again here because setDateFormat leaves empty text when it was
            // never called or turned down its input.
            if (!ToolkitSAT.isDateFormatAccept(dateFormat)) {
                throw new SATException(description +
                    "\nEl formato de fecha es incorrecto."
                    , source);
            }

            if (!ToolkitSAT.isDateAccept(value, dateFormat)) {
                throw new SATException(description +
                                       "\nNo corresponde al formato de fecha especificado o es incorrecto."
                                       , source);
            }


            // The date text is stored as given, without trimming; printValue is the text that
            // ToolkitSAT.getDateTextualFormat produces for it under the current format.
            this.value = value;
            this.printValue = ToolkitSAT.getDateTextualFormat(this.value,
                dateFormat);
            this.xmlValue = "<CONCEPTO>" + "<CLAVE>" +
                ToolkitSAT.getXMLFormat(key) + "</CLAVE>" +
                "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) +
                "</DESCRIPCION>" + "<VALOR>" +
                ToolkitSAT.getXMLFormat(this.value) + "</VALOR>" +
                "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) +
                "</VALORIMPRESION>" + "</CONCEPTO>";

        } else if (mode == DATE_RANK_MODE) {
            if (!ToolkitSAT.isDateFormatAccept(dateFormat)) {
                throw new SATException(description +
                    "\nEl formato de fecha es incorrecto."
                    , source);
            }

            if (!ToolkitSAT.isDateAccept(value, dateFormat)) {
                throw new SATException(description +
                                       "\nNo corresponde al formato de fecha especificado o es incorrecto."
                                       , source);
            }

            // Both bounds must be present; a bound is empty if it was never set or if isDateAccept
            // turned it down against the format current at that call.
            if (minimumDate.length() == 0) {
                throw new SATException(description +
                                       "\nLa fecha mínima no puede ser nula."
                                       , source);
            } else if (maximumDate.length() == 0) {
                throw new SATException(description +
                                       "\nLa fecha máxima no puede ser nula."
                                       , source);
            } else if (!ToolkitSAT.isDateAfter(maximumDate, dateFormat,
                                               minimumDate)) {
                // Thrown when ToolkitSAT.isDateAfter does not accept the maximum against the
                // minimum; the next test asks the same thing from the minimum's side with
                // isDateBefore.
                throw new SATException(description +
                    "\nLa fecha máxima debe ser mayor o igual a la fecha mínima."
                    , source);
            } else if (!ToolkitSAT.isDateBefore(minimumDate, dateFormat,
                                                maximumDate)) {
                throw new SATException(description +
                    "\nLa fecha mínima debe ser menor o igual a la fecha máxima."
                    , source);
            } else if (!ToolkitSAT.isDateAccept(value, dateFormat, minimumDate,
                                                maximumDate)) {
                // Month-only formats, with or without a slash, are turned through a Calendar into
                // mm/aaaa, and day formats into dd/mm/aaaa, before the bounds are written as text;
                // any other format is passed on directly.
                if (dateFormat.equals("aaaamm") || dateFormat.equals("aaaa/mm")) {
                    throw new SATException(description + "\nDebe estar comprendida entre " +
                        ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(
                        ToolkitSAT.getCalendar(minimumDate, dateFormat), "mm/aaaa")
                        , "mm/aaaa") + " y " +
                        ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(
                        ToolkitSAT.getCalendar(maximumDate, dateFormat), "mm/aaaa")
                        , "mm/aaaa") + "."
                        , source);
                }
                else if (dateFormat.equals("aaaammdd") || dateFormat.equals("aaaa/mm/dd")) {
                    throw new SATException(description + "\nDebe estar comprendida entre " +
                        ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(
                        ToolkitSAT.getCalendar(minimumDate, dateFormat), "dd/mm/aaaa")
                        , "dd/mm/aaaa") + " y " +
                        ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(
                        ToolkitSAT.getCalendar(maximumDate, dateFormat), "dd/mm/aaaa")
                        , "dd/mm/aaaa") + "."
                        , source);
                }
                else throw new SATException(description + "\nDebe estar comprendida entre " +
                                            ToolkitSAT.
                                            getDateTextualFormat(minimumDate,
                    dateFormat) + " y " +
                                            ToolkitSAT.
                                            getDateTextualFormat(maximumDate,
                    dateFormat) + "."
                                            , source);
            }

            this.value = value;
            // printValue makes the same three-way format choice as the range message above, so the
            // bounds and the value are written the same way.
            if (dateFormat.equals("aaaamm") || dateFormat.equals("aaaa/mm")) {
                printValue = ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(this.value, this.dateFormat), "mm/aaaa"),  "mm/aaaa");
            }
            else if (dateFormat.equals("aaaammdd") || dateFormat.equals("aaaa/mm/dd")) {
                printValue = ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(this.value, this.dateFormat), "dd/mm/aaaa"),  "dd/mm/aaaa");
            }
            else {
                printValue = ToolkitSAT.getDateTextualFormat(this.value, dateFormat);
            }

            // Built last so the XML carries the printValue chosen just above.
            xmlValue = ( "<CONCEPTO>" + "<CLAVE>" +
                ToolkitSAT.getXMLFormat(key) + "</CLAVE>" +
                "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(description) +
                "</DESCRIPCION>" + "<VALOR>" +
                ToolkitSAT.getXMLFormat(this.value) + "</VALOR>" +
                "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(printValue) +
                "</VALORIMPRESION>" + "</CONCEPTO>");


        }
    }
}
