/*
 * Drives the AWT payment form end to end through a Pagina helper that writes into fields, picks
 * choices, ticks options, presses buttons and answers dialogs, all by component name. Each test
 * opens a fresh page through abrir, which always appends a fixed current date of 10/12/2026, so
 * the period lists, the default fiscal year and the date ranges come out the same on every run.
 * cerrar runs after each test and closes whatever page is left open. identificar and capturar
 * replay the common steps of entering a taxpayer and adding one concept. The assertions then read
 * labels, lists, enabled states and the strings the applet returns.
 */
package minetia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import sat.awt.LabelSAT;
import sat.awt.ListSAT;
import sat.awt.PanelSAT;

public class MinetiaAWTTest {

    /**
     * Exact combo texts, accents included; the tests compare list contents by equality, so any
     * difference from the screen text makes a check fail.
     */
    private static final String ISR_PF = "ISR personas f\u00edsicas. Actividad empresarial y profesional";
    private static final String ISR_PF_INTERMEDIO = "ISR personas f\u00edsicas. Actividad empresarial. R\u00e9gimen intermedio para la Federaci\u00f3n";
    private static final String ISR_PM = "ISR personas morales";
    private static final String IVA = "Impuesto al valor agregado";

    /**
     * Fails any test that runs longer than sixty seconds instead of letting it block the whole
     * run.
     */
    @Rule
    public Timeout tiempo = Timeout.seconds(60);

    /**
     * Page opened by the latest abrir call, kept in a field so cerrar can still close it after an
     * assertion fails midway.
     */
    private Pagina pagina;

    /**
     * Runs after every test, pass or fail; the null check covers a test that throws before abrir
     * has assigned a page.
     */
    @After
    public void cerrar() {
        if (pagina != null) {
            pagina.cerrar();
        }
    }

    /**
     * Copies the parameters into an array one slot longer and puts FECHA_ACTUAL in the last slot,
     * so callers never pass the date themselves. For example, abrir("RFC=x") builds {"RFC=x",
     * "FECHA_ACTUAL=10/12/2026"}. This date is why December and 2026 are the defaults and why the
     * window for a previous payment ends on 10 December.
     */
    private Pagina abrir(String... parametros) throws Exception {
        String[] todos = Arrays.copyOf(parametros, parametros.length + 1);
        todos[parametros.length] = "FECHA_ACTUAL=10/12/2026";
        pagina = new Pagina(todos);
        return pagina;
    }

    /**
     * Types the same RFC into both boxes before pressing Continuar; if the two differ, a dialog
     * rejects the entry, as identificarPorRFC shows.
     */
    private void identificar(String rfc) throws Exception {
        pagina.escribir("textfieldRFC", rfc);
        pagina.escribir("textfieldConfirmarRFC", rfc);
        pagina.pulsar("buttonContinuar");
    }

    /**
     * Picks the tax type, tax and period, types the amount due and presses Agregar concepto;
     * callers only pass inputs the tests expect to be accepted, because this helper answers no
     * dialog.
     */
    private void capturar(String rama, String impuesto, String periodo, String aCargo) throws Exception {
        pagina.elegir("comboboxTipoImpuesto", rama);
        pagina.elegir("comboboxImpuesto", impuesto);
        pagina.elegir("comboboxPeriodo", periodo);
        pagina.escribir("textfieldACargo", aCargo);
        pagina.pulsar("buttonAgregarConcepto");
    }

    /**
     * Lines of the detail list; each concept adds several lines, starting with its tax name and
     * ending with a dashed separator.
     */
    private String[] detalle() throws Exception {
        return ((ListSAT) pagina.campo("listDetalle")).getItems();
    }

    /**
     * Joins the text of every LabelSAT in the panel at the given index of panelComponentes with
     * '|', then splits on '|' to get a list. A label containing '|' would be split in two. A panel
     * with no labels yields [""], not an empty list.
     */
    private List<String> etiquetas(String panel) throws Exception {
        PanelSAT[] paneles = pagina.campo("panelComponentes");
        StringBuilder texto = new StringBuilder();
        for (Component component : paneles[Integer.parseInt(panel)].getComponents()) {
            if (component instanceof LabelSAT) {
                texto.append(((LabelSAT) component).getText()).append("|");
            }
        }
        return Arrays.asList(texto.toString().split("\\|"));
    }

