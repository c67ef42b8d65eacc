/*
 * Applet form that captures a taxpayer's RFC and identity, then one or more tax concepts with
 * their period, amounts, additional charges and applications. It exports the confirmed capture as
 * pipe-delimited strings or as XML. Each selection runs a fixed cascade: tax type, tax, its key
 * array, period radio buttons, check boxes, year, period, amount inputs, then the recomputed
 * totals. Captured concepts live in three parallel vectors (keys, values, second-exercise flag)
 * that must stay the same length and aligned by index. Confirming sorts those vectors and sets
 * valuesOK, which the four export methods require; until then each returns "*".
 */
package minetia;

import java.applet.Applet;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Calendar;
import java.util.Vector;

import sat.Apellido;
import sat.ConceptSAT;
import sat.Nombre;
import sat.RFC;
import sat.RazonSocial;
import sat.SATException;
import sat.ToolkitSAT;
import sat.TotalEfectivamentePagado;
import sat.awt.ButtonSAT;
import sat.awt.CheckBoxSAT;
import sat.awt.ComboBoxSAT;
import sat.awt.LabelSAT;
import sat.awt.ListSAT;
import sat.awt.OptionPaneSAT;
import sat.awt.PanelSAT;
import sat.awt.RadioButtonSAT;
import sat.awt.TextFieldSAT;


/**
 * Acts as its own ActionListener, ItemListener and KeyListener, so every handler starts by
 * comparing the event source against the component fields. init builds every component and all
 * state, and reset runs it again to start a new capture.
 */
public class MinetiaAWT extends Applet implements ActionListener, ItemListener, KeyListener

{
    /**
     * valuesOK becomes true only after the user confirms the data, and every export method checks
     * it. tarjetaTributariaOK comes from the TARJETA_TRIBUTARIA parameter; it switches the RFC
     * field to card mode, raises the RFC minimum length and picks the version label.
     */
    private boolean valuesOK, tarjetaTributariaOK;
    /**
     * Maximum number of concepts setValue accepts. It is compared for equality before adding, so
     * with the default of 3 the fourth press of Agregar concepto is refused.
     */
    private int numeroConceptos;

    /**
     * Reference date in dd/mm/aaaa. It is used to build the year and period choices and as the
     * latest allowed date of a previous payment.
     */
    private String fechaActual;
    /**
     * tipoPeriodoSeleccionado holds one of ToolkitMinetia.PERIOD_TYPE_KEYS, chosen by
     * setTipoPeriodoSeleccionado. periodoSeleccionado holds the key of the chosen period, derived
     * from that type and the period combo by setPeriodoSeleccionado.
     */
    private String tipoPeriodoSeleccionado, periodoSeleccionado;

    /**
     * keysImpuestoSeleccionado describes the tax now selected and is read by index: 0 is its
     * title, 1 its clave, 5 and 6 are non-null when a favor or a cargo amount is allowed, 31
     * orders concepts and 34 is the period flag string. valuesImpuestoSeleccionado is filled by
     * setValue using the same indices.
     */
    private String[] keysImpuestoSeleccionado, valuesImpuestoSeleccionado;

    /**
     * Parallel vectors of captured concepts. Element i of keysImpuestos is a key array, element i
     * of valuesImpuestos the matching value array, and is2doEjercicio holds "true" or "false" for
     * the same index. Every add, remove and swap must touch all three at the same position.
     */
    private Vector keysImpuestos, valuesImpuestos;
    /**
     * Filled by orderValues with the concepts in capture order before the parallel vectors are
     * sorted. They hold the same array objects as the sorted vectors, and appEnviaImpresion relies
     * on that to find each concept's second-exercise flag.
     */
    private Vector keysImpuestosImprime, valuesImpuestosImprime, is2doEjercicio;

    /**
     * Working totals of the concept being edited. setCantidadesCalculadas recomputes them from the
     * text fields and the charge list, and setValue reads them for validation and storage, so they
     * reflect the last recompute rather than the fields at the moment of the click.
     */
    private long totalContribuciones, totalAplicaciones, montoAnterior, primeraParcialidad,
                 sin1raParcialidad, cantidadCargo, cantidadFavor, cantidadPagar;

    /**
     * Identity concepts, each tied to an input field in init and refilled from the fields by
     * setIdentifyValues before the data is confirmed.
     */
    private RFC rfc;
    private Apellido paterno, materno;
    private Nombre nombre, nombre_tarjeta_tributaria;
    private RazonSocial razon_social;
    private TotalEfectivamentePagado total_efectivamente_pagado;

    private LabelSAT labelVersion;
    private TextFieldSAT textfieldRFC;
    private TextFieldSAT textfieldConfirmarRFC;
    private ButtonSAT buttonContinuar;
    private TextFieldSAT textfieldPaterno, textfieldMaterno, textfieldNombre, textfieldNombreTarjetaTributaria;
    private TextFieldSAT textfieldRazonSocial;
    private ComboBoxSAT comboboxTipoImpuesto, comboboxImpuesto;
    private CheckboxGroup checkboxgroupPeriodos;
    private RadioButtonSAT radiobuttonMensual, radiobuttonBimestral, radiobuttonTrimestral,
                           radiobuttonCuatrimestral, radiobuttonSemestral;
    private CheckBoxSAT checkbox2doEjercicio, checkboxLiquidacion;
    private ComboBoxSAT comboboxTipoPago, comboboxPeriodo, comboboxEjercicio;
    private TextFieldSAT textfieldACargo, textfieldAFavor;
    private ComboBoxSAT comboboxCargosAdicionales;
    private TextFieldSAT textfieldCargosAdicionales;
    private ButtonSAT buttonAgregarCargosAdicionales;
    private ComboBoxSAT comboboxAplicaciones;
    private TextFieldSAT textfieldAplicaciones;
    private ButtonSAT buttonAgregarAplicaciones;
    private ListSAT listCargosAplicaciones;
    private ButtonSAT buttonBorrarCargosAplicaciones;
    private TextFieldSAT textfieldMontoAnterior, textfieldFechaAnterior, textfield1raParcialidad, textfieldSin1raParcialidad,
                         textfieldCantidadCargo, textfieldCantidadFavor, textfieldCantidadPagar;
    private ListSAT listDetalle;
    private TextFieldSAT textfieldTotalEfectivamentePagado;
    private ButtonSAT buttonAgregarConcepto, buttonBorrarConcepto, buttonConfirmarDatos, buttonBorrarTodo;
    /**
     * The ten sub-panels are 0 RFC, 1 identity (its contents are swapped for company name or card
     * name), 2 tax selectors, 3 period options, 4 amounts with charges and applications, 5 charge
     * list, 6 previous payment and results, 7 concept buttons nested inside 8, 8 detail list and
     * total, and 9 confirm and clear buttons.
     */
    private PanelSAT[] panelComponentes;
    private PanelSAT panelPrincipal;

    public static final String VERSION_HARVEST = "drversion = @(#) DISC09442DP_ : 2 : MinetiaAWT.java";
    /**
     * Only one of these two labels is shown: VERSION_VENTANILLA in card mode, VERSION_INTERNET
     * otherwise.
     */
    public static final String VERSION_INTERNET = "Ver. 4.0   20091024   [Minetia-I ABM]";
    public static final String VERSION_VENTANILLA = "Ver. 4.0   20091024   [Minetia-V ABM]";

