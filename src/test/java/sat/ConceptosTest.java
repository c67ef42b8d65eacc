/*
 * Checks the validation messages, stored values and print values of SAT concepts: RFCs, free text,
 * lists of allowed values, amounts, amount ranges, dates, date ranges and catalogs. Most cases go
 * through rechazo, which expects setValue to throw SATException and returns its message. Each
 * message has the concept's description, a newline and the reason. Some tests change a limit on
 * the same object between asserts, so the order of statements inside a test matters.
 */
package sat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ConceptosTest {

    /**
     * Returns the SATException message for a rejected value and fails the test if the value is
     * accepted.
     */
    private static String rechazo(ConceptSAT concepto, String valor) {
        try {
            concepto.setValue(valor);
        } catch (SATException ex) {
            return ex.getMessage();
        }
        fail("Se acepto " + valor);
        // Never reached because fail throws, but the compiler needs a return statement.
        return null;
    }

    @Test
    public void mensajesDelRFC() throws Exception {
        RFC rfc = new RFC(RFC.NORMAL_TYPE);
        // Each bad RFC breaks one section of the key (initials, date, homonymy, check digit,
        // length, letter case) to show which section-specific message is reported.
        assertEquals("RFC\nLas siglas de contribuyente contienen caracteres no permitidos.", rechazo(rfc, "A1C010203XY4"));
        assertEquals("RFC\nLa fecha de inicio de actividades contiene caracteres no permitidos o es incorrecta.", rechazo(rfc, "ABC010230XY4"));
        assertEquals("RFC\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", rechazo(rfc, "RATL801301AB1"));
        assertEquals("RFC\nLa homonimia contiene caracteres no permitidos o es incorrecta.", rechazo(rfc, "RATL800101&B1"));
        assertEquals("RFC\nEl d\u00edgito verificador contiene caracteres no permitidos o es incorrecto.", rechazo(rfc, "RATL800101AB&"));
        assertEquals("RFC\nNo debe ser menor a 12 caracteres.", rechazo(rfc, "RATL80010"));
        assertEquals("RFC\nContiene caracteres no permitidos.", rechazo(rfc, "ratl800101ab1"));
        rfc.setValue("RATL000229AB1");
        // A 13-character RFC is classified as "PF"; a 12-character one beginning with '&' is
        // classified as "PM".
        assertEquals("PF", rfc.getContributorTypeKey());
        rfc.setValue("&BC010203XY4");
        assertEquals("PM", rfc.getContributorTypeKey());
        // The XML escapes '&' as "&amp;" in both the value and the print value, and uses 10001 as
        // the RFC's key.
        assertEquals("<CONCEPTO><CLAVE>10001</CLAVE><DESCRIPCION>RFC</DESCRIPCION><VALOR>&amp;BC010203XY4</VALOR>"
                     + "<VALORIMPRESION>&amp;BC010203XY4</VALORIMPRESION></CONCEPTO>", rfc.getXMLValue());

        RFC representante = new RFC(RFC.REPRESENTANTE_LEGAL_TYPE);
        // The legal-representative type also accepts the 10-character form, which the normal type
        // rejects as shorter than 12, and rejects 12 characters with a "10 or 13" message.
        representante.setValue("RATL800101");
        assertEquals("PF", representante.getContributorTypeKey());
        representante.setValue("RATL800101AB1");
        assertEquals("RFC del representante legal\nDebe contener 10 o 13 caracteres.", rechazo(representante, "ABC010203XY4"));
        assertEquals("RFC del representante legal\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.", rechazo(representante, "RATL800231"));
        assertEquals("RFC del representante legal\nLa homonimia contiene caracteres no permitidos o es incorrecta.", rechazo(representante, "RATL800101&B1"));
    }

    @Test
    public void modosDeConcepto() throws Exception {
        ConceptSAT texto = new ConceptSAT(ConceptSAT.STRING_MODE, "1", "Texto", null);
        // A string concept with no allowed characters rejects any value, because its configuration
        // is incomplete.
        assertEquals("Texto\nLos caracteres permitidos para el concepto no pueden ser nulos.", rechazo(texto, "AB"));
        texto.setCharValues(new char[] {'A', 'B', ' '});
        texto.setMinimumLength(2);
        texto.setMaximumLength(4);
        // Checks run in this order: empty, too short, too long, then characters outside the
        // allowed set ("C" is not in {A, B, space}).
        assertEquals("Texto\nNo puede ser nulo.", rechazo(texto, ""));
        assertEquals("Texto\nNo debe ser menor a 2 caracteres.", rechazo(texto, "A"));
        assertEquals("Texto\nNo debe ser mayor a 4 caracteres.", rechazo(texto, "ABABA"));
        assertEquals("Texto\nContiene caracteres no permitidos.", rechazo(texto, "ABC"));
        texto.setValue(" AB ");
        // " AB " fits the 4-character limit because spaces are allowed, but the stored value is
        // trimmed to "AB".
        assertEquals("AB", texto.getValue());
        texto.setMaximumLength(2);
        // With minimum and maximum both 2, the length message changes to "must contain 2".
        assertEquals("Texto\nDebe contener 2 caracteres.", rechazo(texto, "ABA"));
        texto.setMinimumLength(3);
        // A minimum above the maximum is reported as a configuration error when setValue is
        // called, not when the limit is set.
        assertEquals("Texto\nEl n\u00famero m\u00ednimo de caracteres no puede ser mayor al n\u00famero m\u00e1ximo de caracteres.", rechazo(texto, "AB"));

        ConceptSAT lista = new ConceptSAT(ConceptSAT.MULTIPLE_STRING_MODE, "2", "Lista", null);
        lista.setStringValues(new String[] {"X", null});
        // A null among the allowed values makes every value fail, even "X", which is in the list.
        assertEquals("Lista\nLos valores permitidos para el concepto no pueden ser nulos.", rechazo(lista, "X"));
        lista.setStringValues(new String[] {"X", "Y"});
        assertEquals("Lista\nNo corresponde a alguno de los valores permitidos.", rechazo(lista, "Z"));
        lista.setValue("Y");

        ConceptSAT importe = new ConceptSAT(ConceptSAT.AMOUNT_MODE, "3", "Importe", null);
        importe.setMaximumLength(14);
        assertEquals("Importe\nContiene caracteres no permitidos.", rechazo(importe, "1,234"));
        importe.setValue("1234567");
        // The print value adds "$", thousands separators and two decimals: 1234567 becomes
        // "$1,234,567.00".
        assertEquals("$1,234,567.00", importe.getPrintValue());

        ConceptSAT rango = new ConceptSAT(ConceptSAT.AMOUNT_RANK_MODE, "4", "Rango", null);
        rango.setMaximumLength(5);
        // A range with no maximum amount rejects values until both bounds are set.
        assertEquals("Rango\nLa cantidad m\u00e1xima no puede ser nula.", rechazo(rango, "150"));
        rango.setMinimumAmount("100");
        rango.setMaximumAmount("1000");
        assertEquals("Rango\nDebe estar comprendido entre $100.00 y $1,000.00", rechazo(rango, "1001"));
        rango.setValue("0150");
        // "0150" lies within 100..1000 and is stored without its leading zero as "150".
        assertEquals("150", rango.getValue());
        rango.setMaximumAmount("100");
        // When the maximum equals the minimum, the message asks for that exact amount instead of a
        // range.
        assertEquals("Rango\nDebe ser igual a $100.00", rechazo(rango, "99"));
        rango.setMaximumAmount("50");
        assertEquals("Rango\nLa cantidad m\u00e1xima debe ser mayor o igual a la cantidad m\u00ednima.", rechazo(rango, "75"));

        ConceptSAT fecha = new ConceptSAT(ConceptSAT.DATE_MODE, "5", "Fecha", null);
        // A date concept with no date format rejects even a valid date.
        assertEquals("Fecha\nEl formato de fecha es incorrecto.", rechazo(fecha, "24/12/2026"));
        fecha.setDateFormat("dd/mm/aaaa");
        // The format is set, but the day does not exist in that month, so the date is rejected.
        assertEquals("Fecha\nNo corresponde al formato de fecha especificado o es incorrecto.", rechazo(fecha, "31/02/2026"));
        fecha.setValue("24/12/2026");
        assertEquals("24 de diciembre de 2026", fecha.getPrintValue());
    }

    @Test
    public void rangosDeFechas() throws Exception {
        ConceptSAT meses = new ConceptSAT(ConceptSAT.DATE_RANK_MODE, "6", "Mes", null);
        meses.setDateFormat("aaaamm");
        meses.setMinimumDate("200203");
        // As with amounts, a missing maximum date makes every value fail.
        assertEquals("Mes\nLa fecha m\u00e1xima no puede ser nula.", rechazo(meses, "200301"));
        meses.setMaximumDate("202612");
        assertEquals("Mes\nDebe estar comprendida entre marzo de 2002 y diciembre de 2026.", rechazo(meses, "200202"));
        // The minimum month itself is accepted, so the lower bound is inclusive, and a year-month
        // prints as "month de year".
        meses.setValue("200203");
        assertEquals("marzo de 2002", meses.getPrintValue());
        meses.setMaximumDate("200201");
        // A maximum month earlier than the minimum is reported as a configuration error.
        assertEquals("Mes\nLa fecha m\u00e1xima debe ser mayor o igual a la fecha m\u00ednima.", rechazo(meses, "200203"));

        ConceptSAT dias = new ConceptSAT(ConceptSAT.DATE_RANK_MODE, "7", "D\u00eda", null);
        dias.setDateFormat("aaaammdd");
        dias.setMinimumDate("20261201");
        dias.setMaximumDate("20261210");
        assertEquals("D\u00eda\nDebe estar comprendida entre 1 de diciembre de 2026 y 10 de diciembre de 2026.", rechazo(dias, "20261211"));
        // The maximum day itself is accepted; the day after it was rejected just above.
        dias.setValue("20261210");
        // The XML keeps the raw value and puts the textual date in the print value.
        assertEquals("<CONCEPTO><CLAVE>7</CLAVE><DESCRIPCION>D\u00eda</DESCRIPCION><VALOR>20261210</VALOR>"
                     + "<VALORIMPRESION>10 de diciembre de 2026</VALORIMPRESION></CONCEPTO>", dias.getXMLValue());
    }

    @Test
    public void catalogos() throws Exception {
        Banco banco = new Banco();
        banco.setValue("40012");
        assertEquals("BBVA Bancomer, S.A., Instituci\u00f3n de Banca M\u00faltiple", banco.getPrintValue());
        // The bank concept writes an empty key in its XML, unlike the concepts built with an
        // explicit key.
        assertEquals("<CONCEPTO><CLAVE></CLAVE><DESCRIPCION>Banco</DESCRIPCION><VALOR>40012</VALOR>"
                     + "<VALORIMPRESION>BBVA Bancomer, S.A., Instituci\u00f3n de Banca M\u00faltiple</VALORIMPRESION></CONCEPTO>", banco.getXMLValue());
        assertEquals("Banco\nNo corresponde a alguno de los valores permitidos.", rechazo(banco, "40999"));

        ALAC alac = new ALAC();
        // ALAC_KEYS and ALAC_ITEMS are parallel arrays: the key at an index prints as the item at
        // the same index.
        alac.setValue(ALAC.ALAC_KEYS[66]);
        assertEquals(ALAC.ALAC_ITEMS[66], alac.getPrintValue());
        assertEquals("ALAC\nNo puede ser nulo.", rechazo(alac, ""));

        EntidadFederativa entidad = new EntidadFederativa();
        entidad.setValue("50009");
        // The print value shows the last two digits of the code before the name, so code 50009
        // prints with "09".
        assertEquals("09 Distrito Federal", entidad.getPrintValue());
        assertEquals("Entidad Federativa\nNo corresponde a alguno de los valores permitidos.", rechazo(entidad, "50033"));
    }
}