    /**
     * Checks only the enabled state; a field can be enabled but hidden, which is why some tests
     * also call isShowing.
     */
    private boolean habilitado(String campo) throws Exception {
        return ((Component) pagina.campo(campo)).isEnabled();
    }

    /**
     * Checks the three start modes: the default (Minetia-I), tarjeta tributaria V (Minetia-V), and
     * an RFC passed as a parameter. A passed RFC is uppercased into the confirmation box, locks
     * the RFC field, opens the name fields and preselects the individual ISR tax.
     */
    @Test
    public void arranque() throws Exception {
        abrir();
        assertTrue(((LabelSAT) pagina.campo("labelVersion")).getText().endsWith("[Minetia-I ABM]"));
        assertTrue(habilitado("textfieldRFC"));
        assertFalse(habilitado("textfieldPaterno"));
        // Closes each page before the next abrir replaces the field, because the After method only
        // reaches the last one.
        pagina.cerrar();

        abrir("TARJETA_TRIBUTARIA=V");
        assertTrue(((LabelSAT) pagina.campo("labelVersion")).getText().endsWith("[Minetia-V ABM]"));
        pagina.cerrar();

        abrir("RFC=ratl800101ab1");
        assertEquals("RATL800101AB1", pagina.texto("textfieldConfirmarRFC"));
        assertFalse(habilitado("textfieldRFC"));
        assertTrue(habilitado("textfieldPaterno"));
        assertEquals(ISR_PF, ((java.awt.Choice) pagina.campo("comboboxImpuesto")).getSelectedItem());
    }

    /**
     * The date digits 801301 hold month 13, so the RFC check rejects the birth date before it
     * compares the two boxes.
     */
    @Test
    public void identificarPorRFC() throws Exception {
        abrir();
        pagina.escribir("textfieldRFC", "RATL801301AB1");
        pagina.escribir("textfieldConfirmarRFC", "RATL801301AB1");
        assertEquals("RFC\nLa fecha de nacimiento contiene caracteres no permitidos o es incorrecta.",
                     pagina.pulsarYResponder("buttonContinuar", "Aceptar"));
        // Fixing only the first box leaves the two RFCs different, so the confirmation message
        // appears and the RFC field stays editable.
        pagina.escribir("textfieldRFC", "RATL800101AB1");
        assertEquals("Debe confirmar correctamente el RFC", pagina.pulsarYResponder("buttonContinuar", "Aceptar"));
        assertTrue(habilitado("textfieldRFC"));

        pagina.escribir("textfieldConfirmarRFC", "RATL800101AB1");
        pagina.pulsar("buttonContinuar");
        assertFalse(habilitado("textfieldRFC"));
        assertTrue(habilitado("textfieldPaterno") && habilitado("textfieldMaterno") && habilitado("textfieldNombre"));
        // The individual RFC gets three name labels, while the company RFC below gets only the
        // company-name label and its field.
        assertEquals(Arrays.asList("Apellido paterno:", "Apellido materno:", "Nombre:"), etiquetas("1"));
        pagina.cerrar();

        abrir();
        identificar("ABC010203XY4");
        assertEquals(Arrays.asList("Denominaci\u00f3n o raz\u00f3n social:"), etiquetas("1"));
        assertTrue(habilitado("textfieldRazonSocial") && ((Component) pagina.campo("textfieldRazonSocial")).isShowing());
        assertFalse(habilitado("textfieldPaterno"));
    }