    /**
     * Builds the whole form from scratch. reset calls this method again, so every field, vector
     * and total is set here instead of at its declaration.
     */
    public void init() {
	valuesOK = false;

	// Only "V", in any letter case, turns card mode on. A missing parameter leaves card mode off.
	String tarjetaOK = getParameter("TARJETA_TRIBUTARIA");
	if (tarjetaOK != null && tarjetaOK.toUpperCase().equals("V")) {
	    tarjetaTributariaOK = true;
	} else {
	    tarjetaTributariaOK = false;
	}

        // A missing or non-numeric NUMERO_CONCEPTOS falls back to 3. Integer.parseInt throws
        // NumberFormatException in both cases, and the broad catch takes it.
        try {
            numeroConceptos = Integer.parseInt(getParameter("NUMERO_CONCEPTOS"));
        } catch(Exception e) {
            numeroConceptos = 3;
        }

	// A FECHA_ACTUAL that fails the dd/mm/aaaa check is replaced by the date
	// ToolkitSAT.getStringDate builds for that format.
	fechaActual = getParameter("FECHA_ACTUAL");
	if (!ToolkitSAT.isDateAccept(fechaActual, "dd/mm/aaaa")) {
	    fechaActual = ToolkitSAT.getStringDate("dd/mm/aaaa");
	}

	periodoSeleccionado = null;
	tipoPeriodoSeleccionado = null;

	valuesImpuestoSeleccionado = null;
	keysImpuestoSeleccionado = null;

        keysImpuestos = new Vector();
        valuesImpuestos = new Vector();
        is2doEjercicio = new Vector();

	cantidadPagar = 0L;
	cantidadFavor = 0L;
	cantidadCargo = 0L;
	sin1raParcialidad = 0L;
	primeraParcialidad = 0L;
	montoAnterior = 0L;
	totalAplicaciones = 0L;
	totalContribuciones = 0L;

	// In card mode an RFC must have at least 13 characters.
	rfc = new RFC(RFC.NORMAL_TYPE);
        if (tarjetaTributariaOK) {
	    rfc.setMinimumLength(13);
	}

	paterno = new Apellido(0);
	materno = new Apellido(1);
	nombre = new Nombre(Nombre.NORMAL_TYPE);
	nombre_tarjeta_tributaria = new Nombre(Nombre.TARJETA_TRIBUTARIA_TYPE);
	razon_social = new RazonSocial();
	total_efectivamente_pagado = new TotalEfectivamentePagado();

        if (tarjetaTributariaOK) {
	    labelVersion = new LabelSAT(VERSION_VENTANILLA, Label.LEFT);
        } else {
	    labelVersion = new LabelSAT(VERSION_INTERNET, Label.LEFT);
	}

        // In card mode the field reads a card and exposes getRFC and getNombre to keyReleased.
        // Otherwise it uppercases input and limits characters and length to what the RFC concept
        // allows.
        textfieldRFC = new TextFieldSAT(TextFieldSAT.SINGLE_MODE);
	textfieldRFC.addKeyListener(this);
	textfieldRFC.setEnabled(true);

        if (tarjetaTributariaOK) {
	    textfieldRFC.setMode(TextFieldSAT.TARJETA_TRIBUTARIA_MODE);
        } else {
	    textfieldRFC.setMode(TextFieldSAT.UPPERCASE_MODE);
	    textfieldRFC.setCharValues(rfc.getCharValues());
	    textfieldRFC.setMaximumLength(rfc.getMaximumLength());
	}

        // The confirmation field always follows the RFC concept's rules. setRFC requires its text
        // to equal the RFC field before it unlocks the form.
        textfieldConfirmarRFC = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
	textfieldConfirmarRFC.setCharValues(rfc.getCharValues());
	textfieldConfirmarRFC.setMaximumLength(rfc.getMaximumLength());
	textfieldConfirmarRFC.setEnabled(true);

        buttonContinuar = new ButtonSAT("Continuar");
	buttonContinuar.addActionListener(this);

        // Identity fields start disabled. setRFC enables the set that matches the contributor type
        // of the validated RFC.
        textfieldPaterno = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
	textfieldPaterno.setCharValues(paterno.getCharValues());
	textfieldPaterno.setMaximumLength(paterno.getMaximumLength());
	textfieldPaterno.setEnabled(false);

        textfieldMaterno = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
	textfieldMaterno.setCharValues(materno.getCharValues());
	textfieldMaterno.setMaximumLength(materno.getMaximumLength());
	textfieldMaterno.setEnabled(false);

        textfieldNombre = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
	textfieldNombre.setCharValues(nombre.getCharValues());
	textfieldNombre.setMaximumLength(nombre.getMaximumLength());
	textfieldNombre.setEnabled(false);

        textfieldNombreTarjetaTributaria = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
	textfieldNombreTarjetaTributaria.setCharValues(nombre_tarjeta_tributaria.getCharValues());
	textfieldNombreTarjetaTributaria.setMaximumLength(nombre_tarjeta_tributaria.getMaximumLength());
	textfieldNombreTarjetaTributaria.setEnabled(false);

        textfieldRazonSocial = new TextFieldSAT(TextFieldSAT.UPPERCASE_MODE);
	textfieldRazonSocial.setCharValues(razon_social.getCharValues());
	textfieldRazonSocial.setMaximumLength(razon_social.getMaximumLength());
	textfieldRazonSocial.setEnabled(false);

        // Each selector from here on starts disabled and is enabled by setRFC or by the cascade it
        // runs.
        comboboxTipoImpuesto = new ComboBoxSAT(ToolkitMinetia.TAX_TYPE_ITEMS);
	comboboxTipoImpuesto.addItemListener(this);
	comboboxTipoImpuesto.setEnabled(false);

        comboboxImpuesto = new ComboBoxSAT();
	comboboxImpuesto.addItemListener(this);
	comboboxImpuesto.setEnabled(false);

	// A single CheckboxGroup makes the five period radio buttons mutually exclusive.
	checkboxgroupPeriodos = new CheckboxGroup();

        radiobuttonMensual = new RadioButtonSAT("Mensual", checkboxgroupPeriodos);
	radiobuttonMensual.addItemListener(this);
	radiobuttonMensual.setEnabled(false);

        radiobuttonBimestral = new RadioButtonSAT("Bimestral", checkboxgroupPeriodos);
	radiobuttonBimestral.addItemListener(this);
	radiobuttonBimestral.setEnabled(false);

        radiobuttonTrimestral = new RadioButtonSAT("Trimestral", checkboxgroupPeriodos);
	radiobuttonTrimestral.addItemListener(this);
	radiobuttonTrimestral.setEnabled(false);

        radiobuttonCuatrimestral = new RadioButtonSAT("Cuatrimestral", checkboxgroupPeriodos);
	radiobuttonCuatrimestral.addItemListener(this);
	radiobuttonCuatrimestral.setEnabled(false);

        radiobuttonSemestral = new RadioButtonSAT("Semestral", checkboxgroupPeriodos);
	radiobuttonSemestral.addItemListener(this);
	radiobuttonSemestral.setEnabled(false);

        // addCheckBoxValues sets whether each check box is available and checked, using the period
        // flags of the selected tax.
        checkbox2doEjercicio = new CheckBoxSAT("2do. ejercicio");
	checkbox2doEjercicio.addItemListener(this);
	checkbox2doEjercicio.setEnabled(false);

        checkboxLiquidacion = new CheckBoxSAT("En liquidaci\u00f3n");
	checkboxLiquidacion.addItemListener(this);
	checkboxLiquidacion.setEnabled(false);

        // Declaration types. Items 1 and 2 of DECLARATION_TYPE_ITEMS enable the previous-payment
        // fields and trigger the previous-date check in setValue.
        comboboxTipoPago = new ComboBoxSAT(ToolkitSAT.DECLARATION_TYPE_ITEMS);
	comboboxTipoPago.addItemListener(this);
	comboboxTipoPago.setEnabled(false);

        comboboxPeriodo = new ComboBoxSAT();
	comboboxPeriodo.addItemListener(this);
	comboboxPeriodo.setEnabled(false);

        comboboxEjercicio = new ComboBoxSAT();
	comboboxEjercicio.addItemListener(this);
	comboboxEjercicio.setEnabled(false);

        // Amount fields with a key listener (a cargo, a favor, previous amount, first partiality)
        // recompute the totals on each key release. The charge and application amount fields have
        // no listener and are read only when their Agregar button is pressed.
        textfieldACargo = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldACargo.addKeyListener(this);
	textfieldACargo.setMaximumLength(14);
	textfieldACargo.setEnabled(false);

        textfieldAFavor = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldAFavor.addKeyListener(this);
	textfieldAFavor.setMaximumLength(14);
	textfieldAFavor.setEnabled(false);

        comboboxCargosAdicionales = new ComboBoxSAT();
	comboboxCargosAdicionales.addItemListener(this);
	comboboxCargosAdicionales.setEnabled(false);

        textfieldCargosAdicionales = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldCargosAdicionales.setMaximumLength(14);
	textfieldCargosAdicionales.setEnabled(false);

        buttonAgregarCargosAdicionales = new ButtonSAT("Agregar");
	buttonAgregarCargosAdicionales.addActionListener(this);
	buttonAgregarCargosAdicionales.setEnabled(false);

        comboboxAplicaciones = new ComboBoxSAT();
	comboboxAplicaciones.addItemListener(this);
	comboboxAplicaciones.setEnabled(false);

        textfieldAplicaciones = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldAplicaciones.setMaximumLength(14);
	textfieldAplicaciones.setEnabled(false);

        buttonAgregarAplicaciones = new ButtonSAT("Agregar");
	buttonAgregarAplicaciones.addActionListener(this);
	buttonAgregarAplicaciones.setEnabled(false);

        listCargosAplicaciones = new ListSAT();
	listCargosAplicaciones.setEnabled(false);

        buttonBorrarCargosAplicaciones = new ButtonSAT("Borrar");
	buttonBorrarCargosAplicaciones.addActionListener(this);
	buttonBorrarCargosAplicaciones.setEnabled(false);

        textfieldMontoAnterior = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldMontoAnterior.addKeyListener(this);
	textfieldMontoAnterior.setMaximumLength(14);
	textfieldMontoAnterior.setEnabled(false);

        textfieldFechaAnterior = new TextFieldSAT(TextFieldSAT.DATE_MODE);
	textfieldFechaAnterior.setDateFormat("dd/mm/aaaa");
	textfieldFechaAnterior.setEnabled(false);

        textfield1raParcialidad = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfield1raParcialidad.addKeyListener(this);
	textfield1raParcialidad.setMaximumLength(14);
	textfield1raParcialidad.setEnabled(false);

        // Result fields stay disabled for the whole session. Only setCantidadesCalculadas and
        // setCargosAplicacionesValues write them, and their limit is 20 characters rather than 14.
        textfieldSin1raParcialidad = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldSin1raParcialidad.setMaximumLength(20);
	textfieldSin1raParcialidad.setEnabled(false);

        textfieldCantidadCargo = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldCantidadCargo.setMaximumLength(20);
	textfieldCantidadCargo.setEnabled(false);

        textfieldCantidadFavor = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldCantidadFavor.setMaximumLength(20);
	textfieldCantidadFavor.setEnabled(false);

        textfieldCantidadPagar = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldCantidadPagar.setMaximumLength(20);
	textfieldCantidadPagar.setEnabled(false);

        listDetalle = new ListSAT();
	listDetalle.setEnabled(false);

        textfieldTotalEfectivamentePagado = new TextFieldSAT(TextFieldSAT.AMOUNT_MODE);
	textfieldTotalEfectivamentePagado.setMaximumLength(total_efectivamente_pagado.getMaximumLength());
	textfieldTotalEfectivamentePagado.setEnabled(false);

        buttonAgregarConcepto = new ButtonSAT("Agregar concepto");
	buttonAgregarConcepto.addActionListener(this);
	buttonAgregarConcepto.setEnabled(false);

        buttonBorrarConcepto = new ButtonSAT("Borrar concepto");
	buttonBorrarConcepto.addActionListener(this);
	buttonBorrarConcepto.setEnabled(false);

        buttonConfirmarDatos = new ButtonSAT("Confirmar datos");
	buttonConfirmarDatos.addActionListener(this);
	buttonConfirmarDatos.setEnabled(false);

        buttonBorrarTodo = new ButtonSAT("Borrar todo");
	buttonBorrarTodo.addActionListener(this);
	buttonBorrarTodo.setEnabled(false);

	rfc.setSource(textfieldRFC);
	paterno.setSource(textfieldPaterno);
	materno.setSource(textfieldMaterno);
	nombre.setSource(textfieldNombre);
	nombre_tarjeta_tributaria.setSource(textfieldNombreTarjetaTributaria);
	razon_social.setSource(textfieldRazonSocial);
	total_efectivamente_pagado.setSource(textfieldACargo);

	panelComponentes = new PanelSAT[10];

	panelComponentes[0] = new PanelSAT();
	panelComponentes[0].addComponent(new LabelSAT("RFC:", Label.LEFT),
		0, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[0].addComponent(textfieldRFC,
		1, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[0].addComponent(new LabelSAT("Confirmar RFC:", Label.LEFT),
		2, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[0].addComponent(textfieldConfirmarRFC,
		3, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[0].addComponent(buttonContinuar,
		4, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);

	panelComponentes[1] = new PanelSAT();
	panelComponentes[1].addComponent(new LabelSAT("Apellido paterno:", Label.LEFT),
		0, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[1].addComponent(textfieldPaterno,
		1, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[1].addComponent(new LabelSAT("Apellido materno:", Label.LEFT),
		0, 1, 1, 1,  0.000,   0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[1].addComponent(textfieldMaterno,
		1, 1, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[1].addComponent(new LabelSAT("Nombre:", Label.LEFT),
		0, 2, 1, 1,  0.000,   0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[1].addComponent(textfieldNombre,
		1, 2, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);

	panelComponentes[2] = new PanelSAT();
	panelComponentes[2].addComponent(new LabelSAT("Impuesto:", Label.LEFT),
		0, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
	panelComponentes[2].addComponent(comboboxTipoImpuesto,
		0, 1, 1, 1,  1.000, 0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[2].addComponent(comboboxImpuesto,
		0, 2, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);

	panelComponentes[3] = new PanelSAT();
	panelComponentes[3].addComponent(radiobuttonMensual,
		0, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[3].addComponent(radiobuttonBimestral,
		1, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[3].addComponent(radiobuttonTrimestral,
		2, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[3].addComponent(radiobuttonCuatrimestral,
		3, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[3].addComponent(radiobuttonSemestral,
		4, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[3].addComponent(checkbox2doEjercicio,
		2, 1, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[3].addComponent(checkboxLiquidacion,
		4, 1, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);

	panelComponentes[4] = new PanelSAT();
	panelComponentes[4].addComponent(new LabelSAT("Tipo de pago:", Label.LEFT),
		0, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(comboboxTipoPago,
		1, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(new LabelSAT("Ejercicio:", Label.LEFT),
		0, 1, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(comboboxEjercicio,
		1, 1, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(new LabelSAT("Per\u00edodo:", Label.LEFT),
		0, 2, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(comboboxPeriodo,
		1, 2, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(new LabelSAT("Impuesto a cargo:", Label.LEFT),
		2, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(textfieldACargo,
		3, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(new LabelSAT("Impuesto a favor:", Label.LEFT),
		2, 1, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(textfieldAFavor,
		3, 1, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(new LabelSAT("Cargos adicionales:", Label.LEFT),
		0, 3, 4, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
	panelComponentes[4].addComponent(comboboxCargosAdicionales,
		0, 4, 3, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(textfieldCargosAdicionales,
		3, 4, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(buttonAgregarCargosAdicionales,
		3, 5, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
	panelComponentes[4].addComponent(new LabelSAT("Aplicaciones:", Label.LEFT),
		0, 6, 4, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
	panelComponentes[4].addComponent(comboboxAplicaciones,
		0, 7, 3, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(textfieldAplicaciones,
		3, 7, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[4].addComponent(buttonAgregarAplicaciones,
		3, 8, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);

	panelComponentes[5] = new PanelSAT();
	panelComponentes[5].addComponent(listCargosAplicaciones,
		0, 0, 1, 1,  1.000,  1.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
	panelComponentes[5].addComponent(buttonBorrarCargosAplicaciones,
		0, 1, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);

	panelComponentes[6] = new PanelSAT();
	panelComponentes[6].addComponent(new LabelSAT("Monto pagado con anterioridad:", Label.LEFT),
		0, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(textfieldMontoAnterior,
		1, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(new LabelSAT("Fecha de pago anterior [dd/mm/aaaa]:",Label.LEFT),
		0, 1, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(textfieldFechaAnterior,
		1, 1, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(new LabelSAT("Importe de la 1ra. parcialidad:", Label.LEFT),
		0, 2, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(textfield1raParcialidad,
		1, 2, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(new LabelSAT("Importe sin la 1ra. parcialidad:", Label.LEFT),
		0, 3, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(textfieldSin1raParcialidad,
		1, 3, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(new LabelSAT("Cantidad a cargo:", Label.LEFT),
		2, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(textfieldCantidadCargo,
		3, 0, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(new LabelSAT("Cantidad a favor:", Label.LEFT),
		2, 1, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(textfieldCantidadFavor,
		3, 1, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(new LabelSAT("Cantidad a pagar:", Label.LEFT),
		2, 2, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelComponentes[6].addComponent(textfieldCantidadPagar,
		3, 2, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);

	panelComponentes[7] = new PanelSAT();
	panelComponentes[7].addComponent(buttonAgregarConcepto,
		0, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
	panelComponentes[7].addComponent(buttonBorrarConcepto,
		1, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);

	panelComponentes[8] = new PanelSAT();
	panelComponentes[8].addComponent(new LabelSAT("Detalle:", Label.LEFT),
		0, 0, 2, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
	panelComponentes[8].addComponent(listDetalle,
		0, 1, 2, 1,  1.000,  1.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
	panelComponentes[8].addComponent(new LabelSAT("Total efectivamente pagado:", Label.LEFT),
		0, 2, 2, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE);
        panelComponentes[8].addComponent(textfieldTotalEfectivamentePagado,
		0, 3, 2, 1,  1.000, 0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	// Panel 7 is added inside panel 8 rather than to the main panel, so the concept buttons sit
	// with the detail list and the total.
	panelComponentes[8].addComponent(panelComponentes[7],
		0, 4, 2, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);

	panelComponentes[9] = new PanelSAT();
	panelComponentes[9].addComponent(buttonConfirmarDatos,
		0, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
	panelComponentes[9].addComponent(buttonBorrarTodo,
		1, 0, 1, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);

	panelPrincipal = new PanelSAT();

	panelPrincipal.addComponent(labelVersion,
		0, 0, 2, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);
	panelPrincipal.addComponent(panelComponentes[0],
		0, 1, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelPrincipal.addComponent(panelComponentes[1],
		0, 2, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelPrincipal.addComponent(panelComponentes[2],
		0, 3, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelPrincipal.addComponent(panelComponentes[3],
		0, 4, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelPrincipal.addComponent(panelComponentes[4],
		0, 5, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelPrincipal.addComponent(panelComponentes[5],
		0, 6, 1, 1,  1.000,  1.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
	panelPrincipal.addComponent(panelComponentes[6],
		0, 7, 2, 1,  0.000,  0.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
	panelPrincipal.addComponent(panelComponentes[8],
		1, 2, 1, 5,  1.000,  1.000,
		0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
	panelPrincipal.addComponent(panelComponentes[9],
		1, 8, 1, 1,  1.000,  0.000,
		0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE);


	// removeAll comes first because reset runs init again; without it each reset would add another
	// copy of the form to the applet.
	removeAll();
	setLayout(new GridLayout(1, 1));
	add(panelPrincipal);

        textfieldRFC.requestFocus();

        // Outside card mode an RFC given as an applet parameter is uppercased, validated and
        // copied to both fields. setRFC then unlocks the form as if Continuar had been pressed. If
        // rfc.setValue rejects it, the SATException is swallowed before the fields are touched,
        // and the user types the RFC.
        if (!tarjetaTributariaOK) {
	    try {
		String unRFC = getParameter("RFC");

                if (unRFC != null) {
                    unRFC = unRFC.toUpperCase();
                }
		rfc.setValue(unRFC);
		textfieldRFC.setText(unRFC);
		textfieldConfirmarRFC.setText(unRFC);
		setRFC();
	    } catch(SATException e) {
	    }
	}
    }

    /**
     * Handles each button by comparing the event source. Validation failures arrive as
     * SATException: its message is shown in a dialog and the component it carries gets the focus.
     */
    public void actionPerformed(ActionEvent ev) {
	if (ev.getSource().equals(buttonContinuar)) {
	    setRFC();
	} else if (ev.getSource().equals(buttonAgregarCargosAdicionales)) {
	    addListCargosAplicacionesValues(textfieldCargosAdicionales);
	} else if (ev.getSource().equals(buttonAgregarAplicaciones)) {
	    addListCargosAplicacionesValues(textfieldAplicaciones);
	} else if (ev.getSource().equals(buttonBorrarCargosAplicaciones)) {
	    removeListCargosAplicacionesValues();
	} else if (ev.getSource().equals(buttonAgregarConcepto)) {
	    try {
	        setValue();
            } catch(SATException ex) {
		OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),
		    ex.getMessage(), "Validaci\u00f3n de datos");
		ex.getSource().requestFocus();
            }
        } else if (ev.getSource().equals(buttonBorrarConcepto)) {
            removeListDetalleValues();
        } else if (ev.getSource().equals(buttonConfirmarDatos)) {
	    // Identity values are validated first. Only after the user accepts the dialog are inputs
	    // locked, concepts sorted and valuesOK set, which makes the exports return data instead of
	    // "*". Cancelling leaves everything editable.
	    try {
		setIdentifyValues();

                if (OptionPaneSAT.showConfirmDialog(OptionPaneSAT.getFrameForComponent(getParent()),
                    "\u00bfLos datos capturados son correctos?", "Validaci\u00f3n de datos", OptionPaneSAT.OK_CANCEL_OPTION)) {
                    disabled();
                    orderValues();
                    valuesOK = true;
                }
            } catch(SATException ex) {
		OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),
		    ex.getMessage(), "Validaci\u00f3n de datos");
		ex.getSource().requestFocus();
            }
	} else if (ev.getSource().equals(buttonBorrarTodo)) {
            if (OptionPaneSAT.showConfirmDialog(OptionPaneSAT.getFrameForComponent(getParent()),
                "\u00bfEst\u00e1 seguro de borrar todos los datos?", "Borrar datos capturados", OptionPaneSAT.OK_CANCEL_OPTION)) {
                reset();
	    }
        }
    }

    /**
     * Resets the amount area whenever the tax, period, year or declaration type changes, so
     * nothing typed for the previous selection survives.
     */
    private void addCargosAplicacionesValues() {
	textfieldACargo.setText("");
	textfieldAFavor.setText("");

        // A non-null entry at index 6 of the tax key array opens the a-cargo input, and one at
        // index 5 opens the a-favor input. A null entry keeps the input disabled.
        if (keysImpuestoSeleccionado[6] != null) {
	    textfieldACargo.setEnabled(true);
            textfieldACargo.requestFocus();
	} else {
	    textfieldACargo.setEnabled(false);
	}

        if (keysImpuestoSeleccionado[5] != null) {
	    textfieldAFavor.setEnabled(true);
        } else {
	    textfieldAFavor.setEnabled(false);
	}

	// The list is emptied before the two combo boxes are rebuilt, because their item builders take
	// the list's current items as input.
	listCargosAplicaciones.removeAll();
	listCargosAplicaciones.setEnabled(false);
	buttonBorrarCargosAplicaciones.setEnabled(false);

	addComboBoxCargosAdicionalesValues();
	addComboBoxAplicacionesValues();

	textfieldMontoAnterior.setText("");
	textfieldFechaAnterior.setText("");
	textfield1raParcialidad.setText("");
	textfield1raParcialidad.setEnabled(false);
	textfieldSin1raParcialidad.setText("");
	textfieldCantidadCargo.setText("");
	textfieldCantidadFavor.setText("");
	textfieldCantidadPagar.setText("");

        // Previous-payment amount and date open only for declaration types 1 and 2 of
        // DECLARATION_TYPE_ITEMS. Any other type keeps them disabled and empty.
        if (!comboboxTipoPago.getSelectedItem().equals(ToolkitSAT.DECLARATION_TYPE_ITEMS[1]) &&
            !comboboxTipoPago.getSelectedItem().equals(ToolkitSAT.DECLARATION_TYPE_ITEMS[2])) {
	    textfieldMontoAnterior.setEnabled(false);
	    textfieldFechaAnterior.setEnabled(false);
	} else {
	    textfieldMontoAnterior.setEnabled(true);
	    textfieldFechaAnterior.setEnabled(true);
	}

    }

    /**
     * Sets both check boxes from the period flags. Listeners are detached while states change so
     * these programmatic updates are not handled again by itemStateChanged.
     * setTipoPeriodoSeleccionado runs before the listeners are reattached, because the new states
     * change which period type applies.
     */
    private void addCheckBoxValues() {
	checkbox2doEjercicio.removeItemListener(this);
	checkboxLiquidacion.removeItemListener(this);

        // With Trimestral selected, flags 2 and 7 both '1' let the user choose the second
        // exercise. Flag 2 '0' with flag 7 '1' leaves the box disabled but checked, so only the
        // second-exercise quarter is possible; any other case leaves it disabled and clear.
        // Semestral with flags 4 and 5 drives Liquidación the same way.
        if (radiobuttonTrimestral.getState() &&
            keysImpuestoSeleccionado[34].charAt(2) == '1' &&
            keysImpuestoSeleccionado[34].charAt(7) == '1') {
	    checkbox2doEjercicio.setEnabled(true);
        } else {
	    checkbox2doEjercicio.setEnabled(false);
	}

        if (radiobuttonSemestral.getState() &&
            keysImpuestoSeleccionado[34].charAt(4) == '1' &&
            keysImpuestoSeleccionado[34].charAt(5) == '1') {
	    checkboxLiquidacion.setEnabled(true);
        } else {
	    checkboxLiquidacion.setEnabled(false);
	}

        if (radiobuttonTrimestral.getState() &&
            keysImpuestoSeleccionado[34].charAt(2) == '0' &&
            keysImpuestoSeleccionado[34].charAt(7) == '1') {
	    checkbox2doEjercicio.setState(true);
        } else {
	    checkbox2doEjercicio.setState(false);
	}

        if (radiobuttonSemestral.getState() &&
            keysImpuestoSeleccionado[34].charAt(4) == '0' &&
            keysImpuestoSeleccionado[34].charAt(5) == '1') {
	    checkboxLiquidacion.setState(true);
        } else {
	    checkboxLiquidacion.setState(false);
	}

	setTipoPeriodoSeleccionado();
	checkbox2doEjercicio.addItemListener(this);
	checkboxLiquidacion.addItemListener(this);
    }

    /**
     * Rebuilds the application choices from the listed entries, the tax key array and the card
     * flag. The listener is removed during the rebuild and put back only when at least one item
     * exists; an empty combo stays disabled together with its amount field and Agregar button.
     */
    private void addComboBoxAplicacionesValues() {
	textfieldAplicaciones.setText("");
	comboboxAplicaciones.removeItemListener(this);
	comboboxAplicaciones.removeAll();
	comboboxAplicaciones.addItems(ToolkitMinetia.getApplicationsItems(
	    listCargosAplicaciones.getItems(), keysImpuestoSeleccionado, tarjetaTributariaOK));
        if (comboboxAplicaciones.getItemCount() > 0) {
	    comboboxAplicaciones.setEnabled(true);
	    textfieldAplicaciones.setEnabled(true);
	    buttonAgregarAplicaciones.setEnabled(true);
	    comboboxAplicaciones.addItemListener(this);
        } else {
	    comboboxAplicaciones.setEnabled(false);
	    textfieldAplicaciones.setEnabled(false);
	    buttonAgregarAplicaciones.setEnabled(false);
	}
    }

    /**
     * The additional-charge choices are rebuilt the same way. Their items depend on the
     * declaration key at the position of the selected type, on the listed entries and on the tax
     * key array.
     */
    private void addComboBoxCargosAdicionalesValues() {
	textfieldCargosAdicionales.setText("");
	comboboxCargosAdicionales.removeItemListener(this);
	comboboxCargosAdicionales.removeAll();
	comboboxCargosAdicionales.addItems(ToolkitMinetia.getAdditionalChargesItems(
	    ToolkitSAT.DECLARATION_TYPE_KEYS[ToolkitSAT.getStringIndex(comboboxTipoPago.getSelectedItem(),
		ToolkitSAT.DECLARATION_TYPE_ITEMS)], listCargosAplicaciones.getItems(),
		    keysImpuestoSeleccionado));
        if (comboboxCargosAdicionales.getItemCount() > 0) {
	    comboboxCargosAdicionales.setEnabled(true);
	    textfieldCargosAdicionales.setEnabled(true);
	    buttonAgregarCargosAdicionales.setEnabled(true);
	    comboboxCargosAdicionales.addItemListener(this);
        } else {
	    comboboxCargosAdicionales.setEnabled(false);
	    textfieldCargosAdicionales.setEnabled(false);
	    buttonAgregarCargosAdicionales.setEnabled(false);
	}
    }

    /**
     * Year choices depend on the period type, the reference date and the tax, and the last year is
     * selected by default. addComboBoxPeriodoValues must run afterwards because the periods depend
     * on the selected year.
     */
    private void addComboBoxEjercicioValues() {
	comboboxEjercicio.removeItemListener(this);
	comboboxEjercicio.removeAll();
	// The year list reads tipoPeriodoSeleccionado, so the radio buttons and check boxes must have
	// set it before this call.
	comboboxEjercicio.addItems(ToolkitMinetia.getYearItems(tipoPeriodoSeleccionado,
	    ToolkitSAT.getCalendar(fechaActual, "dd/mm/aaaa"), keysImpuestoSeleccionado));
        if (comboboxEjercicio.getItemCount() > 0) {
	    comboboxEjercicio.setEnabled(true);
            comboboxEjercicio.select(comboboxEjercicio.getItemCount() - 1);
	    comboboxEjercicio.addItemListener(this);
        } else {
            comboboxEjercicio.setEnabled(false);
        }
    }

    private void addComboBoxImpuestoValues() {
        // Each new tax list also sends the declaration type back to its first item.
        comboboxTipoPago.select(0);
        comboboxImpuesto.removeItemListener(this);
        comboboxImpuesto.removeAll();
        // The tax list depends on the RFC's contributor type and on keysImpuestos, so it changes
        // as concepts are added or deleted.
        comboboxImpuesto.addItems(ToolkitMinetia.getTaxNames(ToolkitMinetia.TAX_TYPE_KEYS[ToolkitSAT.getStringIndex(
            comboboxTipoImpuesto.getSelectedItem(), ToolkitMinetia.TAX_TYPE_ITEMS)], rfc.getContributorTypeKey(),
                keysImpuestos));
        if (comboboxImpuesto.getItemCount() > 0) {
	    comboboxImpuesto.setEnabled(true);
            comboboxImpuesto.addItemListener(this);
        } else {
	    comboboxImpuesto.setEnabled(false);
	}
    }

    private void addComboBoxPeriodoValues() {
	comboboxPeriodo.removeItemListener(this);
	comboboxPeriodo.removeAll();
	comboboxPeriodo.addItems(ToolkitMinetia.getPeriodItems(tipoPeriodoSeleccionado,
	    comboboxEjercicio.getSelectedItem(), ToolkitSAT.getCalendar(fechaActual, "dd/mm/aaaa"),
		keysImpuestoSeleccionado));
        if (comboboxPeriodo.getItemCount() > 0) {
	    comboboxPeriodo.setEnabled(true);

            // The last period is preselected only when the chosen year is at or after the year of
            // fechaActual. For an earlier year the selection is left as the combo sets it after
            // adding the items.
            if (comboboxEjercicio.getItemCount() > 0 &&
                ToolkitSAT.getLongValue(comboboxEjercicio.getSelectedItem()) >=
                ToolkitSAT.getLongValue("" + ToolkitSAT.getCalendar(fechaActual, "dd/mm/aaaa").get(Calendar.YEAR))) {
		comboboxPeriodo.select(comboboxPeriodo.getItemCount() - 1);
            }
	    comboboxPeriodo.addItemListener(this);
        } else {
	    comboboxPeriodo.setEnabled(false);
	}
    }

    /**
     * Moves the selected charge or application, with its amount, from its combo into the shared
     * list. An entry is accepted only if the combo has items and the amount without commas is
     * above zero. Each entry takes two rows, the name and then its amount indented by six spaces;
     * the total and removal code read the amount from the row after the name, so this pairing must
     * be kept.
     */
    private void addListCargosAplicacionesValues(TextFieldSAT sourceComponent) {
        if (sourceComponent.equals(textfieldAplicaciones)) {
            if (comboboxAplicaciones.getItemCount() > 0 &&
                ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(textfieldAplicaciones.getText(), ',')) > 0) {
		listCargosAplicaciones.add(comboboxAplicaciones.getSelectedItem());
		listCargosAplicaciones.add("      " + ToolkitSAT.getAmount(textfieldAplicaciones.getText()));
		// Removing the chosen item from the combo stops the same charge or application from being
		// listed twice. Adding either kind also clears and disables the a-favor amount.
		comboboxAplicaciones.remove(comboboxAplicaciones.getSelectedIndex());
		textfieldAplicaciones.setText("");
		textfieldAplicaciones.requestFocus();
                textfieldAFavor.setText("");
                textfieldAFavor.setEnabled(false);

                // Once a combo is empty its inputs are disabled and focus moves to the other
                // group's amount field.
                if (comboboxAplicaciones.getItemCount() == 0) {
		    comboboxAplicaciones.setEnabled(false);
		    textfieldAplicaciones.setEnabled(false);
		    buttonAgregarAplicaciones.setEnabled(false);
		    textfieldCargosAdicionales.requestFocus();
		}
	    }
        } else if (sourceComponent.equals(textfieldCargosAdicionales)) {
	    if (comboboxCargosAdicionales.getItemCount() > 0 &&
	        ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(textfieldCargosAdicionales.getText(), ',')) > 0) {
		listCargosAplicaciones.add(comboboxCargosAdicionales.getSelectedItem());
		listCargosAplicaciones.add("      " + ToolkitSAT.getAmount(textfieldCargosAdicionales.getText()));
		comboboxCargosAdicionales.remove(comboboxCargosAdicionales.getSelectedIndex());
		textfieldCargosAdicionales.setText("");
		textfieldCargosAdicionales.requestFocus();
		textfieldAFavor.setText("");
		textfieldAFavor.setEnabled(false);

                if (comboboxCargosAdicionales.getItemCount() == 0) {
		    comboboxCargosAdicionales.setEnabled(false);
		    textfieldCargosAdicionales.setEnabled(false);
		    buttonAgregarCargosAdicionales.setEnabled(false);
		    textfieldAplicaciones.requestFocus();
		}
	    }
	}

        if (listCargosAplicaciones.getItemCount() > 0) {
	    listCargosAplicaciones.setEnabled(true);
	    buttonBorrarCargosAplicaciones.setEnabled(true);
	}

        // When both combos are disabled, focus goes back to the a-cargo field.
        // setCargosAplicacionesValues then refreshes the dependent inputs and the totals.
        if (!comboboxAplicaciones.isEnabled() && !comboboxCargosAdicionales.isEnabled()) {
            textfieldACargo.requestFocus();
        }
	setCargosAplicacionesValues();
    }

    /**
     * Redraws the whole detail list from the captured concepts instead of appending, then resets
     * the entry form to the first tax type so the next concept starts from an empty form. Each
     * concept block starts with its title (key index 0) and ends with one dashed separator as its
     * last row, and removeListDetalleValues locates blocks by that separator.
     */
    private void addListDetalleValues() {
        String[] keysTemp, valuesTemp;
	listDetalle.removeAll();

        for (int cont2 = 0; cont2 < valuesImpuestos.size(); cont2++) {
            keysTemp = (String[])keysImpuestos.elementAt(cont2);
            valuesTemp = (String[])valuesImpuestos.elementAt(cont2);

	    listDetalle.add(keysTemp[0]);
	    listDetalle.add("                              ");
	    // The declaration key stored at index 4 becomes its display text through the matching
	    // position in DECLARATION_TYPE_KEYS and DECLARATION_TYPE_ITEMS.
	    listDetalle.add("   Tipo de pago: " + ToolkitSAT.DECLARATION_TYPE_ITEMS[
		ToolkitSAT.getStringIndex(valuesTemp[4], ToolkitSAT.DECLARATION_TYPE_KEYS)]);

            String periodo = "   Per\u00edodo: " +
                ToolkitSAT.getPeriodItem(valuesTemp[2]) +
                " del " + valuesTemp[3];

            // The second-exercise mark comes from the parallel is2doEjercicio vector. The
            // liquidation mark comes from the period key itself, when its period type is
            // PERIOD_TYPE_KEYS[5].
            if (is2doEjercicio.elementAt(cont2).equals("true")) {
                periodo += " [2\u00b0 ejercicio]";
            }

            if (ToolkitSAT.getPeriodTypeKey(valuesTemp[2]).equals(
                ToolkitMinetia.PERIOD_TYPE_KEYS[5])) {
                periodo += " [Liquidaci\u00f3n]";
            }
	    listDetalle.add(periodo);
	    listDetalle.add("                              ");

            // The previous payment date is stored as aaaammdd at index 23. It is converted to
            // dd/mm/aaaa before the textual format is applied.
            if (valuesTemp[24] != null) {
		listDetalle.add("   Monto pagado con anterioridad: " +
		    ToolkitSAT.getAmount(valuesTemp[24]) +
		    " [" + ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(
			ToolkitSAT.getCalendar(valuesTemp[23], "aaaammdd"),
			    "dd/mm/aaaa"), "dd/mm/aaaa") + "]");
		listDetalle.add("                              ");
	    }

            if (valuesTemp[6] != null) {
		listDetalle.add("   Impuesto a cargo: " +
		    ToolkitSAT.getAmount(valuesTemp[6]));
	    }

            if (valuesTemp[5] != null) {
		listDetalle.add("   Impuesto a favor: " +
		    ToolkitSAT.getAmount(valuesTemp[5]));
	    }
	    listDetalle.add("                              ");

            // Indices 7 to 9 hold additional charges and 11 to 21 hold applications. Each label is
            // the entry at the same index of INFORMATIC_TAXES_KEYS[0].
            for (int cont1 = 7; cont1 <= 9; cont1++) {
                if (valuesTemp[cont1] != null) {
		    listDetalle.add(
			"   " + ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][cont1] +
			    ": " + ToolkitSAT.getAmount(valuesTemp[cont1]));
		}
	    }
	    listDetalle.add("                              ");

            for (int cont1 = 11; cont1 <= 21; cont1++) {
                if (valuesTemp[cont1] != null) {
		    listDetalle.add(
			"   " + ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][cont1] +
			    ": " + ToolkitSAT.getAmount(valuesTemp[cont1]));
		}
	    }
	    listDetalle.add("                              ");

            // Index 27 is printed with 26 without its own null check, because setValue fills both
            // together.
            if (valuesTemp[26] != null) {
		listDetalle.add("   Importe de la 1ra. parcialidad: " +
		    ToolkitSAT.getAmount(valuesTemp[26]));
		listDetalle.add("   Importe sin la 1ra. parcialidad: " +
		    ToolkitSAT.getAmount(valuesTemp[27]));
		listDetalle.add("                              ");
	    }

            if (valuesTemp[28] != null) {
		listDetalle.add("   Cantidad a favor: " +
		    ToolkitSAT.getAmount(valuesTemp[28]));
	    }

            if (valuesTemp[29] != null) {
		listDetalle.add("   Cantidad a pagar: " +
		    ToolkitSAT.getAmount(valuesTemp[29]));
	    }

            listDetalle.add("--------------------------------------------------");
        }

        if (listDetalle.getItemCount() > 0) {
	    listDetalle.setEnabled(true);
	    buttonBorrarConcepto.setEnabled(true);
	}

	// Restarts from the first tax type. The calls below follow the same cascade order as setRFC
	// and itemStateChanged, since each step reads what the one before it set.
	comboboxTipoImpuesto.select(0);
	addComboBoxImpuestoValues();
	setClavesImpuestoSeleccionado();
	addRadioButtonValues();
	addCheckBoxValues();
	addComboBoxEjercicioValues();
	addComboBoxPeriodoValues();
	addCargosAplicacionesValues();
	setCantidadesCalculadas();
    }

    /**
     * Enables each period radio button from the selected tax: flag 0 Mensual, 1 Bimestral, 2 or 7
     * Trimestral, 3 Cuatrimestral, 4 or 5 Semestral. Listeners are detached while states change
     * and are reattached only after setTipoPeriodoSeleccionado has read the new selection.
     */
    private void addRadioButtonValues() {
        radiobuttonMensual.removeItemListener(this);
	radiobuttonBimestral.removeItemListener(this);
	radiobuttonTrimestral.removeItemListener(this);
        radiobuttonCuatrimestral.removeItemListener(this);
	radiobuttonSemestral.removeItemListener(this);

        // Each character of the periods key flags whether a period type applies to the selected tax
        if (keysImpuestoSeleccionado[34].charAt(0) == '1') {
	    radiobuttonMensual.setEnabled(true);
        } else {
	    radiobuttonMensual.setEnabled(false);
	}

        if (keysImpuestoSeleccionado[34].charAt(1) == '1') {
	    radiobuttonBimestral.setEnabled(true);
        } else {
	    radiobuttonBimestral.setEnabled(false);
	}

        if (keysImpuestoSeleccionado[34].charAt(2) == '1' ||
            keysImpuestoSeleccionado[34].charAt(7) == '1') {
	    radiobuttonTrimestral.setEnabled(true);
        } else {
	    radiobuttonTrimestral.setEnabled(false);
	}

        if (keysImpuestoSeleccionado[34].charAt(3) == '1') {
	    radiobuttonCuatrimestral.setEnabled(true);
        } else {
	    radiobuttonCuatrimestral.setEnabled(false);
	}

        if (keysImpuestoSeleccionado[34].charAt(4) == '1' ||
            keysImpuestoSeleccionado[34].charAt(5) == '1') {
	    radiobuttonSemestral.setEnabled(true);
        } else {
	    radiobuttonSemestral.setEnabled(false);
	}

        // The first enabled button in this order becomes selected. If none is enabled no state
        // changes, and setTipoPeriodoSeleccionado can only switch to the type tied to flag 6 or
        // keep its previous value.
        if (radiobuttonMensual.isEnabled()) {
	    radiobuttonMensual.setState(true);
        } else if (radiobuttonBimestral.isEnabled()) {
	    radiobuttonBimestral.setState(true);
        } else if (radiobuttonTrimestral.isEnabled()) {
	    radiobuttonTrimestral.setState(true);
        } else if (radiobuttonCuatrimestral.isEnabled()) {
	    radiobuttonCuatrimestral.setState(true);
        } else if (radiobuttonSemestral.isEnabled()) {
	    radiobuttonSemestral.setState(true);
	}

	setTipoPeriodoSeleccionado();
	radiobuttonMensual.addItemListener(this);
	radiobuttonBimestral.addItemListener(this);
        radiobuttonTrimestral.addItemListener(this);
	radiobuttonCuatrimestral.addItemListener(this);
	radiobuttonSemestral.addItemListener(this);
    }

    /**
     * Builds the pipe-delimited key=value chain from the RFC, the total paid, fixed empty keys and
     * each concept in sorted order. Within a concept the value indices go 2 to 4, 23, 5 to 18, 24,
     * 22, 25 to 29, then 19 to 21, and null slots are skipped. setValue always fills 2, 3, 4, 22,
     * 25 and 29, so those keys appear for every concept.
     */
    public String appEnviaCadOriginal() {
	if (valuesOK) {
            String stringValue = "||";

            stringValue += new StringBuffer(rfc.getKey()).append("=").append(rfc.getValue()).append("|");
            stringValue += new StringBuffer(total_efectivamente_pagado.getKey()).append("=").append(
                total_efectivamente_pagado.getValue()).append("|");
            // These keys are always written with empty values.
            stringValue += "20001=|20002=|40002=|40003=|40008=|";

            for (int cont2 = 0; cont2 < valuesImpuestos.size(); cont2++) {
                String[] keysTemp = (String[])keysImpuestos.elementAt(cont2);
                String[] valuesTemp = (String[])valuesImpuestos.elementAt(cont2);

                // Period, year and declaration type open each concept, followed by the
                // previous-payment date when there is one.
                for (int cont1 = 2; cont1 <= 4; cont1++) {
                    if (valuesTemp[cont1] != null) {
                        stringValue += new StringBuffer(keysTemp[cont1]).append("=").append(valuesTemp[cont1]).append("|");
                    }
                }

                if (valuesTemp[23] != null) {
                    stringValue += new StringBuffer(keysTemp[23]).append("=").append(
                        valuesTemp[23]).append("|");
                }

                for (int cont1 = 5; cont1 <= 18; cont1++) {
                    if (valuesTemp[cont1] != null) {
                        stringValue += new StringBuffer(keysTemp[cont1]).append("=").append(valuesTemp[cont1]).append("|");
                    }
                }

                if (valuesTemp[24] != null) {
                    stringValue += new StringBuffer(keysTemp[24]).append("=").append(
                        valuesTemp[24]).append("|");
                }

                if (valuesTemp[22] != null) {
                    stringValue += new StringBuffer(keysTemp[22]).append("=").append(
                        valuesTemp[22]).append("|");
                }

                for (int cont1 = 25; cont1 <= 29; cont1++) {
                    if (valuesTemp[cont1] != null) {
                        stringValue += new StringBuffer(keysTemp[cont1]).append("=").append(valuesTemp[cont1]).append("|");
                    }
                }

                for (int cont1 = 19; cont1 <= 21; cont1++) {
                    if (valuesTemp[cont1] != null) {
                        stringValue += new StringBuffer(keysTemp[cont1]).append("=").append(valuesTemp[cont1]).append("|");
                    }
                }
            }
            // The chain closes with two more empty keys and a final pipe, so it starts with "||"
            // and ends with "|".
            stringValue += "30003=|30004=";
            stringValue += "|";
            return(stringValue);
	} else {
            return("*");
        }
    }

    /**
     * Builds the key=value data string in capture order, using the copies made by orderValues, and
     * ends it with "EOF|". Identity keys follow the same rule as setIdentifyValues. Unlike the
     * chain in appEnviaCadOriginal, indices 5 to 21 are written in one run here.
     */
    public String appEnviaDatos() {
        if (valuesOK) {
            String stringValue = "";

            stringValue += new StringBuffer(rfc.getKey()).append("=").append(rfc.getValue()).append("|");

            // The card-name field is showing only after keyReleased has placed it into panel 1, so
            // isShowing tells which identity layout is active. Contributor type 0 writes both
            // surnames and the name, with the second surname only when typed; the other type
            // writes the company name.
            if (!textfieldNombreTarjetaTributaria.isShowing()) {
                if (rfc.getContributorTypeKey().equals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0])) {
                    stringValue += new StringBuffer(paterno.getKey()).append("=").append(paterno.getValue()).append("|");
                    if (textfieldMaterno.getText().length() > 0) {
                        stringValue += new StringBuffer(materno.getKey()).append("=").append(materno.getValue()).append("|");
                    }
                    stringValue += new StringBuffer(nombre.getKey()).append("=").append(nombre.getValue()).append("|");
                } else {
                    stringValue += new StringBuffer(razon_social.getKey()).append("=").append(razon_social.getValue()).append("|");
                }
            } else if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
                stringValue += new StringBuffer(nombre_tarjeta_tributaria.getKey()).append("=").append(
                    nombre_tarjeta_tributaria.getValue()).append("|");
            }

            stringValue += new StringBuffer(total_efectivamente_pagado.getKey()).append("=").append(
                total_efectivamente_pagado.getValue()).append("|");

            // Uses the capture-order copies, not the sorted vectors.
            for (int cont2 = 0; cont2 < valuesImpuestosImprime.size(); cont2++) {
                String[] keysTemp = (String[])keysImpuestosImprime.elementAt(cont2);
                String[] valuesTemp = (String[])valuesImpuestosImprime.elementAt(cont2);

                for (int cont1 = 2; cont1 <= 4; cont1++) {
                    if (valuesTemp[cont1] != null) {
                        stringValue += new StringBuffer(keysTemp[cont1]).append("=").append(valuesTemp[cont1]).append("|");
                    }
                }

                if (valuesTemp[23] != null) {
                    stringValue += new StringBuffer(keysTemp[23]).append("=").append(
                        valuesTemp[23]).append("|");
                }

                for (int cont1 = 5; cont1 <= 21; cont1++) {
                    if (valuesTemp[cont1] != null) {
                        stringValue += new StringBuffer(keysTemp[cont1]).append("=").append(valuesTemp[cont1]).append("|");
                    }
                }

                if (valuesTemp[24] != null) {
                    stringValue += new StringBuffer(keysTemp[24]).append("=").append(
                        valuesTemp[24]).append("|");
                }

                if (valuesTemp[22] != null) {
                    stringValue += new StringBuffer(keysTemp[22]).append("=").append(
                        valuesTemp[22]).append("|");
                }

                for (int cont1 = 25; cont1 <= 29; cont1++) {
                    if (valuesTemp[cont1] != null) {
                        stringValue += new StringBuffer(keysTemp[cont1]).append("=").append(valuesTemp[cont1]).append("|");
                    }
                }
            }
            stringValue += "EOF";
            stringValue += "|";
            return(stringValue);
        } else {
            return("*");
        }
    }

    /**
     * Builds the printable description:value lines in capture order. Amounts go through
     * ToolkitSAT.getAmount, the period through getPeriodItem, and the declaration key is turned
     * back into its display item.
     */
    public String appEnviaImpresion() {
        if (valuesOK) {
            String stringValue = "";

            stringValue += new StringBuffer(rfc.getDescription()).append(":").append(rfc.getPrintValue()).append("|");

            if (!textfieldNombreTarjetaTributaria.isShowing()) {
                if (rfc.getContributorTypeKey().equals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0])) {
                    stringValue += new StringBuffer(paterno.getDescription()).append(":").append(paterno.getPrintValue()).append("|");
                    if (textfieldMaterno.getText().length() > 0) {
                        stringValue += new StringBuffer(materno.getDescription()).append(":").append(materno.getPrintValue()).append("|");
                    }
                    stringValue += new StringBuffer(nombre.getDescription()).append(":").append(nombre.getPrintValue()).append("|");
                } else {
                    stringValue += new StringBuffer(razon_social.getDescription()).append(":").append(razon_social.getPrintValue()).append("|");
                }
            } else if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
                stringValue += new StringBuffer(nombre_tarjeta_tributaria.getDescription()).append(":").append(
                    nombre_tarjeta_tributaria.getPrintValue()).append("|");
            }

            stringValue += new StringBuffer(total_efectivamente_pagado.getDescription()).append(":").append(
                ToolkitSAT.getAmount(total_efectivamente_pagado.getValue())).append("|");

            for (int cont2 = 0; cont2 < valuesImpuestosImprime.size(); cont2++) {
                String[] keysTemp = (String[])keysImpuestosImprime.elementAt(cont2);
                String[] valuesTemp = (String[])valuesImpuestosImprime.elementAt(cont2);

                stringValue += new StringBuffer(keysTemp[0]).append("|");

                if (valuesTemp[2] != null) {
                    // The print copy is in capture order, but is2doEjercicio was sorted together
                    // with valuesImpuestos. Both vectors hold the same array objects, so indexOf
                    // on the sorted vector finds the flag that belongs to this concept.
                    if (is2doEjercicio.elementAt(valuesImpuestos.indexOf(valuesTemp)).equals("true")) {
                        stringValue += new StringBuffer(
                            ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][2]).
                                append(":").append(ToolkitSAT.getPeriodItem(valuesTemp[2])).append(" (2\u00b0 ejercicio)").append("|");
                    } else {
                        stringValue += new StringBuffer(
                            ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][2]).
                                append(":").append(ToolkitSAT.getPeriodItem(valuesTemp[2])).append("|");
                    }
                }

                if (valuesTemp[3] != null) {
                    stringValue += new StringBuffer(
                        ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][3]).
                            append(":").append(valuesTemp[3]).append("|");
                }

                if (valuesTemp[4] != null) {
                    stringValue += new StringBuffer(
                        ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][4]).
                            append(":").append(ToolkitSAT.DECLARATION_TYPE_ITEMS[
                                ToolkitSAT.getStringIndex(valuesTemp[4], ToolkitSAT.DECLARATION_TYPE_KEYS)]).append("|");
                }

                if (valuesTemp[5] != null) {
                    stringValue += new StringBuffer(
                        ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][5]).
                            append(":").append(ToolkitSAT.getAmount(valuesTemp[5])).append("|");
                }

                if (valuesTemp[6] != null) {
                    stringValue += new StringBuffer(
                        ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][6]).
                            append(":").append(ToolkitSAT.getAmount(valuesTemp[6])).append("|");
                }

                // The test cont1 != 10 drops index 10, so only charges 7 to 9 are printed here.
                // Applications 11 to 21 follow, each amount in parentheses.
                for (int cont1 = 7; cont1 <= 10; cont1++) {
                    if (valuesTemp[cont1] != null && cont1 != 10) {
                        stringValue += new StringBuffer(
                            ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][cont1]).
                                append(":").append(ToolkitSAT.getAmount(valuesTemp[cont1])).append("|");
                    }
                }

                for (int cont1 = 11; cont1 <= 21; cont1++) {
                    if (valuesTemp[cont1] != null) {
                        stringValue += new StringBuffer(
                            ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][cont1]).
                                append(":").append("(").append(ToolkitSAT.getAmount(valuesTemp[cont1])).append(")").append("|");
                    }
                }

                if (valuesTemp[25] != null) {
                    stringValue += new StringBuffer(
                        ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][25]).
                            append(":").append(ToolkitSAT.getAmount(valuesTemp[25])).append("|");
                }

                // The previous-payment amount at 24 is printed only together with a date at 23.
                if (valuesTemp[23] != null) {
                    stringValue += new StringBuffer(
                        ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][23]).
                            append(":").append(ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(
                                ToolkitSAT.getCalendar(valuesTemp[23], "aaaammdd"), "dd/mm/aaaa"), "dd/mm/aaaa")).append("|");
                    stringValue += new StringBuffer(
                        ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][24]).
                            append(":").append(ToolkitSAT.getAmount(valuesTemp[24])).append("|");
                }

                for (int cont1 = 26; cont1 <= 29; cont1++) {
                    if (valuesTemp[cont1] != null) {
                        stringValue += new StringBuffer(
                            ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][cont1]).
                                append(":").append(ToolkitSAT.getAmount(valuesTemp[cont1])).append("|");
                    }
                }
            }
            stringValue += "EOF";
            stringValue += "|";
            return(stringValue);
        } else {
            return("*");
        }
    }

    private void disabled() {
	textfieldPaterno.setEnabled(false);
	textfieldMaterno.setEnabled(false);
	textfieldNombre.setEnabled(false);
	textfieldNombreTarjetaTributaria.setEnabled(false);
	textfieldRazonSocial.setEnabled(false);
	comboboxTipoImpuesto.setEnabled(false);
	comboboxImpuesto.setEnabled(false);
	radiobuttonMensual.setEnabled(false);
	radiobuttonBimestral.setEnabled(false);
	radiobuttonTrimestral.setEnabled(false);
	radiobuttonCuatrimestral.setEnabled(false);
	radiobuttonSemestral.setEnabled(false);
	checkbox2doEjercicio.setEnabled(false);
	checkboxLiquidacion.setEnabled(false);
	comboboxTipoPago.setEnabled(false);
	comboboxEjercicio.setEnabled(false);
	comboboxPeriodo.setEnabled(false);
	textfieldACargo.setEnabled(false);
	textfieldAFavor.setEnabled(false);
	comboboxCargosAdicionales.setEnabled(false);
	textfieldCargosAdicionales.setEnabled(false);
	buttonAgregarCargosAdicionales.setEnabled(false);
	comboboxAplicaciones.setEnabled(false);
	textfieldAplicaciones.setEnabled(false);
	buttonAgregarAplicaciones.setEnabled(false);
	listCargosAplicaciones.setEnabled(false);
	buttonBorrarCargosAplicaciones.setEnabled(false);
	textfieldMontoAnterior.setEnabled(false);
	textfieldFechaAnterior.setEnabled(false);
	textfield1raParcialidad.setEnabled(false);
	buttonAgregarConcepto.setEnabled(false);
	buttonBorrarConcepto.setEnabled(false);
	buttonConfirmarDatos.setEnabled(false);
    }

    /**
     * Writes the confirmed data as XML text. An IDENTIFICACION block holds the XML of all identity
     * concepts; the unused ones were reset by setIdentifyValues. Then comes one CONCEPTOS element
     * per concept in sorted order, and each CONCEPTO carries the key, the label from
     * INFORMATIC_TAXES_KEYS[0], the raw value and a printable value.
     */
    public String getXMLValue() {
	String stringValue = "";

        if (valuesOK) {
	    stringValue = "<?xml version=\"1.0\" ?>";
	    stringValue += "<MINETIA><IDENTIFICACION>";

	    stringValue += rfc.getXMLValue();
	    stringValue += paterno.getXMLValue();
	    stringValue += materno.getXMLValue();
	    stringValue += nombre.getXMLValue();
	    stringValue += nombre_tarjeta_tributaria.getXMLValue();
	    stringValue += razon_social.getXMLValue();

	    stringValue += total_efectivamente_pagado.getXMLValue();

	    stringValue += "</IDENTIFICACION>";

            for (int cont2 = 0; cont2 < valuesImpuestos.size(); cont2++) {
                String[] keysTemp = (String[])keysImpuestos.elementAt(cont2);
                String[] valuesTemp = (String[])valuesImpuestos.elementAt(cont2);

		stringValue += "<CONCEPTOS>";

		// The first entry of each concept uses key index 1 as its clave and the title at index 0
		// as both value and printable value.
		stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
			keysTemp[1]).append(
				"</CLAVE><DESCRIPCION>").append(
                                    ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][0])).append(
						"</DESCRIPCION><VALOR>").append(
                                                    ToolkitSAT.getXMLFormat(keysTemp[0])).append(
							"</VALOR><VALORIMPRESION>").append(
                                                            ToolkitSAT.getXMLFormat(keysTemp[0])).append(
							"</VALORIMPRESION></CONCEPTO>");

                if (valuesTemp[2] != null) {
                    if (is2doEjercicio.elementAt(cont2).equals("true")) {
			stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
				keysTemp[2]).append(
					"</CLAVE><DESCRIPCION>").append(
                                            ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][2])).append(
							"</DESCRIPCION><VALOR>").append(valuesTemp[2]).append(
								"</VALOR><VALORIMPRESION>").append(
                                                                    ToolkitSAT.getXMLFormat(ToolkitSAT.getPeriodItem(valuesTemp[2]))).append(" (2\u00b0 ejercicio)").append(
                                                                    		"</VALORIMPRESION></CONCEPTO>");
                    } else {
			stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
				keysTemp[2]).append(
					"</CLAVE><DESCRIPCION>").append(
                                            ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][2])).append(
						"</DESCRIPCION><VALOR>").append(valuesTemp[2]).append(
								"</VALOR><VALORIMPRESION>").append(
                                                                    ToolkitSAT.getXMLFormat(ToolkitSAT.getPeriodItem(valuesTemp[2]))).append(
                                                                    		"</VALORIMPRESION></CONCEPTO>");
                    }
		}

                if (valuesTemp[3] != null) {
		    stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
			    keysTemp[3]).append(
					    "</CLAVE><DESCRIPCION>").append(
                                                    ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][3])).append(
					    		"</DESCRIPCION><VALOR>").append(
									    valuesTemp[3]).append(
										    "</VALOR><VALORIMPRESION>").append(
                                                                                    ToolkitSAT.getXMLFormat(valuesTemp[3])).append(
											    "</VALORIMPRESION></CONCEPTO>");
		}

                if (valuesTemp[4] != null) {
		    stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
			    keysTemp[4]).append(
					    "</CLAVE><DESCRIPCION>").append(
                                                    ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][4])).
					    		append("</DESCRIPCION><VALOR>").append(
									    valuesTemp[4]).append("</VALOR><VALORIMPRESION>").append(
                                                                                    ToolkitSAT.getXMLFormat(ToolkitSAT.DECLARATION_TYPE_ITEMS[
				ToolkitSAT.getStringIndex(valuesTemp[4], ToolkitSAT.DECLARATION_TYPE_KEYS)])).
											append("</VALORIMPRESION></CONCEPTO>");
		}

                if (valuesTemp[23] != null) {
		    stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
			    keysTemp[23]).append("</CLAVE><DESCRIPCION>").append(
                                            ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][23])).
						append("</DESCRIPCION><VALOR>").append(
								    valuesTemp[23]).append(
									    "</VALOR><VALORIMPRESION>").append(
                                                                                    ToolkitSAT.getXMLFormat(ToolkitSAT.getDateTextualFormat(ToolkitSAT.getStringDate(
													    ToolkitSAT.getCalendar(valuesTemp[23],
														"aaaammdd"), "dd/mm/aaaa"), "dd/mm/aaaa"))).
											append("</VALORIMPRESION></CONCEPTO>");
		}

                // Amount entries show their printable value as "$", the formatted amount and
                // ".00"; a stored 1500 becomes "$" + getAmount("1500") + ".00".
                for (int cont1 = 5; cont1 <= 21; cont1++) {
                    if (valuesTemp[cont1] != null) {
			stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
				keysTemp[cont1]).append("</CLAVE><DESCRIPCION>").append(
                                            ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][cont1])).append("</DESCRIPCION><VALOR>").append(
						    valuesTemp[cont1]).append("</VALOR><VALORIMPRESION>").append(
                                                                    ToolkitSAT.getXMLFormat("$" + ToolkitSAT.getAmount(valuesTemp[cont1]) + ".00")).append("</VALORIMPRESION></CONCEPTO>");
		    }
		}

                if (valuesTemp[24] != null) {
		    stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
			    keysTemp[24]).append(
					    "</CLAVE><DESCRIPCION>").append(
                                                    ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][24])).
					    		append("</DESCRIPCION><VALOR>").append(
									    valuesTemp[24]).append("</VALOR><VALORIMPRESION>").append(
                                                                                    ToolkitSAT.getXMLFormat("$" + ToolkitSAT.getAmount(valuesTemp[24])
                                                                                        + ".00")).append("</VALORIMPRESION></CONCEPTO>");
		}

                if (valuesTemp[22] != null) {
		    stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
			    keysTemp[22]).append("</CLAVE><DESCRIPCION>").append(
                                            ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][22])).
						append("</DESCRIPCION><VALOR>").append(
								    valuesTemp[22]).append(
									    "</VALOR><VALORIMPRESION>").append(
                                                                                    ToolkitSAT.getXMLFormat("$" + ToolkitSAT.getAmount(valuesTemp[22]) + ".00")).
											append("</VALORIMPRESION></CONCEPTO>");
		}

                for (int cont1 = 25; cont1 <= 29; cont1++) {
                    if (valuesTemp[cont1] != null) {
			stringValue += new StringBuffer("<CONCEPTO><CLAVE>").append(
				keysTemp[cont1]).append("</CLAVE><DESCRIPCION>").append(
                                            ToolkitSAT.getXMLFormat(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][cont1])).append("</DESCRIPCION><VALOR>").append(
						    valuesTemp[cont1]).append("</VALOR><VALORIMPRESION>").append(
                                                                    ToolkitSAT.getXMLFormat("$" + ToolkitSAT.getAmount(valuesTemp[cont1]) + ".00")).append("</VALORIMPRESION></CONCEPTO>");
		    }
		}

		stringValue += "</CONCEPTOS>";
	    }

	    stringValue += "</MINETIA>";
	    return(stringValue);
	} else {
            return("*");
        }
    }

    /**
     * Any radio or check-box event, selected or not, refreshes the period type first. Then the
     * cascade restarts at the level that changed: a tax type redoes the tax list and all that
     * follows, a tax starts at its key array, and a radio starts at the check boxes. A check box
     * or year starts at the year or period list, and a declaration type or period redoes only the
     * amount area and totals.
     */
    public void itemStateChanged(ItemEvent ev) {
        if (ev.getSource() instanceof RadioButtonSAT ||
            ev.getSource().equals(checkbox2doEjercicio) || ev.getSource().equals(checkboxLiquidacion)) {
	    setTipoPeriodoSeleccionado();
        }

        if (ev.getSource().equals(comboboxTipoImpuesto) && ev.getStateChange() == ItemEvent.SELECTED) {
            addComboBoxImpuestoValues();
            setClavesImpuestoSeleccionado();
            addRadioButtonValues();
            addCheckBoxValues();
            addComboBoxEjercicioValues();
            addComboBoxPeriodoValues();
            addCargosAplicacionesValues();
            setCantidadesCalculadas();
        } else if (ev.getSource().equals(comboboxImpuesto) && ev.getStateChange() == ItemEvent.SELECTED) {
            setClavesImpuestoSeleccionado();
            addRadioButtonValues();
            addCheckBoxValues();
            addComboBoxEjercicioValues();
            addComboBoxPeriodoValues();
            addCargosAplicacionesValues();
            setCantidadesCalculadas();
        } else if (ev.getSource() instanceof RadioButtonSAT &&
            ev.getStateChange() == ItemEvent.SELECTED) {
            addCheckBoxValues();
            addComboBoxEjercicioValues();
            addComboBoxPeriodoValues();
            addCargosAplicacionesValues();
            setCantidadesCalculadas();
        } else if ((ev.getSource().equals(checkbox2doEjercicio) || ev.getSource().equals(checkboxLiquidacion)) &&
                (ev.getStateChange() == ItemEvent.SELECTED || ev.getStateChange() == ItemEvent.DESELECTED)) {
            addComboBoxEjercicioValues();
            addComboBoxPeriodoValues();
            addCargosAplicacionesValues();
            setCantidadesCalculadas();
        } else if (ev.getSource().equals(comboboxTipoPago) && ev.getStateChange() == ItemEvent.SELECTED) {
            addCargosAplicacionesValues();
            setCantidadesCalculadas();
        } else if (ev.getSource().equals(comboboxPeriodo) && ev.getStateChange() == ItemEvent.SELECTED) {
            addCargosAplicacionesValues();
            setCantidadesCalculadas();
        } else if (ev.getSource().equals(comboboxEjercicio) && ev.getStateChange() == ItemEvent.SELECTED) {
            addComboBoxPeriodoValues();
            addCargosAplicacionesValues();
            setCantidadesCalculadas();
        } else if (ev.getSource().equals(comboboxCargosAdicionales) && ev.getStateChange() == ItemEvent.SELECTED) {
            // Choosing a charge or application only moves focus to its amount field.
            textfieldCargosAdicionales.requestFocus();
        } else if (ev.getSource().equals(comboboxAplicaciones) && ev.getStateChange() == ItemEvent.SELECTED) {
            textfieldAplicaciones.requestFocus();
        }
    }

    public void keyPressed(KeyEvent ev) {
    }

    public void keyTyped(KeyEvent ev) {
    }

    /**
     * In card mode each key release checks what the RFC field has decoded. An RFC without a name
     * swaps panel 1 to an editable card-name field; an RFC with a name fills that field and locks
     * it. Both paths lay the panel out again before setRFC, because setRFC chooses the identity
     * layout from isShowing of that field.
     */
    public void keyReleased(KeyEvent ev) {
        if (ev.getSource().equals(textfieldRFC) && tarjetaTributariaOK) {
	    String unRFC = textfieldRFC.getRFC();
	    String unNombre = textfieldRFC.getNombre();

            if (unRFC.length() != 0 && unNombre.length() == 0) {
		textfieldConfirmarRFC.setText(unRFC);
		textfieldNombreTarjetaTributaria.setEnabled(true);
		// Panel 1 is emptied and rebuilt with only the card-name label and field.
		panelComponentes[1].removeAll();
		panelComponentes[1].addComponent(new LabelSAT("Nombre:", Label.LEFT),
		    0, 0, 1, 1,  0.000,  0.000,
		    0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		panelComponentes[1].addComponent(textfieldNombreTarjetaTributaria,
		    1, 0, 1, 1,  1.000,  0.000,
		    0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		validate();
		repaint();
		setRFC();
		comboboxTipoImpuesto.requestFocus();
	    }

            if (unRFC.length() != 0 && unNombre.length() != 0) {
		textfieldConfirmarRFC.setText(unRFC);
		textfieldNombreTarjetaTributaria.setText(unNombre);
		panelComponentes[1].removeAll();
		panelComponentes[1].addComponent(new LabelSAT("Nombre:", Label.LEFT),
		    0, 0, 1, 1,  0.000,  0.000,
		    0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
                panelComponentes[1].addComponent(textfieldNombreTarjetaTributaria,
		    1, 0, 1, 1,  1.000,  0.000,
		    0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		validate();
		repaint();
		setRFC();
		// setRFC enables the card-name field when it is showing, so it is disabled again
		// afterwards to keep the name read from the card.
		textfieldNombreTarjetaTributaria.setEnabled(false);
		comboboxTipoImpuesto.requestFocus();
	    }
        }

        // These four amount fields recompute the dependent inputs and totals on every key release.
        if (ev.getSource().equals(textfieldACargo) || ev.getSource().equals(textfieldAFavor) ||
            ev.getSource().equals(textfieldMontoAnterior) || ev.getSource().equals(textfield1raParcialidad)) {
	    setCargosAplicacionesValues();
        }
    }

    /**
     * Keeps a capture-order copy for the data and print exports, then sorts the three parallel
     * vectors together by the numeric value at key index 31. The copies hold the same arrays, not
     * clones.
     */
    private void orderValues() {
        String[] keysTemp1, keysTemp2, valuesTemp1, valuesTemp2;
        String is2doEjercicioTemp1, is2doEjercicioTemp2;

        keysImpuestosImprime = new Vector();

        for (int cont1 = 0; cont1 < keysImpuestos.size(); cont1++) {
            keysImpuestosImprime.addElement(keysImpuestos.elementAt(cont1));
        }

        valuesImpuestosImprime = new Vector();

        for (int cont1 = 0; cont1 < valuesImpuestos.size(); cont1++) {
            valuesImpuestosImprime.addElement(valuesImpuestos.elementAt(cont1));
        }

        // Bubble sort of the captured concepts by their weighing key
        for (int cont1 = 0; cont1 < keysImpuestos.size(); cont1++) {
            for (int cont2 = 0; cont2 < keysImpuestos.size() - 1; cont2++) {
                keysTemp1 = (String[])keysImpuestos.elementAt(cont2);
                keysTemp2 = (String[])keysImpuestos.elementAt(cont2 + 1);
                valuesTemp1 = (String[])valuesImpuestos.elementAt(cont2);
                valuesTemp2 = (String[])valuesImpuestos.elementAt(cont2 + 1);
                is2doEjercicioTemp1 = (String)is2doEjercicio.elementAt(cont2);
                is2doEjercicioTemp2 = (String)is2doEjercicio.elementAt(cont2 + 1);

                // Swapping all three vectors at the same position keeps keys, values and flags
                // aligned. Equal weights are never swapped, so they keep their capture order. For
                // weights 30, 10, 20 the first pass gives 10, 20, 30.
                if (ToolkitSAT.getLongValue(keysTemp1[31]) >
                    ToolkitSAT.getLongValue(keysTemp2[31])) {
                    keysImpuestos.setElementAt(keysTemp2, cont2);
                    keysImpuestos.setElementAt(keysTemp1, cont2 + 1);
                    valuesImpuestos.setElementAt(valuesTemp2, cont2);
                    valuesImpuestos.setElementAt(valuesTemp1, cont2 + 1);
                    is2doEjercicio.setElementAt(is2doEjercicioTemp2, cont2);
                    is2doEjercicio.setElementAt(is2doEjercicioTemp1, cont2 + 1);
                }
            }
        }
    }

    /**
     * Removes a name row and the amount row beneath it, only when the selected row is one of the
     * names in INFORMATIC_TAXES_KEYS[0]; selecting an amount row does nothing. After the first
     * removal the amount has moved up to the same index, so it is selected and removed there. Both
     * combos are then rebuilt from the shortened list.
     */
    private void removeListCargosAplicacionesValues() {
        int index;

        if (ToolkitSAT.isStringAccept(listCargosAplicaciones.getSelectedItem(),
                ToolkitMinetia.INFORMATIC_TAXES_KEYS[0])) {
	    index = listCargosAplicaciones.getSelectedIndex();
	    listCargosAplicaciones.remove(index);
	    listCargosAplicaciones.select(index);
	    listCargosAplicaciones.remove(index);
	    addComboBoxAplicacionesValues();
	    addComboBoxCargosAdicionalesValues();
	}

        if (listCargosAplicaciones.getItemCount() == 0) {
	    listCargosAplicaciones.setEnabled(false);
	    buttonBorrarCargosAplicaciones.setEnabled(false);
            textfieldACargo.requestFocus();
	}
	setCargosAplicacionesValues();
    }

    /**
     * Deletes the concept whose first row is selected. posicionConceptos holds the row where each
     * block starts: 0, then the row after each separator except the final one. With two blocks of
     * 15 rows it holds "0" and "15", and selecting a row that is not a block start deletes
     * nothing.
     */
    private void removeListDetalleValues() {
        Vector posicionConceptos = new Vector();

        // Each concept block in the detail list ends with a separator line
        if (valuesImpuestos.size() >= 1) {
	    posicionConceptos.addElement("0");

            for (int cont1 = 1; cont1 < listDetalle.getItemCount() - 1; cont1++) {
                if (listDetalle.getItem(cont1).equals("--------------------------------------------------")) {
		    posicionConceptos.addElement(String.valueOf(cont1 + 1));
		}
	    }
	}

        for (int cont1 = 0; cont1 < listDetalle.getItemCount(); cont1++) {
            for (int cont2 = 0; cont2 < posicionConceptos.size(); cont2++) {
                // Rows are removed at the selected index until the separator is reached. Selecting
                // the same index after each removal keeps the selection on the next row. The
                // concept is removed from the three vectors at the block's position cont2, which
                // matches because the list is drawn in vector order.
                if (listDetalle.isIndexSelected(cont1)) {
                    if (listDetalle.getSelectedIndex() == Integer.parseInt((String)posicionConceptos.elementAt(cont2))) {
                        while (true) {
                            if (listDetalle.getSelectedItem().equals("--------------------------------------------------")) {
				listDetalle.remove(listDetalle.getSelectedIndex());
				listDetalle.select(cont1);
				keysImpuestos.removeElementAt(cont2);
				valuesImpuestos.removeElementAt(cont2);
				is2doEjercicio.removeElementAt(cont2);
			    break;
                            } else {
				listDetalle.remove(listDetalle.getSelectedIndex());
				listDetalle.select(cont1);
			    }
			}
		    }
		}
	    }
	}

        // A concept count below the block count means a concept was deleted. The tax list depends
        // on keysImpuestos and is rebuilt, and the previous choice is restored with the listener
        // detached so the entry form is not reset.
        if (posicionConceptos.size() != valuesImpuestos.size()) {
            String itemSeleccionado = comboboxImpuesto.getSelectedItem();
	    addComboBoxImpuestoValues();
	    comboboxImpuesto.removeItemListener(this);
	    comboboxImpuesto.select(itemSeleccionado);
	    comboboxImpuesto.addItemListener(this);
	}

        if (listDetalle.getItemCount() == 0) {
	    listDetalle.setEnabled(false);
	    buttonBorrarConcepto.setEnabled(false);
	}

        textfieldACargo.requestFocus();
        setCantidadesCalculadas();
    }

    /**
     * Starting over is a full init: it rebuilds the components, empties the concept vectors and
     * clears valuesOK. validate then lays out the new panel.
     */
    public void reset() {
	init();
        validate();
    }

    /**
     * Recomputes the working totals from scratch. Contributions are the a-cargo amount plus
     * charges 7 to 9, and applications are the sum of 11 to 21. Example: a cargo 1000, a charge of
     * 200, an application of 300 and 100 paid before give a cargo of 900 and 800 to pay. Adding a
     * first partiality of 250 gives 550 without it and 250 to pay; with 1000 paid before instead,
     * 100 is a favor and 0 is to pay.
     */
    public void setCantidadesCalculadas() {
	cantidadPagar = 0L;
	cantidadFavor = 0L;
	cantidadCargo = 0L;
	sin1raParcialidad = 0L;
	primeraParcialidad = 0L;
	montoAnterior = 0L;
	totalAplicaciones = 0L;
	totalContribuciones = 0L;
	montoAnterior = ToolkitSAT.getLongValue(
	    ToolkitSAT.removeSpecifiedCharacters(textfieldMontoAnterior.getText(), ','));
	totalContribuciones = ToolkitSAT.getLongValue(
	    ToolkitSAT.removeSpecifiedCharacters(textfieldACargo.getText(), ','));

	// Only name rows match these tests, and each name row is followed by its amount row, which is
	// read through getItem(cont1 + 1).
	if (listCargosAplicaciones.getItemCount() > 0) {
            for (int cont1 = 0; cont1 < listCargosAplicaciones.getItemCount(); cont1++) {
                if (listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][7]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][8]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][9])) {
		    totalContribuciones += ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(
			    ToolkitSAT.getTrimString(listCargosAplicaciones.getItem(cont1 + 1)), ','));
		}

                if (listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][11]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][12]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][13]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][14]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][15]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][16]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][17]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][18]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][19]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][20]) ||
		     listCargosAplicaciones.getItem(cont1).equals(
			ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][21])) {
		    totalAplicaciones += ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(
			    ToolkitSAT.getTrimString(listCargosAplicaciones.getItem(cont1 + 1)), ','));
		}
	    }
	}

        // Any amount typed a favor forces the cantidad a cargo to zero.
        if (ToolkitSAT.getLongValue(
	    ToolkitSAT.removeSpecifiedCharacters(textfieldAFavor.getText(), ',')) > 0) {
	    cantidadCargo = 0;
        } else {
	    cantidadCargo = totalContribuciones - totalAplicaciones;
	}
	primeraParcialidad = ToolkitSAT.getLongValue(
	    ToolkitSAT.removeSpecifiedCharacters(textfield1raParcialidad.getText(), ','));

        // sin1raParcialidad is computed only when a first partiality is entered; otherwise it
        // stays zero.
        if (primeraParcialidad > 0) {
	    sin1raParcialidad = cantidadCargo - (montoAnterior + primeraParcialidad);
	}

        if (montoAnterior > cantidadCargo) {
	    cantidadFavor = Math.abs(cantidadCargo - montoAnterior);
	}

        // A first partiality, when present, is the amount to pay. Otherwise a favor balance leaves
        // nothing to pay, and in the remaining case the amount to pay is cargo minus the previous
        // payment; setValue refuses it when negative.
        if (ToolkitSAT.getLongValue(
	    ToolkitSAT.removeSpecifiedCharacters(textfield1raParcialidad.getText(), ',')) > 0) {
	    cantidadPagar = ToolkitSAT.getLongValue(
		ToolkitSAT.removeSpecifiedCharacters(textfield1raParcialidad.getText(), ','));
        } else if (cantidadFavor > 0) {
	    cantidadPagar = 0;
        } else {
	    cantidadPagar = cantidadCargo - montoAnterior;
	}

	textfieldSin1raParcialidad.setText(ToolkitSAT.getAmount("" + sin1raParcialidad));
	textfieldCantidadCargo.setText(ToolkitSAT.getAmount("" + cantidadCargo));
	textfieldCantidadFavor.setText(ToolkitSAT.getAmount("" + cantidadFavor));
	textfieldCantidadPagar.setText(ToolkitSAT.getAmount("" + cantidadPagar));
	// The total shown covers only the captured concepts, through ToolkitMinetia.getTotalPayment
	// over valuesImpuestos, not the concept being edited.
	textfieldTotalEfectivamentePagado.setText(
	    ToolkitSAT.getAmount(ToolkitMinetia.getTotalPayment(valuesImpuestos)));
    }

    /**
     * Keeps a concept to either an amount a cargo or one a favor, opens or closes the inputs that
     * depend on that choice, and refreshes the totals. setPeriodoSeleccionado runs first because
     * the first-partiality check needs the current period key.
     */
    private void setCargosAplicacionesValues() {
	setPeriodoSeleccionado();

        if (textfieldACargo.getText().length() > 0) {
	    textfieldAFavor.setEnabled(false);
	    textfieldAFavor.setText("");

            // The first partiality opens only when ToolkitMinetia.isFirstPartialityExcluded
            // returns false for this period, year and tax.
            if (!ToolkitMinetia.isFirstPartialityExcluded(
		periodoSeleccionado, comboboxEjercicio.getSelectedItem(), keysImpuestoSeleccionado)) {
		textfield1raParcialidad.setEnabled(true);
	    }
	}

        // With the a-cargo field empty, a favor amount is offered again only if the tax allows
        // one, nothing is typed there yet and no charges or applications are listed.
        if (textfieldACargo.getText().length() == 0) {
            if (keysImpuestoSeleccionado[5] != null &&
                textfieldAFavor.getText().length() == 0 && listCargosAplicaciones.getItemCount() == 0) {
		textfieldAFavor.setEnabled(true);
		textfieldAFavor.setText("");
	    }
	    textfield1raParcialidad.setEnabled(false);
	    textfield1raParcialidad.setText("");
	}

        // A favor amount closes and clears the a-cargo field and every charge and application
        // input.
        if (textfieldAFavor.getText().length() > 0) {
	    textfieldACargo.setEnabled(false);
	    textfieldACargo.setText("");
	    comboboxCargosAdicionales.setEnabled(false);
	    textfieldCargosAdicionales.setEnabled(false);
	    textfieldCargosAdicionales.setText("");
	    buttonAgregarCargosAdicionales.setEnabled(false);
	    comboboxAplicaciones.setEnabled(false);
	    textfieldAplicaciones.setEnabled(false);
	    textfieldAplicaciones.setText("");
	    buttonAgregarAplicaciones.setEnabled(false);
	    textfield1raParcialidad.setEnabled(false);
	    textfield1raParcialidad.setText("");
	}

        if (textfieldAFavor.getText().length() == 0) {
            if (keysImpuestoSeleccionado[6] != null &&
                textfieldACargo.getText().length() == 0) {
		textfieldACargo.setEnabled(true);
		textfieldACargo.setText("");
	    }

            if (comboboxCargosAdicionales.getItemCount() > 0) {
		comboboxCargosAdicionales.setEnabled(true);
		textfieldCargosAdicionales.setEnabled(true);
		buttonAgregarCargosAdicionales.setEnabled(true);
	    }

            if (comboboxAplicaciones.getItemCount() > 0) {
		comboboxAplicaciones.setEnabled(true);
		textfieldAplicaciones.setEnabled(true);
		buttonAgregarAplicaciones.setEnabled(true);
	    }
	}

	// The first partiality feeds sin1raParcialidad and cantidadPagar. So when cargo equals the
	// previous payment, or a favor balance exists, the field is cleared and the totals are
	// computed again without it.
	setCantidadesCalculadas();

        if (cantidadCargo - montoAnterior == 0) {
	    textfield1raParcialidad.setEnabled(false);
	    textfield1raParcialidad.setText("");
	}
	setCantidadesCalculadas();

        if (cantidadFavor > 0) {
	    textfield1raParcialidad.setEnabled(false);
	    textfield1raParcialidad.setText("");
	    textfieldSin1raParcialidad.setText("0");
	    setCantidadesCalculadas();
	}
    }

    /**
     * Loads the key array for the tax chosen in the combo, within the selected tax type and the
     * RFC's contributor type. Every later step of the cascade reads this array.
     */
    private void setClavesImpuestoSeleccionado() {
	keysImpuestoSeleccionado = ToolkitMinetia.getInformaticTaxKeys(
	    comboboxImpuesto.getSelectedItem(), ToolkitMinetia.TAX_TYPE_KEYS[ToolkitSAT.getStringIndex(
		comboboxTipoImpuesto.getSelectedItem(), ToolkitMinetia.TAX_TYPE_ITEMS)], rfc.getContributorTypeKey());
    }

    /**
     * Validates the identity for confirmation and requires at least one concept. All identity
     * concepts are reset first, so those not used by the active layout carry no old value into
     * getXMLValue. Each setValue may throw a SATException, which actionPerformed reports.
     */
    private void setIdentifyValues() throws SATException {
        if (valuesImpuestos.size() == 0) {
            throw new SATException("Debe capturar al menos un concepto.", textfieldACargo);
        }
	rfc.reset();
	paterno.reset();
	materno.reset();
	nombre.reset();
	nombre_tarjeta_tributaria.reset();
	razon_social.reset();
	total_efectivamente_pagado.reset();

	rfc.setValue(textfieldRFC.getText());

        if (!textfieldNombreTarjetaTributaria.isShowing()) {
            if (rfc.getContributorTypeKey().equals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0])) {
		paterno.setValue(textfieldPaterno.getText());
                if (textfieldMaterno.getText().length() > 0) {
		    materno.setValue(textfieldMaterno.getText());
		}
		nombre.setValue(textfieldNombre.getText());
	    } else {
		razon_social.setValue(textfieldRazonSocial.getText());
	    }
        } else if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
	    nombre_tarjeta_tributaria.setValue(textfieldNombreTarjetaTributaria.getText());
	}
	// The total paid comes from the displayed total with commas removed. setCantidadesCalculadas
	// keeps that field in step with the captured concepts.
	total_efectivamente_pagado.setValue(
	    ToolkitSAT.removeSpecifiedCharacters(textfieldTotalEfectivamentePagado.getText(), ','));
    }

    /**
     * Turns the selected period item into its key, taking the key at the item's position in the
     * tables for the current period type. Type 7 uses the quarterly tables like type 2. If no type
     * matches, the previous key is kept.
     */
    private void setPeriodoSeleccionado() {
        if (tipoPeriodoSeleccionado.equals(ToolkitMinetia.PERIOD_TYPE_KEYS[0])) {
            periodoSeleccionado = ToolkitSAT.MONTHLY_PERIOD_KEYS[ToolkitSAT.getStringIndex(
                comboboxPeriodo.getSelectedItem(), ToolkitSAT.MONTHLY_PERIOD_ITEMS)];
        } else if (tipoPeriodoSeleccionado.equals(ToolkitMinetia.PERIOD_TYPE_KEYS[1])) {
            periodoSeleccionado = ToolkitSAT.BIMONTHLY_PERIOD_KEYS[ToolkitSAT.getStringIndex(
                comboboxPeriodo.getSelectedItem(), ToolkitSAT.BIMONTHLY_PERIOD_ITEMS)];
        } else if (tipoPeriodoSeleccionado.equals(ToolkitMinetia.PERIOD_TYPE_KEYS[2])) {
            periodoSeleccionado = ToolkitSAT.QUARTERLY_PERIOD_KEYS[ToolkitSAT.getStringIndex(
                comboboxPeriodo.getSelectedItem(), ToolkitSAT.QUARTERLY_PERIOD_ITEMS)];
        } else if (tipoPeriodoSeleccionado.equals(ToolkitMinetia.PERIOD_TYPE_KEYS[3])) {
            periodoSeleccionado = ToolkitSAT.CUATRIMESTRAL_PERIOD_KEYS[ToolkitSAT.getStringIndex(
                comboboxPeriodo.getSelectedItem(), ToolkitSAT.CUATRIMESTRAL_PERIOD_ITEMS)];
        } else if (tipoPeriodoSeleccionado.equals(ToolkitMinetia.PERIOD_TYPE_KEYS[4])) {
            periodoSeleccionado = ToolkitSAT.SEMESTRAL_A_PERIOD_KEYS[ToolkitSAT.getStringIndex(
                comboboxPeriodo.getSelectedItem(), ToolkitSAT.SEMESTRAL_A_PERIOD_ITEMS)];
        } else if (tipoPeriodoSeleccionado.equals(ToolkitMinetia.PERIOD_TYPE_KEYS[5])) {
            periodoSeleccionado = ToolkitSAT.SEMESTRAL_B_PERIOD_KEYS[ToolkitSAT.getStringIndex(
                comboboxPeriodo.getSelectedItem(), ToolkitSAT.SEMESTRAL_B_PERIOD_ITEMS)];
        } else if (tipoPeriodoSeleccionado.equals(ToolkitMinetia.PERIOD_TYPE_KEYS[6])) {
            periodoSeleccionado = ToolkitSAT.YEAR_ADJUSTMENT_PERIOD_KEYS[ToolkitSAT.getStringIndex(
                comboboxPeriodo.getSelectedItem(), ToolkitSAT.YEAR_ADJUSTMENT_PERIOD_ITEMS)];
        } else if (tipoPeriodoSeleccionado.equals(ToolkitMinetia.PERIOD_TYPE_KEYS[7])) {
            periodoSeleccionado = ToolkitSAT.QUARTERLY_PERIOD_KEYS[ToolkitSAT.getStringIndex(
                comboboxPeriodo.getSelectedItem(), ToolkitSAT.QUARTERLY_PERIOD_ITEMS)];
        }
    }

    /**
     * Validates the RFC and its confirmation; only when both pass does it lock the RFC entry and
     * open the rest of the form. rfc.setValue throws for an invalid RFC, which the catch reports.
     * A mismatch with the confirmation shows a message and returns before anything is enabled.
     */
    private void setRFC() {
        try {
	    rfc.setValue(textfieldRFC.getText());

            if (!textfieldRFC.getText().equals(textfieldConfirmarRFC.getText())) {
                OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),
			    "Debe confirmar correctamente el RFC", "Validaci\u00f3n de datos");
		textfieldConfirmarRFC.requestFocus();
		return;
	    }
	    textfieldRFC.setEnabled(false);
	    textfieldConfirmarRFC.setEnabled(false);
	    buttonContinuar.setEnabled(false);
	    comboboxTipoImpuesto.setEnabled(true);
	    comboboxTipoPago.setEnabled(true);
	    buttonAgregarConcepto.setEnabled(true);
	    buttonConfirmarDatos.setEnabled(true);
	    buttonBorrarTodo.setEnabled(true);

            // If the card-name field is not showing, contributor type 0 gets the surname and name
            // fields, and type 1 has panel 1 replaced by a single company-name field. In card mode
            // the card-name field is enabled.
            if (!textfieldNombreTarjetaTributaria.isShowing()) {
                if (rfc.getContributorTypeKey().equals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0])) {
		    textfieldPaterno.setEnabled(true);
		    textfieldMaterno.setEnabled(true);
		    textfieldNombre.setEnabled(true);
                } else if (rfc.getContributorTypeKey().equals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[1])) {
		    panelComponentes[1].removeAll();
		    panelComponentes[1].addComponent(
			new LabelSAT("Denominaci\u00f3n o raz\u00f3n social:", Label.LEFT),
			0, 0, 1, 1,  0.000,  0.000,
			0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL);
		    panelComponentes[1].addComponent(textfieldRazonSocial,
			0, 1, 1, 1,  1.000,  0.000,
			0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
		    textfieldRazonSocial.setEnabled(true);
		    validate();
		    repaint();
		}
            } else if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
		textfieldNombreTarjetaTributaria.setEnabled(true);
	    }

	    // With the RFC known, the whole cascade runs once so the tax list, periods and amounts
	    // match its contributor type.
	    addComboBoxImpuestoValues();
	    setClavesImpuestoSeleccionado();
	    addRadioButtonValues();
	    addCheckBoxValues();
	    addComboBoxEjercicioValues();
	    addComboBoxPeriodoValues();
	    addCargosAplicacionesValues();
	    setCantidadesCalculadas();

            if (!textfieldNombreTarjetaTributaria.isShowing()) {
                if (rfc.getContributorTypeKey().equals(ToolkitSAT.CONTRIBUTOR_TYPE_KEYS[0])) {
		    textfieldPaterno.requestFocus();
		} else {
		    textfieldRazonSocial.requestFocus();
		}
            } else if (tarjetaTributariaOK && textfieldNombreTarjetaTributaria.isShowing()) {
		textfieldNombreTarjetaTributaria.requestFocus();
	    }
        } catch(SATException ex) {
	    OptionPaneSAT.showMessageDialog(OptionPaneSAT.getFrameForComponent(getParent()),
		ex.getMessage(), "Validaci\u00f3n de datos");
	    textfieldRFC.requestFocus();
        }
    }

    /**
     * Maps the selected period control to a PERIOD_TYPE_KEYS entry, and each branch requires its
     * button to be enabled. Trimestral gives type 2 when flag 2 is '1' and the second-exercise box
     * is clear; the final branch gives type 7 when the box is checked. Semestral gives 4 or 5
     * depending on the Liquidación box. Type 6 applies when flag 6 is '1' and no button is
     * enabled; with no match the previous value stays.
     */
    private void setTipoPeriodoSeleccionado() {
        if (radiobuttonMensual.getState() && radiobuttonMensual.isEnabled()) {
	    tipoPeriodoSeleccionado = ToolkitMinetia.PERIOD_TYPE_KEYS[0];
        } else if (radiobuttonBimestral.getState() && radiobuttonBimestral.isEnabled()) {
            tipoPeriodoSeleccionado = ToolkitMinetia.PERIOD_TYPE_KEYS[1];
        } else if (radiobuttonTrimestral.getState() &&
            keysImpuestoSeleccionado[34].charAt(2) == '1' &&
            !checkbox2doEjercicio.getState() && radiobuttonTrimestral.isEnabled()) {
            tipoPeriodoSeleccionado = ToolkitMinetia.PERIOD_TYPE_KEYS[2];
        } else if (radiobuttonCuatrimestral.getState() &&
                   keysImpuestoSeleccionado[34].charAt(3) == '1' &&
                   radiobuttonCuatrimestral.isEnabled()) {
            tipoPeriodoSeleccionado = ToolkitMinetia.PERIOD_TYPE_KEYS[3];
        } else if (radiobuttonSemestral.getState() &&
                   !checkboxLiquidacion.getState() && radiobuttonSemestral.isEnabled()) {
            tipoPeriodoSeleccionado = ToolkitMinetia.PERIOD_TYPE_KEYS[4];
        } else if (radiobuttonSemestral.getState() &&
                   checkboxLiquidacion.getState() && radiobuttonSemestral.isEnabled()) {
            tipoPeriodoSeleccionado = ToolkitMinetia.PERIOD_TYPE_KEYS[5];
        } else if (keysImpuestoSeleccionado[34].charAt(6) == '1' &&
                   !radiobuttonMensual.isEnabled() && !radiobuttonBimestral.isEnabled() && !radiobuttonTrimestral.isEnabled() && !radiobuttonCuatrimestral.isEnabled() && !radiobuttonSemestral.isEnabled()) {
            tipoPeriodoSeleccionado = ToolkitMinetia.PERIOD_TYPE_KEYS[6];
        } else if (radiobuttonTrimestral.getState() && checkbox2doEjercicio.getState() &&
            radiobuttonTrimestral.isEnabled()) {
            tipoPeriodoSeleccionado = ToolkitMinetia.PERIOD_TYPE_KEYS[7];
        }
    }

    /**
     * Validates the concept being edited and, when every check passes, stores it in the three
     * parallel vectors and redraws the detail list. The checks run in a fixed order and stop at
     * the first SATException, which names the component to focus. Totals are not recomputed here;
     * the values from the last setCantidadesCalculadas are used.
     */
    private void setValue() throws SATException {
        String[] valTemp, keyTemp;
        String fechaMinima, stringDate, periodoTemp, ejercicioTemp, claveTemp;
        Calendar calendarDate;
        ConceptSAT fechaAnterior;

	setPeriodoSeleccionado();

        // The limit is tested before the concept is added.
        if (valuesImpuestos.size() == numeroConceptos) {
            throw new SATException("Solo se permite capturar " + numeroConceptos + " conceptos.", textfieldACargo);
        }

        for (int cont1 = 0; cont1 < valuesImpuestos.size(); cont1++) {
            valTemp = (String[])valuesImpuestos.elementAt(cont1);
            keyTemp = (String[])keysImpuestos.elementAt(cont1);

	    periodoTemp = valTemp[2];
	    ejercicioTemp = valTemp[3];
	    claveTemp = keyTemp[1];

            // A concept is a duplicate when its period key, year and tax clave (key index 1) all
            // match an existing concept.
            if (periodoSeleccionado.equals(periodoTemp) && comboboxEjercicio.getSelectedItem().equals(ejercicioTemp)
                    && keysImpuestoSeleccionado[1].equals(claveTemp)) {
                throw new SATException(
		    keysImpuestoSeleccionado[0] + "\n" +
                    "Debe elegir un per\u00edodo distinto para este concepto.", textfieldACargo);
		}
	    }

        // Amount checks: at least one of a cargo or a favor is required, the amount typed must be
        // above zero, and applications may not exceed contributions.
        if (textfieldACargo.getText().length() == 0 && textfieldAFavor.getText().length() == 0) {
            throw new SATException("Debe especificar un impuesto a cargo o un impuesto a favor.", textfieldACargo);
        } else if (textfieldACargo.getText().length() != 0 &&
		    textfieldAFavor.getText().length() == 0 &&
			    ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(
				textfieldACargo.getText(), ',')) == 0) {
            throw new SATException("Impuesto a Cargo\nDebe ser mayor a cero.", textfieldACargo);
        } else if (textfieldACargo.getText().length() == 0 &&
		    textfieldAFavor.getText().length() != 0 &&
			    ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacters(
				textfieldAFavor.getText(), ',')) == 0) {
            throw new SATException("Impuesto a Favor\nDebe ser mayor a cero.", textfieldAFavor);
        } else if (totalAplicaciones > totalContribuciones) {
            throw new SATException("El total de aplicaciones no puede ser mayor al total de contribuciones.", textfieldACargo);
        }

        // For declaration type 1 the previous-payment date is always checked; for type 2 it is
        // checked only when a date or an amount was typed. The allowed range runs from the
        // period's minimum date, raised to a fixed floor when earlier, up to fechaActual. The
        // temporary ConceptSAT is given that range and then the typed date.
        if (comboboxTipoPago.getSelectedItem().equals(ToolkitSAT.DECLARATION_TYPE_ITEMS[1]) ||
            comboboxTipoPago.getSelectedItem().equals(ToolkitSAT.DECLARATION_TYPE_ITEMS[2])) {
            if (comboboxTipoPago.getSelectedItem().equals(ToolkitSAT.DECLARATION_TYPE_ITEMS[1]) ||
                textfieldFechaAnterior.getText().length() > 0 || textfieldMontoAnterior.getText().length() > 0) {
		fechaMinima = ToolkitSAT.getStringDate(
		    ToolkitSAT.getCalendar(ToolkitSAT.getMinimumStringDate(periodoSeleccionado,
			comboboxEjercicio.getSelectedItem()), "mm/aaaa"), "dd/mm/aaaa");

                if (ToolkitSAT.isDateBefore(fechaMinima, "dd/mm/aaaa", "01/03/2002")) {
		    fechaMinima = "01/03/2002";
		}
		fechaAnterior = new ConceptSAT(ConceptSAT.DATE_RANK_MODE, "",
		    "Fecha del pago realizado con anterioridad.", textfieldFechaAnterior);
		fechaAnterior.setDateFormat("dd/mm/aaaa");
		fechaAnterior.setMinimumDate(fechaMinima);
		fechaAnterior.setMaximumDate(fechaActual);
                fechaAnterior.setValue(textfieldFechaAnterior.getText());
	    }
        }

        // A previous date without a previous amount is refused.
        if (textfieldFechaAnterior.getText().length() > 0 && textfieldMontoAnterior.getText().length() == 0) {
            throw new SATException("Monto pagado con anterioridad\nDebe ser mayor o igual a cero.", textfieldMontoAnterior);
        }

        if (cantidadCargo < 0) {
            throw new SATException("Cantidad a Cargo\nDebe ser mayor o igual a cero.", textfieldACargo);
        }

        // The first partiality must be below cargo minus the previous payment, and what is left
        // after it must be positive. With a cargo of 900 and 100 paid before, a partiality of 800
        // is refused because it is not below 800.
        if (textfield1raParcialidad.getText().length() > 0 &&
            (primeraParcialidad < 0 || primeraParcialidad >= cantidadCargo - montoAnterior)) {
            throw new SATException("Importe de la primera parcialidad\nDebe ser mayor a 0 y menor a " +
		ToolkitSAT.getAmount("" + (cantidadCargo - montoAnterior)) + ".", textfieldMontoAnterior);
        }

        if (sin1raParcialidad <= 0 && textfield1raParcialidad.getText().length() > 0) {
            throw new SATException("Importe de la primera parcialidad\nDebe ser mayor a cero.", textfieldACargo);
        }

        if (cantidadPagar < 0) {
            throw new SATException("Cantidad a Pagar\nDebe ser mayor o igual a cero.", textfieldACargo);
	}

        // Some charge and application entries are allowed only for a range of years. The year is
        // taken from the maximum date of the chosen period and year, and the bounds are fixed in
        // the conditions.
        for (int cont1 = 0; cont1 < listCargosAplicaciones.getItemCount(); cont1++) {
            if (listCargosAplicaciones.getItem(cont1).equals(
                ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][16])) {
                stringDate = ToolkitSAT.getMaximumStringDate(periodoSeleccionado, comboboxEjercicio.getSelectedItem());
                calendarDate = ToolkitSAT.getCalendar(stringDate, "mm/aaaa");

                if (calendarDate.get(Calendar.YEAR) > 2004) {
                    throw new SATException(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][16] + "\n" +
                        "Solo aplica hasta el ejercicio 2004.", listCargosAplicaciones);
                }
            }
        }

        for (int cont1 = 0; cont1 < listCargosAplicaciones.getItemCount(); cont1++) {
            stringDate = ToolkitSAT.getMaximumStringDate(periodoSeleccionado, comboboxEjercicio.getSelectedItem());
            calendarDate = ToolkitSAT.getCalendar(stringDate, "mm/aaaa");

            if (listCargosAplicaciones.getItem(cont1).equals(
                ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][19])) {
                if (calendarDate.get(Calendar.YEAR) <= 2004) {
                    throw new SATException(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][19] +
                        "\n" + "Solo aplica a partir del ejercicio 2005.", listCargosAplicaciones);
                }
            } else if (listCargosAplicaciones.getItem(cont1).equals(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][20])) {
                if (calendarDate.get(Calendar.YEAR) <= 2005) {
                    throw new SATException(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][20] +
                        "\n" + "Solo aplica a partir del ejercicio 2006.", listCargosAplicaciones);
                }
            } else if (listCargosAplicaciones.getItem(cont1).equals(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][21])) {
                if (calendarDate.get(Calendar.YEAR) <= 2005) {
                    throw new SATException(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][21] +
                        "\n" + "Solo aplica a partir del ejercicio 2006.", listCargosAplicaciones);
                }
            }
        }

	// The value array has the length of the key array, so both are read with the same indices.
	// Slots left null are left out by the export loops.
	valuesImpuestoSeleccionado =  new String[keysImpuestoSeleccionado.length];

	// Value layout: 2 period key, 3 year, 4 declaration key, 5 favor, 6 cargo, 7 to 9 charges, 10
	// total contributions, 11 to 21 applications, 22 total applications. Then 23 previous date as
	// aaaammdd, 24 previous amount, 25 cantidad a cargo, 26 and 27 first partiality and the rest,
	// 28 cantidad a favor, 29 cantidad a pagar.
	valuesImpuestoSeleccionado[2] = periodoSeleccionado;
	valuesImpuestoSeleccionado[3] =
	    comboboxEjercicio.getSelectedItem();
	valuesImpuestoSeleccionado[4] =
	    ToolkitSAT.DECLARATION_TYPE_KEYS[ToolkitSAT.getStringIndex(comboboxTipoPago.getSelectedItem(), ToolkitSAT.DECLARATION_TYPE_ITEMS)];

        if (textfieldAFavor.getText().length() > 0) {
	    valuesImpuestoSeleccionado[5] =
		ToolkitSAT.removeSpecifiedCharacters(textfieldAFavor.getText(), ',');
	}

        if (textfieldACargo.getText().length() > 0) {
	    valuesImpuestoSeleccionado[6] =
		ToolkitSAT.removeSpecifiedCharacters(textfieldACargo.getText(), ',');
	}

        // Each amount comes from the row after its matching name, with the indentation trimmed and
        // the commas removed.
        for (int cont1 = 0; cont1 < listCargosAplicaciones.getItemCount(); cont1++) {
            for (int cont2 = 7; cont2 <= 9; cont2++) {
                if (listCargosAplicaciones.getItem(cont1).equals(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][cont2])) {
		    valuesImpuestoSeleccionado[cont2] = ToolkitSAT.removeSpecifiedCharacters(
			ToolkitSAT.getTrimString(listCargosAplicaciones.getItem(cont1 + 1)), ',');
		}
	    }
	}

	valuesImpuestoSeleccionado[10] = "" + totalContribuciones;

        for (int cont1 = 0; cont1 < listCargosAplicaciones.getItemCount(); cont1++) {
            for (int cont2 = 11; cont2 <= 21; cont2++) {
                if (listCargosAplicaciones.getItem(cont1).equals(ToolkitMinetia.INFORMATIC_TAXES_KEYS[0][cont2])) {
		    valuesImpuestoSeleccionado[cont2] = ToolkitSAT.removeSpecifiedCharacters(
			ToolkitSAT.getTrimString(listCargosAplicaciones.getItem(cont1 + 1)), ',');
		}
	    }
	}

	valuesImpuestoSeleccionado[22] = "" + totalAplicaciones;

        // The typed date is stored as aaaammdd, which the detail list and the exports convert back
        // to dd/mm/aaaa.
        if (textfieldFechaAnterior.getText().length() > 0) {
	    valuesImpuestoSeleccionado[23] =
		ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(
		    textfieldFechaAnterior.getText(), "dd/mm/aaaa"), "aaaammdd");
	}

        if (textfieldMontoAnterior.getText().length() > 0) {
	    valuesImpuestoSeleccionado[24] =
		ToolkitSAT.removeSpecifiedCharacters(textfieldMontoAnterior.getText(), ',');
	}

	valuesImpuestoSeleccionado[25] = "" + cantidadCargo;

        if (textfield1raParcialidad.getText().length() > 0) {
	    valuesImpuestoSeleccionado[26] =
		ToolkitSAT.removeSpecifiedCharacters(textfield1raParcialidad.getText(), ',');
	    valuesImpuestoSeleccionado[27] = "" + sin1raParcialidad;
	}

        // Index 28 is set only when the previous payment exceeds the cantidad a cargo, the same
        // condition under which cantidadFavor is computed.
        if (montoAnterior > cantidadCargo) {
	    valuesImpuestoSeleccionado[28] = "" + cantidadFavor;
	}

	valuesImpuestoSeleccionado[29] = "" + cantidadPagar;

	// All three vectors get an element here, so they stay aligned.
	keysImpuestos.addElement(keysImpuestoSeleccionado);
        valuesImpuestos.addElement(valuesImpuestoSeleccionado);

        // The flag is stored as the string "true" or "false", which the detail list, print and XML
        // code compare against.
        if (checkbox2doEjercicio.getState()) {
	    is2doEjercicio.addElement("true");
        } else {
	    is2doEjercicio.addElement("false");
	}
	addListDetalleValues();
    }
}
