/*
 * Keeps 23 bank codes in BANK_KEYS, with their names at the same positions in BANK_ITEMS, plus two
 * more arrays of the same length with validity start and end dates, null where no end date is
 * given. The constructor gives the code array to ConceptSAT. setValue passes the input to the
 * parent, then trims and stores it, picks the bank name at the code's position and builds the
 * concept's XML fragment from key, description, value and name.
 */
package sat;

/**
* Bean para administrector de Bancos.
*/
public class Banco extends ConceptSAT
{
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : Banco.java";

    /** Arreglo de Claves de Bancos */
    public static String[] BANK_KEYS =
    {
         "40102",
         "40062",
         "40042",
         "40003",
         "40030",
         "40025",
         "40036",
         "40037",
         "40021",
         "40072",
         "40002",
         "37019",
         "40058",
         "40014",
         "40161",
         "40106",
         "40108",
         "40107",
         "40012",
         "40116",
         "40032",
         "40044",
         "99001"
    };

    /** Arreglo de Descripciones de Bancos */
    public static String[] BANK_ITEMS =
    {
         "ABN Amro Bank(México), S.A., Institución de Banca Múltiple",
         "Banca Afirme, S.A., Institución de Banca Múltiple",
         "Banca Mifel, S.A., Institución de Banca Múltiple",
         "Banca Serfín, S.A., Institución de Banca Múltiple",
         "Banco del Bajío, S.A., Institución de Banca Múltiple",
         "Banco del Sureste, S.A., Institución de Banca Múltiple",
         "Banco Inbursa, S.A., Institución de Banca Múltiple",
         "Banco Interacciones, S.A., Institución de Banca Múltiple",
         "Banco Internacional, S.A., Institución de Banca Múltiple",
         "Banco Mercantil del Norte, S.A., Institución de Banca Múltiple",
         "Banco Nacional de México, S.A., Institución de Banca Múltiple",
         "Banco Nacional del Ejército,Fuerza Aérea y Armada,S.N.C.",
         "Banco Regional de Monterrey, S.A., Institución de Banca Múltiple",
         "Banco Santander Mexicano, S.A., Institución de Banca Múltiple",
         "Bancrecer, S.A., Institución de Banca Múltiple",
         "Bank of America México, S.A., Institución de Banca Múltiple",
         "Bank of Tokyo-Mitsubishi(México), S.A., Institución de Banca Múltiple",
         "Bankboston, S.A.",
         "BBVA Bancomer, S.A., Institución de Banca Múltiple",
         "ING Bank(México), S.A., Institución de Banca Múltiple",
         "Ixe Banco, S.A., Institución de Banca Múltiple",
         "Scotiabank Inverlat, S.A., Institución de Banca Múltiple",
         "Tesoreria de la Federación"
    };

    /** Fechas de inicio de vigencia del banco */
    public static String[] BANK_INIT_DATE =
    {
        "20020901",
        "20020801",
        "20040818",
        "20020801",
        "20020801",
        "20020801",
        "20020701",
        "20030825",
        "20020701",
        "20020801",
        "20020701",
        "20030401",
        "20020801",
        "20020801",
        "20020801",
        "20041108",
        "20021001",
        "20020801",
        "20020801",
        "20020701",
        "20020801",
        "20020801",
        "20020801"
    };

    /** Fechas de termino de vigencia del banco */
    public static String[] BANK_FINAL_DATE =
    {
        null,
        null,
        null,
        null,
        null,
        "20021231",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "20040930",
        null,
        null,
        null,
        null,
        null
    };

    /**
    * Constructor de la clase.
    */
    public Banco() {
        super( MULTIPLE_STRING_MODE , "" , "Banco" , null );
        // Registers the same BANK_KEYS array that setValue later searches, so the parent's strings
        // and the lookup table always match.
        setStringValues( BANK_KEYS );
    }

    /**
    * Asigna el numero consecutivo de banco.
    * @param value Cadena con el valor del banco.
    */
    public void setValue(String value) throws SATException
    {
        // Validation by the parent comes first. A SATException from it is replaced by one with the
        // same message but this concept's getSource(), and the assignments below are skipped,
        // leaving the earlier value, printValue and xmlValue untouched.
        try { super.setValue(value); }
        catch(SATException ex) { throw new SATException(ex.getMessage(),getSource()); }

        // Stores the trimmed code, and both the name lookup and the XML use it.
        this.value = ToolkitSAT.getTrimString(value);

        // All four bank arrays are aligned by index, so adding or removing a bank means changing
        // each of them at the same position, with null in BANK_FINAL_DATE when there is no end
        // date. For example, if getStringIndex returns 1 for "40062", printValue becomes "Banca
        // Afirme, S.A., Institución de Banca Múltiple".
        this.printValue = BANK_ITEMS[ToolkitSAT.getStringIndex(this.value,BANK_KEYS)];
        // Must follow the printValue assignment because the bank name is embedded in
        // VALORIMPRESION. Key, description, value and name are each escaped through getXMLFormat.
        this.xmlValue =  "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(getKey()) + "</CLAVE>" +
                "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(getDescription()) + "</DESCRIPCION>" +
                "<VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" +
                ToolkitSAT.getXMLFormat(this.printValue) + "</VALORIMPRESION></CONCEPTO>";
    }

}