    /**
     * Covers the two card inputs. The first is a 25-character read whose first 13 characters
     * become the RFC. The second is a 92-column padded string with '%' and '^' separators that
     * carries the RFC and a 43-column name; it also fills and locks the card name field.
     */
    @Test
    public void tarjetaTributaria() throws Exception {
        abrir("TARJETA_TRIBUTARIA=V");
        pagina.escribir("textfieldRFC", "ratl800101ab1000012345678");
        assertEquals("RATL800101AB1", pagina.texto("textfieldConfirmarRFC"));
        assertFalse(habilitado("textfieldRFC"));
        assertEquals(Arrays.asList("Nombre:"), etiquetas("1"));
        assertTrue(habilitado("textfieldNombreTarjetaTributaria"));
        assertFalse(habilitado("textfieldPaterno"));
        // In card mode the Certificados TESOFE application is not offered.
        assertFalse(Arrays.asList(pagina.elementos("comboboxAplicaciones")).contains("Certificados TESOFE"));
        pagina.cerrar();

        abrir("TARJETA_TRIBUTARIA=V");
        pagina.escribir("textfieldRFC", String.format("%-92s", "B0001%RATL800101AB1^" + String.format("%-43s", "LUIS RAMIREZ TORRES") + "^"));
        assertEquals("RATL800101AB1", pagina.texto("textfieldRFC"));
        assertEquals("LUIS RAMIREZ TORRES", pagina.texto("textfieldNombreTarjetaTributaria").trim());
        assertFalse(habilitado("textfieldNombreTarjetaTributaria"));
        capturar("Impuesto sobre la renta", ISR_PF, "Diciembre", "1000");
        pagina.pulsarYResponder("buttonConfirmarDatos", "Aceptar");
        // After confirmation, the card name is sent under 10007, between the RFC and the amount.
        assertTrue(pagina.applet.appEnviaDatos().startsWith("10001=RATL800101AB1|10007=LUIS RAMIREZ TORRES|10017=1000|"));
    }

    /**
     * For an individual RFC, the personal ISR options appear but company ISR does not, and only
     * the monthly, quarterly and semestral choices are enabled. The fiscal years run from 2002 to
     * 2026, which is 25 entries, and the fixed date selects 2026 and December.
     */
    @Test
    public void elegirImpuesto() throws Exception {
        abrir();
        identificar("RATL800101AB1");
        List<String> nombres = Arrays.asList(pagina.elementos("comboboxImpuesto"));
        assertTrue(nombres.contains(ISR_PF) && nombres.contains(ISR_PF_INTERMEDIO) && nombres.contains("ISR retenciones por salarios"));
        assertFalse(nombres.contains(ISR_PM));
        assertTrue(habilitado("radiobuttonMensual") && habilitado("radiobuttonTrimestral") && habilitado("radiobuttonSemestral"));
        assertFalse(habilitado("radiobuttonBimestral") || habilitado("radiobuttonCuatrimestral"));

        String[] ejercicios = pagina.elementos("comboboxEjercicio");
        assertEquals(25, ejercicios.length);
        assertEquals("2002", ejercicios[0]);
        assertEquals("2026", ((java.awt.Choice) pagina.campo("comboboxEjercicio")).getSelectedItem());
        assertArrayEquals(sat.ToolkitSAT.MONTHLY_PERIOD_ITEMS, pagina.elementos("comboboxPeriodo"));
        assertEquals("Diciembre", ((java.awt.Choice) pagina.campo("comboboxPeriodo")).getSelectedItem());
        // In 2002 only ten months are offered, starting with March.
        pagina.elegir("comboboxEjercicio", "2002");
        assertEquals(10, pagina.elementos("comboboxPeriodo").length);
        assertEquals("Marzo", pagina.elementos("comboboxPeriodo")[0]);

        pagina.marcar("radiobuttonSemestral");
        assertArrayEquals(new String[] {"Enero-Junio", "Julio-Diciembre"}, pagina.elementos("comboboxPeriodo"));

        // Once the regular individual ISR concept is added, the intermediate-regime ISR disappears
        // from the tax choices.
        capturar("Impuesto sobre la renta", ISR_PF, "Diciembre", "1000");
        assertFalse(Arrays.asList(pagina.elementos("comboboxImpuesto")).contains(ISR_PF_INTERMEDIO));
        pagina.cerrar();

        abrir();
        identificar("ABC010203XY4");
        nombres = Arrays.asList(pagina.elementos("comboboxImpuesto"));
        assertTrue(nombres.contains(ISR_PM) && nombres.contains("ISR retenciones por salarios"));
        assertFalse(nombres.contains(ISR_PF));

        // On the asset-tax branch with liquidation, the year jumps to 2005 and only the first five
        // semestral B periods are listed. Ticking the second-year option on a quarterly period
        // leaves only Enero-Marzo.
        pagina.elegir("comboboxTipoImpuesto", "Impuesto al activo / Impuesto Empresarial a Tasa \u00danica");
        pagina.marcar("radiobuttonSemestral");
        pagina.marcar("checkboxLiquidacion");
        assertEquals("2005", ((java.awt.Choice) pagina.campo("comboboxEjercicio")).getSelectedItem());
        assertArrayEquals(Arrays.copyOf(sat.ToolkitSAT.SEMESTRAL_B_PERIOD_ITEMS, 5), pagina.elementos("comboboxPeriodo"));
        pagina.marcar("radiobuttonTrimestral");
        pagina.marcar("checkbox2doEjercicio");
        assertArrayEquals(new String[] {"Enero-Marzo"}, pagina.elementos("comboboxPeriodo"));
    }

