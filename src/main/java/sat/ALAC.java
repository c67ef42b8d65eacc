/*
 * Keeps 67 ALAC codes in ALAC_KEYS and, at the same positions in ALAC_ITEMS, the 67 place names
 * shown for them, and turns a chosen code into a concept value. The constructor gives the code
 * array to ConceptSAT. setValue first hands the input to the parent, then trims and stores it,
 * takes the name found at the code's position and builds an XML fragment from the concept's key,
 * description, value and that name.
 */
package sat;

/**
* Bean para administrector de ALACs.
*/
public class ALAC extends ConceptSAT
{
    public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : ALAC.java";

    /** Arreglo de Claves de ALAC */
    public static String[] ALAC_KEYS =
    {
         "19000",
         "19027",
         "19061",
         "19072",
         "19073",
         "19001",
         "19012",
         "19065",
         "19053",
         "19045",
         "19039",
         "19026",
         "19062",
         "19029",
         "19028",
         "19044",
         "19077",
         "19054",
         "19055",
         "19047",
         "19063",
         "19031",
         "19046",
         "19030",
         "19007",
         "19024",
         "19043",
         "19002",
         "19048",
         "19038",
         "19049",
         "19075",
         "19042",
         "19036",
         "19003",
         "19015",
         "19050",
         "19011",
         "19037",
         "19071",
         "19014",
         "19005",
         "19057",
         "19021",
         "19023",
         "19068",
         "19004",
         "19032",
         "19052",
         "19006",
         "19035",
         "19013",
         "19033",
         "19078",
         "19064",
         "19041",
         "19066",
         "19022",
         "19016",
         "19051",
         "19034",
         "19076",
         "19008",
         "19025",
         "19074",
         "19056",
         "19067",
    };

    /** Arreglo de Descripciones de ALAC */
    public static String[] ALAC_ITEMS =
    {
         "AGAC",
         "Acapulco",
         "Aguascalientes",
         "Campeche",
         "Cancún",
         "Celaya",
         "Centro del DF",
         "Ciudad Guzmán",
         "Ciudad Juárez",
         "Ciudad Obregón",
         "Ciudad Victoria",
         "Coatzacoalcos",
         "Colima",
         "Córdoba",
         "Cuernavaca",
         "Culiacán",
         "Chetumal",
         "Chihuahua",
         "Durango",
         "Ensenada",
         "Guadalajara",
         "Guadalupe",
         "Hermosillo",
         "Iguala",
         "Irapuato",
         "Jalapa",
         "La Paz",
         "León",
         "Los Mochis",
         "Matamoros",
         "Mazatlán",
         "Mérida",
         "Mexicali",
         "Monterrey",
         "Morelia",
         "Naucalpan",
         "Nogales",
         "Norte del DF",
         "Nuevo Laredo",
         "Oaxaca",
         "Oriente del DF",
         "Pachuca",
         "Piedras Negras",
         "Puebla",
         "Puebla Norte",
         "Puerto Vallarta",
         "Querétaro",
         "Reynosa",
         "Saltillo",
         "San Luis Potosí",
         "San Pedro Garza García",
         "Sur del DF",
         "Tampico",
         "Tapachula",
         "Tepic",
         "Tijuana",
         "Tlaquepaque",
         "Tlaxcala",
         "Toluca",
         "Torreón",
         "Tuxpan",
         "Tuxtla Gutiérrez",
         "Uruapan",
         "Veracruz",
         "Villahermosa",
         "Zacatecas",
         "Zapopan",
    };

    /**
    * Constructor de la clase.
    */
    public ALAC() {
        super( MULTIPLE_STRING_MODE , "" , "ALAC" , null );
        // Gives the parent the same array that setValue searches, so the strings the parent holds
        // and the lookup keys cannot drift apart.
        setStringValues( ALAC_KEYS );
    }

    /**
    * Asigna el numero consecutivo de alac.
    * @param value Cadena con el valor del alac.
    */
    public void setValue(String value) throws SATException {
        // The parent sees the raw value first. If it throws, the message is kept but the error is
        // rethrown with this concept's getSource(), and nothing below runs, so value, printValue
        // and xmlValue keep their previous contents.
        try { super.setValue(value); }
        catch(SATException ex) { throw new SATException(ex.getMessage(),getSource()); }

        // The lookup and the XML both use this trimmed text, not the raw argument.
        this.value = ToolkitSAT.getTrimString(value);

        // ALAC_KEYS and ALAC_ITEMS are paired by position, so both must keep the same length and
        // order, and a new code needs its name at the same index. For example, if getStringIndex
        // returns 1 for "19027", the slot it holds in ALAC_KEYS, printValue becomes "Acapulco".
        this.printValue = ALAC_ITEMS[ToolkitSAT.getStringIndex(this.value,ALAC_KEYS)];
        // Built only after printValue is set, so the name just found goes into VALORIMPRESION.
        // Every text part passes through getXMLFormat before it goes between the tags.
        this.xmlValue =  "<CONCEPTO><CLAVE>" + ToolkitSAT.getXMLFormat(getKey()) + "</CLAVE>" +
                "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(getDescription()) + "</DESCRIPCION>" +
                "<VALOR>" + ToolkitSAT.getXMLFormat(this.value) + "</VALOR><VALORIMPRESION>" +
                ToolkitSAT.getXMLFormat(this.printValue) + "</VALORIMPRESION></CONCEPTO>";
    }

}