    /**
     * Amounts are shown with thousands commas: 10000 appears as 10,000 in both the amount due and
     * the total to pay.
     */
    @Test
    public void cantidades() throws Exception {
        abrir();
        identificar("RATL800101AB1");
        assertEquals(Arrays.asList("Parte Actualizada", "Recargos"), Arrays.asList(pagina.elementos("comboboxCargosAdicionales")));
        pagina.escribir("textfieldACargo", "10000");
        assertEquals("10,000", pagina.texto("textfieldACargo"));
        assertEquals("10,000", pagina.texto("textfieldCantidadPagar"));

        // Adding 500 in surcharges and 2,000 in compensations gives 10,000 + 500 - 2,000 = 8,500.
        // Each item added is removed from its combo, and the list shows each one as a name line
        // followed by an indented amount line.
        pagina.elegir("comboboxCargosAdicionales", "Recargos");
        pagina.escribir("textfieldCargosAdicionales", "500");
        pagina.pulsar("buttonAgregarCargosAdicionales");
        pagina.elegir("comboboxAplicaciones", "Compensaciones");
        pagina.escribir("textfieldAplicaciones", "2000");
        pagina.pulsar("buttonAgregarAplicaciones");
        ListSAT lista = pagina.campo("listCargosAplicaciones");
        assertArrayEquals(new String[] {"Recargos", "      500", "Compensaciones", "      2,000"}, lista.getItems());
        assertEquals(Arrays.asList("Parte Actualizada"), Arrays.asList(pagina.elementos("comboboxCargosAdicionales")));
        assertFalse(Arrays.asList(pagina.elementos("comboboxAplicaciones")).contains("Compensaciones"));
        assertEquals("8,500", pagina.texto("textfieldCantidadCargo"));
        assertEquals("8,500", pagina.texto("textfieldCantidadPagar"));

        // Selecting row 0, the Recargos name line, and deleting it removes both of its lines,
        // returns Recargos to its combo and gives 10,000 - 2,000 = 8,000.
        lista.select(0);
        pagina.pulsar("buttonBorrarCargosAplicaciones");
        assertArrayEquals(new String[] {"Compensaciones", "      2,000"}, lista.getItems());
        assertEquals(Arrays.asList("Parte Actualizada", "Recargos"), Arrays.asList(pagina.elementos("comboboxCargosAdicionales")));
        assertEquals("8,000", pagina.texto("textfieldCantidadCargo"));

        // A first installment of 3,000 leaves 8,000 - 3,000 = 5,000 without it, and 3,000 becomes
        // the amount to pay.
        pagina.escribir("textfield1raParcialidad", "3000");
        assertEquals("5,000", pagina.texto("textfieldSin1raParcialidad"));
        assertEquals("3,000", pagina.texto("textfieldCantidadPagar"));

        // For a complementary payment, 1,000 due less 1,500 paid before gives 500 in the
        // taxpayer's favor and 0 to pay.
        pagina.elegir("comboboxTipoPago", "Complementaria");
        assertTrue(habilitado("textfieldMontoAnterior") && habilitado("textfieldFechaAnterior"));
        pagina.escribir("textfieldACargo", "1000");
        pagina.escribir("textfieldMontoAnterior", "1500");
        assertEquals("1,000", pagina.texto("textfieldCantidadCargo"));
        assertEquals("500", pagina.texto("textfieldCantidadFavor"));
        assertEquals("0", pagina.texto("textfieldCantidadPagar"));

        // An amount in favor disables the amount-due field and the applications; clearing it
        // enables the amount-due field again, left empty.
        pagina.elegir("comboboxImpuesto", "ISR retenciones por salarios");
        pagina.elegir("comboboxTipoImpuesto", "Impuesto al valor agregado");
        pagina.escribir("textfieldAFavor", "700");
        assertFalse(habilitado("textfieldACargo") || habilitado("comboboxAplicaciones"));
        assertEquals("0", pagina.texto("textfieldCantidadCargo"));
        pagina.escribir("textfieldAFavor", "");
        assertTrue(habilitado("textfieldACargo"));
        assertEquals("", pagina.texto("textfieldACargo"));
    }

    /**
     * A tax of 1,000 plus 250 in surcharges gives 1,250 for the concept and for the total.
     * Afterwards the amount field and the surcharge list are emptied.
     */
    @Test
    public void agregarConcepto() throws Exception {
        abrir();
        identificar("RATL800101AB1");
        pagina.elegir("comboboxPeriodo", "Noviembre");
        pagina.escribir("textfieldACargo", "1000");
        pagina.elegir("comboboxCargosAdicionales", "Recargos");
        pagina.escribir("textfieldCargosAdicionales", "250");
        pagina.pulsar("buttonAgregarCargosAdicionales");
        pagina.pulsar("buttonAgregarConcepto");
        List<String> lineas = Arrays.asList(detalle());
        assertEquals(ISR_PF, lineas.get(0));
        assertTrue(lineas.containsAll(Arrays.asList("   Tipo de pago: Normal", "   Per\u00edodo: Noviembre del 2026",
            "   Impuesto a cargo: 1,000", "   Recargos: 250", "   Cantidad a pagar: 1,250")));
        assertEquals("--------------------------------------------------", lineas.get(lineas.size() - 1));
        assertEquals("1,250", pagina.texto("textfieldTotalEfectivamentePagado"));
        assertEquals("", pagina.texto("textfieldACargo"));
        assertEquals(0, ((ListSAT) pagina.campo("listCargosAplicaciones")).getItemCount());

        // The second concept's heading sits right after the first concept's lines, at index
        // lineas.size(), and the total grows by 2,500 to 3,750.
        capturar("Impuesto al valor agregado", IVA, "Octubre", "2500");
        assertEquals(IVA, detalle()[lineas.size()]);
        assertEquals("3,750", pagina.texto("textfieldTotalEfectivamentePagado"));
    }

    /**
     * Selecting the index equal to the first concept's line count picks the second concept's
     * heading. Deleting it removes all of that concept's lines, brings back the intermediate ISR
     * option and drops the total to 2,500.
     */
    @Test
    public void borrarConcepto() throws Exception {
        abrir();
        identificar("RATL800101AB1");
        capturar("Impuesto al valor agregado", IVA, "Octubre", "2500");
        int primero = detalle().length;
        capturar("Impuesto sobre la renta", ISR_PF, "Noviembre", "1000");
        assertFalse(Arrays.asList(pagina.elementos("comboboxImpuesto")).contains(ISR_PF_INTERMEDIO));

        ListSAT lista = pagina.campo("listDetalle");
        lista.select(primero);
        pagina.pulsar("buttonBorrarConcepto");
        assertEquals(primero, detalle().length);
        assertEquals(IVA, detalle()[0]);
        assertEquals("2,500", pagina.texto("textfieldTotalEfectivamentePagado"));
        assertTrue(Arrays.asList(pagina.elementos("comboboxImpuesto")).contains(ISR_PF_INTERMEDIO));

        // Deleting the last concept empties the list, disables its delete button and sets the
        // total to 0.
        lista.select(0);
        pagina.pulsar("buttonBorrarConcepto");
        assertEquals(0, detalle().length);
        assertFalse(habilitado("buttonBorrarConcepto"));
        assertEquals("0", pagina.texto("textfieldTotalEfectivamentePagado"));
    }

    /**
     * Confirmation needs at least one concept and a company name, and cancelling the final
     * question leaves the output at "*".
     */
    @Test
    public void confirmarDatos() throws Exception {
        abrir();
        identificar("ABC010203XY4");
        assertEquals("Debe capturar al menos un concepto.", pagina.pulsarYResponder("buttonConfirmarDatos", "Aceptar"));
        capturar("Impuesto al valor agregado", IVA, "Octubre", "2500");
        capturar("Impuesto sobre la renta", ISR_PM, "Noviembre", "1000");
        assertEquals("Denominaci\u00f3n o raz\u00f3n social\nNo puede ser nulo.",
                     pagina.pulsarYResponder("buttonConfirmarDatos", "Aceptar"));
        pagina.escribir("textfieldRazonSocial", "Abarrotes, S.A. de C.V.");
        assertEquals("\u00bfLos datos capturados son correctos?", pagina.pulsarYResponder("buttonConfirmarDatos", "Cancelar"));
        assertEquals("*", pagina.applet.appEnviaDatos());
        assertTrue(habilitado("buttonConfirmarDatos"));

        pagina.pulsarYResponder("buttonConfirmarDatos", "Aceptar");
        assertFalse(habilitado("textfieldRazonSocial") || habilitado("comboboxTipoImpuesto") || habilitado("textfieldACargo")
                    || habilitado("buttonAgregarConcepto") || habilitado("buttonConfirmarDatos"));
        assertTrue(habilitado("buttonBorrarTodo"));
        String cadena = pagina.applet.appEnviaCadOriginal();
        assertTrue(cadena, cadena.indexOf("10102=110|") < cadena.indexOf("11902=110|"));
        String datos = pagina.applet.appEnviaDatos();
        assertTrue(datos, datos.startsWith("10001=ABC010203XY4|10004=ABARROTES, S.A. DE C.V.|10017=3500|11902=110|"));
        assertTrue(datos.indexOf("11902=110|") < datos.indexOf("10102=111|"));
        assertTrue(pagina.applet.getXMLValue().contains(
            "<CONCEPTO><CLAVE>10004</CLAVE><DESCRIPCION>Denominaci\u00f3n o raz\u00f3n social</DESCRIPCION><VALOR>ABARROTES, S.A. DE C.V.</VALOR>"));
    }

    /**
     * Cancelling the reset keeps everything locked. Accepting it sets the original string back to
     * "*", empties and unlocks the RFC, clears the details and lets a new identification proceed.
     */
    @Test
    public void borrarTodo() throws Exception {
        abrir();
        identificar("RATL800101AB1");
        capturar("Impuesto sobre la renta", ISR_PF, "Noviembre", "1000");
        pagina.escribir("textfieldPaterno", "Ramirez");
        pagina.escribir("textfieldNombre", "Luis");
        pagina.pulsarYResponder("buttonConfirmarDatos", "Aceptar");
        assertEquals("\u00bfEst\u00e1 seguro de borrar todos los datos?", pagina.pulsarYResponder("buttonBorrarTodo", "Cancelar"));
        assertFalse(habilitado("textfieldRFC"));

        pagina.pulsarYResponder("buttonBorrarTodo", "Aceptar");
        assertEquals("*", pagina.applet.appEnviaCadOriginal());
        assertEquals("", pagina.texto("textfieldRFC"));
        assertTrue(habilitado("textfieldRFC") && ((Component) pagina.campo("textfieldRFC")).isShowing());
        assertEquals(0, detalle().length);
        identificar("RATL800101AB1");
        assertTrue(habilitado("textfieldPaterno"));
    }

    /**
     * Before confirmation, every output accessor returns "*".
     */
    @Test
    public void llamadasDeLaPagina() throws Exception {
        abrir();
        identificar("RATL800101AB1");
        capturar("Impuesto sobre la renta", ISR_PF, "Noviembre", "1000");
        assertEquals("*", pagina.applet.appEnviaCadOriginal());
        assertEquals("*", pagina.applet.appEnviaDatos());
        assertEquals("*", pagina.applet.appEnviaImpresion());
        assertEquals("*", pagina.applet.getXMLValue());

        pagina.escribir("textfieldPaterno", "Ramirez");
        pagina.escribir("textfieldMaterno", "Torres");
        pagina.escribir("textfieldNombre", "Luis");
        // The expected strings fix the exact codes and their order. The original string keeps
        // unfilled codes with empty values, the data string drops them and ends with EOF, the
        // print string uses labels and commas, and the XML prints amounts as $1,000.00.
        pagina.pulsarYResponder("buttonConfirmarDatos", "Aceptar");
        assertEquals("||10001=RATL800101AB1|10017=1000|20001=|20002=|40002=|40003=|40008=|10502=111|10527=2026|10522=N|"
                     + "10504=1000|10508=1000|10516=0|10517=1000|10520=1000|30003=|30004=|",
                     pagina.applet.appEnviaCadOriginal());
        assertEquals("10001=RATL800101AB1|10002=RAMIREZ|10003=TORRES|10005=LUIS|10017=1000|10502=111|10527=2026|10522=N|"
                     + "10504=1000|10508=1000|10516=0|10517=1000|10520=1000|EOF|",
                     pagina.applet.appEnviaDatos());
        assertEquals("RFC:RATL800101AB1|Apellido paterno:RAMIREZ|Apellido materno:TORRES|Nombre:LUIS|Total efectivamente pagado:1,000|"
                     + ISR_PF + "|Per\u00edodo:Noviembre|Ejercicio:2026|Tipo de Pago:Normal|A Cargo:1,000|"
                     + "Cantidad a Cargo:1,000|Cantidad Pagada:1,000|EOF|",
                     pagina.applet.appEnviaImpresion());
        String xml = pagina.applet.getXMLValue();
        assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" ?><MINETIA><IDENTIFICACION><CONCEPTO><CLAVE>10001</CLAVE>"
            + "<DESCRIPCION>RFC</DESCRIPCION><VALOR>RATL800101AB1</VALOR><VALORIMPRESION>RATL800101AB1</VALORIMPRESION></CONCEPTO>"
            + "<CONCEPTO><CLAVE>10002</CLAVE><DESCRIPCION>Apellido paterno</DESCRIPCION><VALOR>RAMIREZ</VALOR>"));
        assertTrue(xml.contains("<CONCEPTO><CLAVE>10003</CLAVE><DESCRIPCION>Apellido materno</DESCRIPCION><VALOR>TORRES</VALOR>"));
        assertTrue(xml.contains("<CONCEPTO><CLAVE>10502</CLAVE><DESCRIPCION>Per\u00edodo</DESCRIPCION><VALOR>111</VALOR>"
            + "<VALORIMPRESION>Noviembre</VALORIMPRESION></CONCEPTO>"));
        assertTrue(xml.endsWith("<CONCEPTO><CLAVE>10520</CLAVE><DESCRIPCION>Cantidad Pagada</DESCRIPCION><VALOR>1000</VALOR>"
            + "<VALORIMPRESION>$1,000.00</VALORIMPRESION></CONCEPTO></CONCEPTOS></MINETIA>"));
        pagina.cerrar();

        // A second-year quarterly period is printed with the "(2° ejercicio)" suffix after its
        // period name.
        abrir();
        identificar("ABC010203XY4");
        capturar("Impuesto al valor agregado", IVA, "Octubre", "2500");
        pagina.elegir("comboboxTipoImpuesto", "Impuesto sobre la renta");
        pagina.elegir("comboboxImpuesto", ISR_PM);
        pagina.marcar("radiobuttonTrimestral");
        pagina.marcar("checkbox2doEjercicio");
        pagina.elegir("comboboxPeriodo", "Enero-Marzo");
        pagina.escribir("textfieldACargo", "1000");
        pagina.pulsar("buttonAgregarConcepto");
        pagina.escribir("textfieldRazonSocial", "Abarrotes");
        pagina.pulsarYResponder("buttonConfirmarDatos", "Aceptar");
        String impresion = pagina.applet.appEnviaImpresion();
        assertTrue(impresion, impresion.contains(IVA + "|Per\u00edodo:Octubre|")
                   && impresion.contains(ISR_PM + "|Per\u00edodo:Enero-Marzo (2\u00b0 ejercicio)|"));
    }

    /**
     * NUMERO_CONCEPTOS=2 caps the number of concepts at two; the final message shows the limit
     * once it is reached.
     */
    @Test
    public void rechazosDeAgregarConcepto() throws Exception {
        abrir("NUMERO_CONCEPTOS=2");
        identificar("RATL800101AB1");
        assertEquals("Debe especificar un impuesto a cargo o un impuesto a favor.",
                     pagina.pulsarYResponder("buttonAgregarConcepto", "Aceptar"));

        // Compensations of 2,000 exceed the 1,000 due, so the concept is rejected.
        pagina.escribir("textfieldACargo", "1000");
        pagina.elegir("comboboxAplicaciones", "Compensaciones");
        pagina.escribir("textfieldAplicaciones", "2000");
        pagina.pulsar("buttonAgregarAplicaciones");
        assertEquals("El total de aplicaciones no puede ser mayor al total de contribuciones.",
                     pagina.pulsarYResponder("buttonAgregarConcepto", "Aceptar"));

        // Subsidio para el empleo is refused for the 2005 fiscal year with a message naming 2006
        // as its first year.
        pagina.elegir("comboboxImpuesto", ISR_PF);
        pagina.elegir("comboboxEjercicio", "2005");
        pagina.escribir("textfieldACargo", "1000");
        pagina.elegir("comboboxAplicaciones", "Subsidio para el empleo");
        pagina.escribir("textfieldAplicaciones", "100");
        pagina.pulsar("buttonAgregarAplicaciones");
        assertEquals("Subsidio para el empleo\nSolo aplica a partir del ejercicio 2006.",
                     pagina.pulsarYResponder("buttonAgregarConcepto", "Aceptar"));

        // For a complementary payment, the checks on the earlier payment run in order: the date
        // must be present, then in range, then the earlier amount must be entered.
        pagina.elegir("comboboxImpuesto", ISR_PF);
        pagina.elegir("comboboxTipoPago", "Complementaria");
        pagina.escribir("textfieldACargo", "1000");
        assertEquals("Fecha del pago realizado con anterioridad.\nNo puede ser nulo.",
                     pagina.pulsarYResponder("buttonAgregarConcepto", "Aceptar"));
        pagina.escribir("textfieldFechaAnterior", "30/11/2026");
        // The allowed window runs from the first of the current month to the fixed date
        // 10/12/2026, so 30/11/2026 falls outside it.
        assertEquals("Fecha del pago realizado con anterioridad.\nDebe estar comprendida entre 1 de diciembre de 2026 y 10 de diciembre de 2026.",
                     pagina.pulsarYResponder("buttonAgregarConcepto", "Aceptar"));
        pagina.escribir("textfieldFechaAnterior", "05/12/2026");
        assertEquals("Monto pagado con anterioridad\nDebe ser mayor o igual a cero.",
                     pagina.pulsarYResponder("buttonAgregarConcepto", "Aceptar"));
        // Once all fields pass, the detail shows the earlier amount together with its date written
        // out in words.
        pagina.escribir("textfieldMontoAnterior", "400");
        pagina.pulsar("buttonAgregarConcepto");
        assertTrue(Arrays.asList(detalle()).contains("   Monto pagado con anterioridad: 400 [5 de diciembre de 2026]"));

        // A second concept for the same tax with the default period December is refused as a
        // duplicate period.
        pagina.escribir("textfieldACargo", "1000");
        assertEquals(ISR_PF + "\nDebe elegir un per\u00edodo distinto para este concepto.",
                     pagina.pulsarYResponder("buttonAgregarConcepto", "Aceptar"));
        // A concept for October makes two, so adding one for September hits the limit.
        capturar("Impuesto sobre la renta", ISR_PF, "Octubre", "1000");
        pagina.elegir("comboboxPeriodo", "Septiembre");
        pagina.escribir("textfieldACargo", "1000");
        assertEquals("Solo se permite capturar 2 conceptos.", pagina.pulsarYResponder("buttonAgregarConcepto", "Aceptar"));
    }
}
