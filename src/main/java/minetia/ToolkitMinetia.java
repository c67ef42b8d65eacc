package minetia;

import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import sat.ToolkitSAT;

/**	 
 *	<code>ToolkitMinetia</code> - <strong class="technology1">Clase utilitaria del paquete <code class="programName">minetia</code> (campos de entrada para hardware para m&oacute;viles).</strong>
 *	
 */
public class ToolkitMinetia extends ToolkitSAT
{
	// constantes de clase
	/** Versi&oacute;n de la clase.	 */
	public static final String VERSION_HARVEST = "drversion = @(#) DISC09442DP_ : 2 : ToolkitMinetia.java";
	
	/** Ramas de impuesto. */
	public static String[] TAX_TYPE_KEYS = {
		"100", "200", "300", "400", "500", "600"
	};
	/** Ramas de impuesto. */
	public static String[] TAX_TYPE_ITEMS = {
		"Impuesto sobre la renta",
		"Impuesto al activo / Impuesto Empresarial a Tasa \u00danica",
		"Impuesto al valor agregado",
		"Impuesto especial sobre producci\u00f3n y servicios",
		"Impuesto sustitutivo del cr\u00e9dito al salario",
		"Impuesto a la venta de bienes y servicios suntuarios",
	};
	/** Nombres de impuesto para hardware para m&oacute;viles. */
	public static String[][] INFORMATIC_TAXES_KEYS = {
		{ "Nombre del Concepto", "Clave del Concepto", "Per\u00EDodo", "Ejercicio", "Tipo de Pago", "A Favor", "A Cargo", "Parte Actualizada", "Recargos", "Multa por Correcci\u00F3n", "Total de Contribuciones", "Cr\u00E9dito al Salario", "Compensaciones", "Cr\u00E9dito IEPS Diesel sector primario y minero", "Diesel automotriz para transporte", "Uso de infraestructura carretera de cuota", "Producci\u00F3n de agave", "Otros Est\u00EDmulos", "Certificados TESOFE", "Diesel marino", "Subsidio para el empleo", "Subsidio para la nivelaci\u00F3n del ingreso", "Total de aplicaciones", "Fecha del pago realizado con anterioridad", "Monto pagado con anterioridad", "Cantidad a Cargo", "Importe de la 1ra. Parcialidad", "Importe sin la 1ra. Parcialidad", "Cantidad a Favor", "Cantidad Pagada", "Tipo de Contribuyente", "N\u00FAmero de Concepto", "Tipo de Impuesto", "Exclusiones", "Tipos de per\u00EDodo" },
		{ "ISR personas morales", "10101", "10102", "10127", "10122", null, "10104", "10105", "10106", "10107", "10108", "10109", "10114", "10110", "10124", "10125", null, "10112", "10113", "10135", "10136", "10137", "10116", "10123", "10115", "10117", "10118", "10119", "10121", "10120", "PM", "1", "100", "2,3", "10100101" },
		{ "ISR personas morales, r\u00E9gimen simplificado. Impuesto propio", "12601", "12602", "12627", "12622", null, "12604", "12605", "12606", "12607", "12608", "12609", "12614", "12610", "12624", "12625", null, "12612", "12613", "12635", "12636", "12637", "12616", "12623", "12615", "12617", "12618", "12619", "12621", "12620", "PM", "2", "100", "1,4", "10101100" },
		{ "ISR personas morales, r\u00E9gimen simplificado. Impuesto de sus integrantes", "12701", "12702", "12727", "12722", null, "12704", "12705", "12706", "12707", "12708", "12709", "12714", "12710", "12724", "12725", null, "12712", "12713", "12735", "12736", "12737", "12716", "12723", "12715", "12717", "12718", "12719", "12721", "12720", "PM", "3", "100", "1,4", "10101100" },
		{ "ISR por consolidaci\u00F3n", "10201", "10202", "10227", "10222", null, "10204", "10205", "10206", "10207", "10208", "10209", "10214", "10210", null, null, null, "10212", "10213", "10235", "10236", "10237", "10216", "10223", "10215", "10217", "10218", "10219", "10221", "10220", "PM", "4", "100", "2,3", "10000000" },
		{ "ISR por dividendos", "10301", "10302", "10327", "10322", null, "10304", "10305", "10306", "10307", "10308", "10309", "10314", "10310", "10324", "10325", null, "10312", "10313", "10335", "10336", "10337", "10316", "10323", "10315", "10317", "10318", "10319", "10321", "10320", "PM", "5", "100", null, "10000000" },
		{ "ISR por fondos de pensiones o jubilaciones y primas de antig\u00FCedad", "10401", "10402", "10427", "10422", null, "10404", "10405", "10406", "10407", "10408", "10409", "10414", "10410", "10424", "10425", null, "10412", "10413", "10435", "10436", "10437", "10416", "10423", "10415", "10417", "10418", "10419", "10421", "10420", "PM", "6", "100", null, "10000000" },
		{ "ISR personas f\u00EDsicas. Actividad empresarial y profesional", "10501", "10502", "10527", "10522", null, "10504", "10505", "10506", "10507", "10508", "10509", "10514", "10510", "10524", "10525", null, "10512", "10513", "10535", "10536", "10537", "10516", "10523", "10515", "10517", "10518", "10519", "10521", "10520", "PF", "7", "100", "8,9", "10101000" },
		{ "ISR personas f\u00EDsicas. Actividad empresarial. R\u00E9gimen intermedio para la Federaci\u00F3n", "10601", "10602", "10627", "10622", null, "10604", "10605", "10606", "10607", "10608", "10609", "10614", "10610", "10624", "10625", null, "10612", "10613", "10635", "10636", "10637", "10616", "10623", "10615", "10617", "10618", "10619", "10621", "10620", "PF", "8", "100", "7,9", "10101000" },
		{ "ISR personas f\u00EDsicas. Arrendamiento de inmuebles (uso o goce)", "10801", "10802", "10827", "10822", null, "10804", "10805", "10806", "10807", "10808", "10809", "10814", "10810", "10824", "10825", null, "10812", "10813", "10835", "10836", "10837", "10816", "10823", "10815", "10817", "10818", "10819", "10821", "10820", "PF", "10", "100", null, "10100000" },
		{ "ISR personas f\u00EDsicas. De los dem\u00E1s ingresos", "10901", "10902", "10927", "10922", null, "10904", "10905", "10906", "10907", "10908", "10909", "10914", "10910", "10924", "10925", null, "10912", "10913", "10935", "10936", "10937", "10916", "10923", "10915", "10917", "10918", "10919", "10921", "10920", "PF", "11", "100", null, "10101000" },
		{ "ISR retenciones por salarios", "11001", "11002", "11027", "11022", null, "11004", "11005", "11006", "11007", "11008", "11009", "11014", "11010", "11024", null, null, "11012", "11013", "11035", "11036", "11037", "11016", "11023", "11015", "11017", "11018", "11019", "11021", "11020", "AP", "12", "100", null, "10101000" },
		{ "ISR retenciones por asimilados a salarios", "11101", "11102", "11127", "11122", null, "11104", "11105", "11106", "11107", "11108", "11109", "11114", "11110", "11124", null, null, "11112", "11113", "11135", "11136", "11137", "11116", "11123", "11115", "11117", "11118", "11119", "11121", "11120", "AP", "13", "100", null, "10101000" },
		{ "ISR retenciones por servicios profesionales", "11201", "11202", "11227", "11222", null, "11204", "11205", "11206", "11207", "11208", "11209", "11214", "11210", "11224", null, null, "11212", "11213", "11235", "11236", "11237", "11216", "11223", "11215", "11217", "11218", "11219", "11221", "11220", "PM", "14", "100", null, "10101000" },
		{ "ISR por pagos por cuenta de terceros o retenciones por arrendamiento de inmuebles", "11301", "11302", "11327", "11322", null, "11304", "11305", "11306", "11307", "11308", "11309", "11314", "11310", "11324", null, null, "11312", "11313", "11335", "11336", "11337", "11316", "11323", "11315", "11317", "11318", "11319", "11321", "11320", "PM", "15", "100", null, "10111000" },
		{ "ISR retenciones por intereses", "11401", "11402", "11427", "11422", null, "11404", "11405", "11406", "11407", "11408", "11409", "11414", "11410", "11424", null, null, "11412", "11413", "11435", "11436", "11437", "11416", "11423", "11415", "11417", "11418", "11419", "11421", "11420", "PM", "16", "100", null, "10101000" },
		{ "ISR otras retenciones", "11501", "11502", "11527", "11522", null, "11504", "11505", "11506", "11507", "11508", "11509", "11514", "11510", "11524", null, null, "11512", "11513", "11535", "11536", "11537", "11516", "11523", "11515", "11517", "11518", "11519", "11521", "11520", "AP", "17", "100", null, "10101000" },
		{ "ISR retenciones por pagos al extranjero", "11601", "11602", "11627", "11622", null, "11604", "11605", "11606", "11607", "11608", "11609", "11614", "11610", "11624", null, null, "11612", "11613", "11635", "11636", "11637", "11616", "11623", "11615", "11617", "11618", "11619", "11621", "11620", "AP", "18", "100", null, "10001000" },
		{ "ISR personas f\u00EDsicas. Salarios", "13601", "13602", "13627", "13622", null, "13604", "13605", "13606", "13607", "13608", "13609", "13614", "13610", "13624", "13625", null, "13612", "13613", "13635", "13636", "13637", "13616", "13623", "13615", "13617", "13618", "13619", "13621", "13620", "PF", "36", "100", null, "10000000" },
		{ "ISR enajenaci\u00F3n de bienes (excepto terrenos y/o construcciones)", "13701", "13702", "13727", "13722", null, "13704", "13705", "13706", "13707", "13708", "13709", "13714", "13710", "13724", "13725", null, "13712", "13713", "13735", "13736", "13737", "13716", "13723", "13715", "13717", "13718", "13719", "13721", "13720", "AP", "37", "100", null, "10100000" },
		{ "ISR fedatarios p\u00FAblicos y retenciones. Enajenaci\u00F3n de bienes", "13801", "13802", "13827", "13822", null, "13804", "13805", "13806", "13807", "13808", "13809", "13814", "13810", "13824", null, null, "13812", "13813", "13835", "13836", "13837", "13816", "13823", "13815", "13817", "13818", "13819", "13821", "13820", "AP", "38", "100", null, "10000000" },
		{ "ISR personas f\u00EDsicas. Adquisici\u00F3n de bienes", "13901", "13902", "13927", "13922", null, "13904", "13905", "13906", "13907", "13908", "13909", "13914", "13910", "13924", "13925", null, "13912", "13913", "13935", "13936", "13937", "13916", "13923", "13915", "13917", "13918", "13919", "13921", "13920", "PF", "39", "100", null, "10000000" },
		{ "ISR fedatarios p\u00FAblicos. Adquisici\u00F3n  de bienes", "14001", "14002", "14027", "14022", null, "14004", "14005", "14006", "14007", "14008", null, "14014", null, null, null, null, "14012", null, null, null, null, "14016", "14023", "14015", "14017", "14018", "14019", "14021", "14020", "PF", "40", "100", null, "10000000" },
		{ "ISR retenciones por premios", "14101", "14102", "14127", "14122", null, "14104", "14105", "14106", "14107", "14108", "14109", "14114", "14110", "14124", null, null, "14112", "14113", "14135", "14136", "14137", "14116", "14123", "14115", "14117", "14118", "14119", "14121", "14120", "AP", "41", "100", null, "10001000" },
		{ "Impuesto al activo / Impuesto Empresarial a Tasa \u00DAnica", "11701", "11702", "11727", "11722", null, "11704", "11705", "11706", "11707", "11708", "11709", "11714", "11710", "11724", "11725", null, "11712", "11713", "11735", null, null, "11716", "11723", "11715", "11717", "11718", "11719", "11721", "11720", "PF", "19", "200", null, "10101000" },
		{ "Impuesto al activo / Impuesto Empresarial a Tasa \u00DAnica", "11701", "11702", "11727", "11722", null, "11704", "11705", "11706", "11707", "11708", "11709", "11714", "11710", "11724", "11725", null, "11712", "11713", "11735", null, null, "11716", "11723", "11715", "11717", "11718", "11719", "11721", "11720", "PM", "19", "200", null, "10111101" },
		{ "Impuesto al activo por consolidaci\u00F3n", "11801", "11802", "11827", "11822", null, "11804", "11805", "11806", "11807", "11808", "11809", "11814", "11810", null, null, null, "11812", "11813", "11835", null, null, "11816", "11823", "11815", "11817", "11818", "11819", "11821", "11820", "PM", "20", "200", "43", "10000000" },
		{ "IMPAC / IETU. Impuestos de los integrantes de personas morales del r\u00E9gimen simplificado", "14301", "14302", "14327", "14322", null, "14304", "14305", "14306", "14307", "14308", "14309", "14314", "14310", "14324", "14325", null, "14312", "14313", "14335", null, null, "14316", "14323", "14315", "14317", "14318", "14319", "14321", "14320", "PM", "43", "200", "20", "10001100" },		
		{ "Impuesto al valor agregado", "11901", "11902", "11927", "11922", "11903", "11904", "11905", "11906", "11907", "11908", "11909", "11914", "11910", "11924", "11925", null, "11912", "11913", "11935", null, null, "11916", "11923", "11915", "11917", "11918", "11919", "11921", "11920", "PF", "21", "300", "23", "10101000" },
		{ "Impuesto al valor agregado", "11901", "11902", "11927", "11922", "11903", "11904", "11905", "11906", "11907", "11908", "11909", "11914", "11910", "11924", "11925", null, "11912", "11913", "11935", null, null, "11916", "11923", "11915", "11917", "11918", "11919", "11921", "11920", "PM", "21", "300", "23", "10111100" },
		{ "IVA ajuste", "13401", "13402", "13427", "13422", "13403", "13404", "13405", "13406", "13407", "13408", "13409", "13414", "13410", "13424", null, null, "13412", "13413", null, null, null, "13416", "13423", "13415", "13417", "13418", "13419", "13421", "13420", "AP", "22", "300", "23", "00000010" },
		{ "IVA actos accidentales", "12001", "12002", "12027", "12022", null, "12004", "12005", "12006", "12007", "12008", null, "12014", null, null, null, null, "12012", "12013", "12035", null, null, "12016", "12023", "12015", "12017", "12018", "12019", "12021", "12020", "AP", "23", "300", "21,22", "10000000" },
		{ "IVA retenciones", "12101", "12102", "12127", "12122", null, "12104", "12105", "12106", "12107", "12108", "12109", "12114", "12110", null, null, null, "12112", "12113", "12135", null, null, "12116", "12123", "12115", "12117", "12118", "12119", "12121", "12120", "AP", "24", "300", null, "10101000" },
		{ "IEPS por bebidas alcoh\u00F3licas", "12201", "12202", "12227", "12222", "12203", "12204", "12205", "12206", "12207", "12208", null, "12214", null, null, null, "12226", "12212", "12213", null, null, null, "12216", "12223", "12215", "12217", "12218", "12219", "12221", "12220", "AP", "25", "400", null, "10000000" },
		{ "IEPS por cerveza", "12801", "12802", "12827", "12822", "12803", "12804", "12805", "12806", "12807", "12808", null, "12814", null, null, null, null, "12812", "12813", null, null, null, "12816", "12823", "12815", "12817", "12818", "12819", "12821", "12820", "AP", "26", "400", null, "10000000" },
		{ "IEPS por bebidas refrescantes", "12901", "12902", "12927", "12922", "12903", "12904", "12905", "12906", "12907", "12908", null, "12914", null, null, null, null, "12912", "12913", null, null, null, "12916", "12923", "12915", "12917", "12918", "12919", "12921", "12920", "AP", "27", "400", null, "10000000" },
		{ "IEPS por alcohol, alcohol desnaturalizado y mieles incristalizables", "12301", "12302", "12327", "12322", null, "12304", "12305", "12306", "12307", "12308", null, "12314", null, null, null, null, "12312", "12313", null, null, null, "12316", "12323", "12315", "12317", "12318", "12319", "12321", "12320", "AP", "28", "400", null, "10000000" },
		{ "IEPS por tabacos labrados", "12401", "12402", "12427", "12422", "12403", "12404", "12405", "12406", "12407", "12408", null, "12414", null, null, null, null, "12412", "12413", null, null, null, "12416", "12423", "12415", "12417", "12418", "12419", "12421", "12420", "AP", "29", "400", null, "10000000" },
		{ "IEPS por telecomunicaciones", "13001", "13002", "13027", "13022", null, "13004", "13005", "13006", "13007", "13008", null, "13014", null, null, null, null, "13012", "13013", null, null, null, "13016", "13023", "13015", "13017", "13018", "13019", "13021", "13020", "AP", "30", "400", null, "10000000" },
		{ "IEPS por refrescos y sus concentrados / IEPS por juegos con apuestas y / o sorteos", "13101", "13102", "13127", "13122", "13103", "13104", "13105", "13106", "13107", "13108", null, "13114", null, null, null, null, "13112", "13113", null, null, null, "13116", "13123", "13115", "13117", "13118", "13119", "13121", "13120", "AP", "31", "400", null, "10000000" },
		{ "IEPS retenciones", "12501", "12502", "12527", "12522", null, "12504", "12505", "12506", "12507", "12508", null, "12514", null, null, null, null, "12512", "12513", null, null, null, "12516", "12523", "12515", "12517", "12518", "12519", "12521", "12520", "AP", "32", "400", null, "10000000" },
		{ "Impuesto sustitutivo del cr\u00E9dito al salario", "13201", "13202", "13227", "13222", null, "13204", "13205", "13206", "13207", "13208", null, "13214", "13210", "13224", null, null, "13212", "13213", null, null, null, "13216", "13223", "13215", "13217", "13218", "13219", "13221", "13220", "AP", "33", "500", null, "10000000" },
		{ "Impuesto a la venta de bienes y servicios suntuarios", "13301", "13302", "13327", "13322", null, "13304", "13305", "13306", "13307", "13308", null, "13314", null, null, null, null, "13312", "13313", null, null, null, "13316", "13323", "13315", "13317", "13318", "13319", "13321", "13320", "PF", "34", "600", null, "10001000" },
		{ "Impuesto a la venta de bienes y servicios suntuarios", "13301", "13302", "13327", "13322", null, "13304", "13305", "13306", "13307", "13308", null, "13314", null, null, null, null, "13312", "13313", null, null, null, "13316", "13323", "13315", "13317", "13318", "13319", "13321", "13320", "PM", "34", "600", null, "10101101" }		
	};
	/** Tipos de per&iacute;odo para hardware para m&oacute;viles (posici&oacute;n 34 en <code>INFORMATIC_TAXES_KEYS</code>). */
	public static String[] PERIOD_TYPE_KEYS = {
		"1", "2", "3", "4", "5", "6", "7", "9"
	};
	/** Tipos de per&iacute;odo para hardware para m&oacute;viles (posici&oacute;n 34 en <code>INFORMATIC_TAXES_KEYS</code>). */
	public static String[] PERIOD_TYPE_ITEMS = {
		"Mensual",
		"Bimestral",
		"Trimestral",
		"Cuatrimestral",
		"Semestral A",
		"Semestral B",
		"Ajuste del Ejercicio",
		"Primer trimestre del segundo ejercicio",
	};
	
	// public visible methods
	/**	 
	 *	Obtener los elementos de interfaz gr&aacute;fica correspondientes a cargos adicionales para la selecci&oacute;n de conceptos para pago / aplicaci&oacute;n de impuestos para hardware para m&oacute;viles.
	 *	
	 *	@param declarationTypeKey Clave de tipo de declaraci&oacute;n para hardware para m&oacute;viles, listada en <code>DECLARATION_TYPE_KEYS</code>.
	 *	@param additionalChargesApplicationsSelectedItems Elementos de interfaz gr&aacute;fica de los conceptos aplicados del impuesto espec&iacute;fico para hardware para m&oacute;viles, listados en <code>INFORMATIC_TAXES_KEYS[.][0]</code>.
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@return Elementos de interfaz gr&aacute;fica correspondientes a cargos adicionales para la selecci&oacute;n de conceptos para pago / aplicaci&oacute;n de impuestos.
	 */
	public static String[] getAdditionalChargesItems(String declarationTypeKey, String[] additionalChargesApplicationsSelectedItems, String[] informaticTaxSelectedKeys)
	{
		// Returns header labels from row 0, not concept codes. An unknown declaration type or a
		// row not taken from the table gives an empty array.
		if(isStringAccept(declarationTypeKey, DECLARATION_TYPE_KEYS) && isInformaticTaxKeysAccept(informaticTaxSelectedKeys))
		{
			Vector<String> vectorValues = new Vector<String>();
			
			// Columns 7 and 8 are "Parte Actualizada" and "Recargos". A null cell in the tax row
			// means the charge does not apply, so it is not offered. Labels already in the current
			// selection are left out, so each charge is offered once.
			for(int cont1 = 7; cont1 <= 8; cont1++)
			{
				if(informaticTaxSelectedKeys[cont1] != null && !isStringAccept(INFORMATIC_TAXES_KEYS[0][cont1], additionalChargesApplicationsSelectedItems))
				{
					vectorValues.addElement(INFORMATIC_TAXES_KEYS[0][cont1]);
				}				
			}
			
			if(informaticTaxSelectedKeys[9] != null && declarationTypeKey.equals(DECLARATION_TYPE_KEYS[2]) && !isStringAccept(INFORMATIC_TAXES_KEYS[0][9], additionalChargesApplicationsSelectedItems))
			{
				vectorValues.addElement(INFORMATIC_TAXES_KEYS[0][9]);
			}
				
			String[] arrayValues = new String[vectorValues.size()];
			
			for(int cont1 = 0; cont1 < vectorValues.size(); cont1++)
			{
				arrayValues[cont1] = vectorValues.elementAt(cont1);
			}
			
			return arrayValues;
		}
		else
		{
			return new String[0];
		}
	}
	/**	 
	 *	Obtener los elementos de interfaz gr&aacute;fica correspondientes a cantidades aplicadas para la selecci&oacute;n de conceptos para pago / aplicaci&oacute;n de impuestos para hardware para m&oacute;viles.
	 *	
	 *	@param additionalChargesApplicationsSelectedItems Elementos de interfaz gr&aacute;fica de los conceptos aplicados del impuesto espec&iacute;fico para hardware para m&oacute;viles, listados en <code>INFORMATIC_TAXES_KEYS[.][0]</code>.
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@param tarjetaTributariaMode Indica si se encuentra en modo TarjetaTributaria, de ser as&iacute; no se permitir&aacute; la aplicaci&oacute;n de certificados TESOFE, de lo contrario si se permitir&aacute; dicha aplicaci&oacute;n.
	 *	@return Elementos de interfaz gr&aacute;fica correspondientes a cantidades aplicadas para la selecci&oacute;n de conceptos para pago / aplicaci&oacute;n de impuestos.
	 */
	public static String[] getApplicationsItems(String[] additionalChargesApplicationsSelectedItems, String[] informaticTaxSelectedKeys, boolean tarjetaTributariaMode)
	{
		if(isInformaticTaxKeysAccept(informaticTaxSelectedKeys))
		{
			Vector<String> vectorValues = new Vector<String>();
			
			for(int cont1 = 11; cont1 <= 21; cont1++)
			{
				// Column 18 is "Certificados TESOFE", which is withheld in TarjetaTributaria mode.
				if(informaticTaxSelectedKeys[cont1] != null && !isStringAccept(INFORMATIC_TAXES_KEYS[0][cont1], additionalChargesApplicationsSelectedItems) && !(cont1 == 18 && tarjetaTributariaMode))
				{
					vectorValues.addElement(INFORMATIC_TAXES_KEYS[0][cont1]);
				}				
			}
			
			String[] arrayValues = new String[vectorValues.size()];
			
			for(int cont1 = 0; cont1 < vectorValues.size(); cont1++)
			{
				arrayValues[cont1] = vectorValues.elementAt(cont1);
			}
			
			return arrayValues;
		}
		else
		{
			return new String[0];
		}
	}
	/**	 
	 *	Obtener los c&oacute;digos de informaci&oacute;n clave del impuesto para hardware para m&oacute;viles <code>INFORMATIC_TAXES_KEYS</code>.
	 *	
	 *	@param taxName Nombre del impuesto para hardware para m&oacute;viles, listado en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@param taxTypeKey Clave de rama de impuesto para hardware para m&oacute;viles, listada en <code>TAX_TYPE_KEYS</code>.
	 *	@param contributorTypeKey Clave de tipo de persona para hardware para m&oacute;viles, listada en <code>CONTRIBUTOR_TYPE_KEYS</code>.
	 *	@return Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 */
	public static String[] getInformaticTaxKeys(String taxName, String taxTypeKey, String contributorTypeKey)
	{
		// A null name, an unknown tax type or an unknown contributor type returns an empty array,
		// as does a name with no matching row.
		if(taxName != null && isStringAccept(taxTypeKey, TAX_TYPE_KEYS) && isStringAccept(contributorTypeKey, CONTRIBUTOR_TYPE_KEYS))
		{
			for(int cont1 = 0; cont1 < INFORMATIC_TAXES_KEYS.length; cont1++)
			{
				// Column 32 is the tax type key and column 30 the contributor type. The header row
				// at index 0 never matches, because its column 32 holds a label rather than a key
				// from TAX_TYPE_KEYS.
				if(taxName.equals(INFORMATIC_TAXES_KEYS[cont1][0]) && taxTypeKey.equals(INFORMATIC_TAXES_KEYS[cont1][32]) && (contributorTypeKey.equals(INFORMATIC_TAXES_KEYS[cont1][30]) || INFORMATIC_TAXES_KEYS[cont1][30].equals(CONTRIBUTOR_TYPE_KEYS[2])))
				{
					// Returns the table row itself, not a copy, so the result passes the identity
					// check in isInformaticTaxKeysAccept; writing into it changes the shared
					// table. Several names appear twice, for example "Impuesto al valor agregado"
					// as PF and as PM. The first row whose column 30 matches the contributor type,
					// or equals CONTRIBUTOR_TYPE_KEYS[2], wins.
					return INFORMATIC_TAXES_KEYS[cont1];
				}
			}
			
			return new String[0];
		}
		else
		{
			return new String[0];
		}
	}
	/**	 
	 *	Obtener la clave de per&iacute;odo m&aacute;ximo para el impuesto para hardware para m&oacute;viles seleccionado.
	 *	
	 *	@param periodTypeKey Clave de tipo de per&iacute;odo para hardware para m&oacute;viles, listada en <code>PERIOD_TYPE_KEYS</code>.
	 *	@param year A&ntilde;o del pago del impuesto.
	 *	@param dateValue Fecha de validaci&oacute;n.
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@return Clave de per&iacute;odo m&aacute;ximo para el impuesto para hardware para m&oacute;viles seleccionado. Si la clave de tipo de per&iacute;odo, el a&ntilde;o o el arreglo de informaci&oacute;n clave del impuesto insertado son inv&aacute;lidos, regresa una cadena vac&iacute;a.
	 */
	public static String getMaximumPeriodKey(String periodTypeKey, String year, Calendar dateValue, String[] informaticTaxSelectedKeys)
	{
		// The validation date must be in 2002 or later, the earliest year any of these methods
		// offers. Otherwise, or with an unknown period type or a row not taken from the table, the
		// result is the empty string.
		if(isStringAccept(periodTypeKey, PERIOD_TYPE_KEYS) && dateValue != null && isInformaticTaxKeysAccept(informaticTaxSelectedKeys) && dateValue.get(Calendar.YEAR) >= 2002)
		{
			int yearValue = 0;
			int yearUpdateValue = 0;
			
			try
			{
				// A null or non-numeric year makes parseInt throw NumberFormatException, which
				// ends here with the empty string.
				yearValue = Integer.parseInt(year);
				
				yearUpdateValue = dateValue.get(Calendar.YEAR);
			}
			catch(Exception ex)
			{
				return "";
			}
			
			// Branches follow PERIOD_TYPE_KEYS by index, and index 7 holds key "9". Reordering
			// that array changes which branch each key takes, here and in every method below.
			if(periodTypeKey.equals(PERIOD_TYPE_KEYS[0]))
			{
				// For monthly, bimonthly, cuatrimestral and Semestral A, the validation year is
				// capped by getLastPeriodKey and earlier years get their whole list. A later year
				// matches no branch and falls through to the empty string.
				if(yearValue == yearUpdateValue)
				{
					return getLastPeriodKey(periodTypeKey, dateValue);
				}
				else if(yearValue < yearUpdateValue)
				{
					return MONTHLY_PERIOD_KEYS[MONTHLY_PERIOD_KEYS.length - 1];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[1]))
			{
				if(yearValue == yearUpdateValue)
				{
					return getLastPeriodKey(periodTypeKey, dateValue);
				}
				else if(yearValue < yearUpdateValue)
				{
					return BIMONTHLY_PERIOD_KEYS[BIMONTHLY_PERIOD_KEYS.length - 1];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[2]))
			{
				// For these concept numbers the quarterly maximum is always the first quarterly
				// key, whatever the year. getMinimumPeriodKey also returns that key, so
				// getPeriodItems offers a single quarter. This list has neither 21 nor 37, unlike
				// the quarterly list in getMaximumYear; each method keeps its own list.
				if(informaticTaxSelectedKeys[31].equals("1") || informaticTaxSelectedKeys[31].equals("2") || informaticTaxSelectedKeys[31].equals("3") || informaticTaxSelectedKeys[31].equals("7") || informaticTaxSelectedKeys[31].equals("8") || informaticTaxSelectedKeys[31].equals("11") || informaticTaxSelectedKeys[31].equals("12") || informaticTaxSelectedKeys[31].equals("13") || informaticTaxSelectedKeys[31].equals("14") || informaticTaxSelectedKeys[31].equals("15") || informaticTaxSelectedKeys[31].equals("16") || informaticTaxSelectedKeys[31].equals("17") || informaticTaxSelectedKeys[31].equals("19") || informaticTaxSelectedKeys[31].equals("34"))
				{
					return QUARTERLY_PERIOD_KEYS[0];
				}
				else if(yearValue == yearUpdateValue)
				{
					return getLastPeriodKey(periodTypeKey, dateValue);
				}
				else if(yearValue < yearUpdateValue)
				{
					return QUARTERLY_PERIOD_KEYS[QUARTERLY_PERIOD_KEYS.length - 1];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[3]))
			{
				if(yearValue == yearUpdateValue)
				{
					return getLastPeriodKey(periodTypeKey, dateValue);
				}
				else if(yearValue < yearUpdateValue)
				{
					return CUATRIMESTRAL_PERIOD_KEYS[CUATRIMESTRAL_PERIOD_KEYS.length - 1];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[4]))
			{
				if(yearValue == yearUpdateValue)
				{
					return getLastPeriodKey(periodTypeKey, dateValue);
				}
				else if(yearValue < yearUpdateValue)
				{
					return SEMESTRAL_A_PERIOD_KEYS[SEMESTRAL_A_PERIOD_KEYS.length - 1];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[5]))
			{
				// Concept numbers 1, 2, 3, 19, 21 and 43 stop at SEMESTRAL_B_PERIOD_KEYS[4] for
				// the year 2005 once the validation year is 2005 or later. getMaximumYear caps
				// their years at 2005 under the same test, so the two conditions must change
				// together.
				if((informaticTaxSelectedKeys[31].equals("1") || informaticTaxSelectedKeys[31].equals("2") || informaticTaxSelectedKeys[31].equals("3") || informaticTaxSelectedKeys[31].equals("19") || informaticTaxSelectedKeys[31].equals("21") || informaticTaxSelectedKeys[31].equals("43")) && dateValue.get(Calendar.YEAR) >= 2005 && year.equals("2005"))
				{
					return SEMESTRAL_B_PERIOD_KEYS[4];
				}
				else if(yearValue >= yearUpdateValue)
				{
					if(yearValue == yearUpdateValue)
					{
						// When the validation month is already past the start of the first
						// Semestral B period of next year, the current year gets its full range.
						// The same test in getMaximumYear then also offers next year.
						if(isDateAfter(getStringDate(dateValue, "mm/aaaa"), "mm/aaaa", getMinimumStringDate(SEMESTRAL_B_PERIOD_KEYS[0], "" + (dateValue.get(Calendar.YEAR) + 1))))
						{
							return SEMESTRAL_B_PERIOD_KEYS[SEMESTRAL_B_PERIOD_KEYS.length - 1];
						}
					}
					
					return getLastPeriodKey(periodTypeKey, dateValue);
				}
				else if(yearValue < yearUpdateValue)
				{
					return SEMESTRAL_B_PERIOD_KEYS[SEMESTRAL_B_PERIOD_KEYS.length - 1];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[6]))
			{				
				// Year adjustment ignores the requested year and always takes its maximum from
				// getLastPeriodKey.
				return getLastPeriodKey(periodTypeKey, dateValue);
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[7]))
			{
				// The last period type, key "9", uses the quarterly lists and is limited to the
				// first quarter.
				return QUARTERLY_PERIOD_KEYS[0];
			}
		}
		
		return "";
	}
	/**	 
	 *	Obtener el a&ntilde;o m&aacute;ximo para el impuesto para hardware para m&oacute;viles seleccionado.
	 *	
	 *	@param periodTypeKey Clave de tipo de per&iacute;odo para hardware para m&oacute;viles, listada en <code>PERIOD_TYPE_KEYS</code>.
	 *	@param dateValue Fecha de validaci&oacute;n.
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@return A&ntilde;o m&aacute;ximo para el impuesto para hardware para m&oacute;viles seleccionado. Si la clave de tipo de per&iacute;odo o el arreglo de informaci&oacute;n clave del impuesto insertado son inv&aacute;lidos, regresa una cadena vac&iacute;a.
	 */
	public static String getMaximumYear(String periodTypeKey, Calendar dateValue, String[] informaticTaxSelectedKeys)
	{
		// Years are returned as strings so getYearItems can parse them. An invalid argument or a
		// validation date before 2002 gives the empty string.
		if(isStringAccept(periodTypeKey, PERIOD_TYPE_KEYS) && dateValue != null && isInformaticTaxKeysAccept(informaticTaxSelectedKeys) && dateValue.get(Calendar.YEAR) >= 2002)
		{
			if(periodTypeKey.equals(PERIOD_TYPE_KEYS[0]))
			{
				// Concept 34 offers monthly periods only for 2002, since its minimum year is also
				// 2002. Concept 33 stops at 2003.
				if(informaticTaxSelectedKeys[31].equals("34"))
				{
					return "2002";
				}
				else if(informaticTaxSelectedKeys[31].equals("33"))
				{
					return "2003";
				}
				else
				{
					return "" + dateValue.get(Calendar.YEAR);
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[1]))
			{
				return "" + dateValue.get(Calendar.YEAR);
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[2]))
			{
				// These concept numbers are limited to the year 2002 for quarterly periods.
				if(informaticTaxSelectedKeys[31].equals("1") || informaticTaxSelectedKeys[31].equals("2") || informaticTaxSelectedKeys[31].equals("3") || informaticTaxSelectedKeys[31].equals("7") || informaticTaxSelectedKeys[31].equals("8") || informaticTaxSelectedKeys[31].equals("11") || informaticTaxSelectedKeys[31].equals("12") || informaticTaxSelectedKeys[31].equals("13") || informaticTaxSelectedKeys[31].equals("14") || informaticTaxSelectedKeys[31].equals("15") || informaticTaxSelectedKeys[31].equals("16") || informaticTaxSelectedKeys[31].equals("17") || informaticTaxSelectedKeys[31].equals("19") || informaticTaxSelectedKeys[31].equals("21") || informaticTaxSelectedKeys[31].equals("34") || informaticTaxSelectedKeys[31].equals("37"))
				{
					return "2002";
				}
				else
				{
					return "" + dateValue.get(Calendar.YEAR);
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[3]))
			{
				// Cuatrimestral for concept 21 stops at 2002 only for the PM row. The PF row with
				// the same name and number takes the validation year.
				if(informaticTaxSelectedKeys[31].equals("21") && informaticTaxSelectedKeys[30].equals("PM"))
				{
					return "2002";
				}
				else
				{
					return "" + dateValue.get(Calendar.YEAR);
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[4]))
			{
				if(informaticTaxSelectedKeys[31].equals("34"))
				{
					return "2002";
				}
				else
				{
					return "" + dateValue.get(Calendar.YEAR);
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[5]))
			{
				if(informaticTaxSelectedKeys[31].equals("34"))
				{
					return "2002";
				}
				else
				{
					// From a validation year of 2005 on, these concept numbers stop at 2005,
					// matching the fixed last period that getMaximumPeriodKey gives them for that
					// year.
					if((informaticTaxSelectedKeys[31].equals("1") || informaticTaxSelectedKeys[31].equals("2") || informaticTaxSelectedKeys[31].equals("3") || informaticTaxSelectedKeys[31].equals("19") || informaticTaxSelectedKeys[31].equals("21") || informaticTaxSelectedKeys[31].equals("43")) && dateValue.get(Calendar.YEAR) >= 2005)
					{
						return "2005";
					}
					else
					{
						// Same date test as in getMaximumPeriodKey: once past the start of next
						// year's first Semestral B period, the year list extends one year beyond
						// the validation year.
						if(isDateAfter(getStringDate(dateValue, "mm/aaaa"), "mm/aaaa", getMinimumStringDate(SEMESTRAL_B_PERIOD_KEYS[0], "" + (dateValue.get(Calendar.YEAR) + 1))))
						{
							return "" + (dateValue.get(Calendar.YEAR) + 1);
						}
						else
						{
							return "" + dateValue.get(Calendar.YEAR);
						}
					}
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[6]))
			{
				// Year adjustment for concept 22 is limited to 2002.
				if(informaticTaxSelectedKeys[31].equals("22"))
				{
					return "2002";
				}
				else
				{
					return "" + dateValue.get(Calendar.YEAR);
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[7]))
			{
				if(informaticTaxSelectedKeys[31].equals("34"))
				{
					return "2002";
				}
				else
				{
					return "" + dateValue.get(Calendar.YEAR);
				}
			}
		}
		
		return "";
	}
	/**	 
	 *	Obtener la clave de per&iacute;odo m&iacute;nimo para el impuesto para hardware para m&oacute;viles seleccionado.
	 *	
	 *	@param periodTypeKey Clave de tipo de per&iacute;odo para hardware para m&oacute;viles, listada en <code>PERIOD_TYPE_KEYS</code>.
	 *	@param year A&ntilde;o del pago del impuesto.
	 *	@param dateValue Fecha de validaci&oacute;n.
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@return Clave de per&iacute;odo m&iacute;nimo para el impuesto para hardware para m&oacute;viles seleccionado. Si la clave de tipo de per&iacute;odo, el a&ntilde;o o el arreglo de informaci&oacute;n clave del impuesto insertado son inv&aacute;lidos, regresa una cadena vac&iacute;a.
	 */
	public static String getMinimumPeriodKey(String periodTypeKey, String year, Calendar dateValue, String[] informaticTaxSelectedKeys)
	{
		if(isStringAccept(periodTypeKey, PERIOD_TYPE_KEYS) && dateValue != null && isInformaticTaxKeysAccept(informaticTaxSelectedKeys) && dateValue.get(Calendar.YEAR) >= 2002)
		{
			int yearValue = 0;
			int yearUpdateValue = 0;
			
			try
			{
				yearValue = Integer.parseInt(year);
				
				yearUpdateValue = dateValue.get(Calendar.YEAR);
			}
			catch(Exception ex)
			{
				return "";
			}
			
			if(periodTypeKey.equals(PERIOD_TYPE_KEYS[0]))
			{
				// Monthly periods start at MONTHLY_PERIOD_KEYS[2] in 2002 and at the first key
				// from 2003 on. A year before 2002 gets the empty string.
				if(yearValue == 2002)
				{
					return MONTHLY_PERIOD_KEYS[2];
				}
				else if(yearValue > 2002)
				{
					return MONTHLY_PERIOD_KEYS[0];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[1]))
			{
				// Bimonthly periods begin in 2003, starting at BIMONTHLY_PERIOD_KEYS[3].
				// getMinimumYear returns 2003 for this type, so 2002 is never offered.
				if(yearValue == 2003)
				{
					return BIMONTHLY_PERIOD_KEYS[3];
				}
				else if(yearValue > 2003)
				{
					return BIMONTHLY_PERIOD_KEYS[0];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[2]))
			{
				if(informaticTaxSelectedKeys[31].equals("1") || informaticTaxSelectedKeys[31].equals("2") || informaticTaxSelectedKeys[31].equals("3") || informaticTaxSelectedKeys[31].equals("7") || informaticTaxSelectedKeys[31].equals("8") || informaticTaxSelectedKeys[31].equals("11") || informaticTaxSelectedKeys[31].equals("12") || informaticTaxSelectedKeys[31].equals("13") || informaticTaxSelectedKeys[31].equals("14") || informaticTaxSelectedKeys[31].equals("15") || informaticTaxSelectedKeys[31].equals("16") || informaticTaxSelectedKeys[31].equals("17") || informaticTaxSelectedKeys[31].equals("19") || informaticTaxSelectedKeys[31].equals("34"))
				{
					return QUARTERLY_PERIOD_KEYS[0];
				}
				else
				{
					return QUARTERLY_PERIOD_KEYS[0];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[3]))
			{
				return CUATRIMESTRAL_PERIOD_KEYS[0];
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[4]))
			{
				return SEMESTRAL_A_PERIOD_KEYS[0];
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[5]))
			{
				// Semestral B starts at SEMESTRAL_B_PERIOD_KEYS[2] in 2002 and at the first key in
				// later years.
				if(yearValue == 2002)
				{
					return SEMESTRAL_B_PERIOD_KEYS[2];
				}
				else if(yearValue > 2002)
				{
					return SEMESTRAL_B_PERIOD_KEYS[0];
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[6]))
			{
				return YEAR_ADJUSTMENT_PERIOD_KEYS[0];
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[7]))
			{
				return QUARTERLY_PERIOD_KEYS[0];
			}
		}
		
		return "";
	}
	/**	 
	 *	Obtener el a&ntilde;o m&iacute;nimo para el impuesto para hardware para m&oacute;viles seleccionado.
	 *	
	 *	@param periodTypeKey Clave de tipo de per&iacute;odo para hardware para m&oacute;viles, listada en <code>PERIOD_TYPE_KEYS</code>.
	 *	@param dateValue Fecha de validaci&oacute;n.
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@return A&ntilde;o m&iacute;nimo para el impuesto para hardware para m&oacute;viles seleccionado. Si la clave de tipo de per&iacute;odo o el arreglo de informaci&oacute;n clave del impuesto insertado son inv&aacute;lidos, regresa una cadena vac&iacute;a.
	 */
	public static String getMinimumYear(String periodTypeKey, Calendar dateValue, String[] informaticTaxSelectedKeys)
	{
		if(isStringAccept(periodTypeKey, PERIOD_TYPE_KEYS) && dateValue != null && isInformaticTaxKeysAccept(informaticTaxSelectedKeys) && dateValue.get(Calendar.YEAR) >= 2002)
		{
			if(periodTypeKey.equals(PERIOD_TYPE_KEYS[0]))
			{
				if(informaticTaxSelectedKeys[31].equals("34"))
				{
					return "2002";
				}
				else if(informaticTaxSelectedKeys[31].equals("9"))
				{
					return "2003";
				}
				else
				{
					return "2002";
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[1]))
			{
				// Matches getMinimumPeriodKey, which has bimonthly periods only from 2003.
				return "2003";
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[2]))
			{
				if(informaticTaxSelectedKeys[31].equals("1") || informaticTaxSelectedKeys[31].equals("2") || informaticTaxSelectedKeys[31].equals("3") || informaticTaxSelectedKeys[31].equals("7") || informaticTaxSelectedKeys[31].equals("8") || informaticTaxSelectedKeys[31].equals("11") || informaticTaxSelectedKeys[31].equals("12") || informaticTaxSelectedKeys[31].equals("13") || informaticTaxSelectedKeys[31].equals("14") || informaticTaxSelectedKeys[31].equals("15") || informaticTaxSelectedKeys[31].equals("16") || informaticTaxSelectedKeys[31].equals("17") || informaticTaxSelectedKeys[31].equals("19") || informaticTaxSelectedKeys[31].equals("21") || informaticTaxSelectedKeys[31].equals("34") || informaticTaxSelectedKeys[31].equals("37"))
				{
					return "2002";
				}
				else
				{
					return "2002";
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[3]))
			{
				return "2002";
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[4]))
			{
				if(informaticTaxSelectedKeys[31].equals("34"))
				{
					return "2002";
				}
				else
				{
					return "2002";
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[5]))
			{
				if(informaticTaxSelectedKeys[31].equals("34"))
				{
					return "2002";
				}
				else
				{
					return "2002";
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[6]))
			{
				if(informaticTaxSelectedKeys[31].equals("22"))
				{
					return "2002";
				}
				else
				{
					return "2002";
				}
			}
			else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[7]))
			{
				return "2002";
			}
		}
		
		return "";
	}
	/**	 
	 *	Obtener los elementos de interfaz gr&aacute;fica correspondientes a per&iacute;odos para la selecci&oacute;n de conceptos para pago / aplicaci&oacute;n de impuestos para hardware para m&oacute;viles.
	 *	
	 *	@param periodTypeKey Clave de tipo de per&iacute;odo para hardware para m&oacute;viles, listada en <code>PERIOD_TYPE_KEYS</code>.
	 *	@param year A&ntilde;o del pago del impuesto.
	 *	@param dateValue Fecha de validaci&oacute;n.
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@return Elementos de interfaz gr&aacute;fica correspondientes a per&iacute;odos para la selecci&oacute;n de conceptos para pago / aplicaci&oacute;n de impuestos.
	 */
	public static String[] getPeriodItems(String periodTypeKey, String year, Calendar dateValue, String[] informaticTaxSelectedKeys)
	{
		// An invalid argument or a validation date before 2002 gives an empty array rather than
		// null.
		if(isStringAccept(periodTypeKey, PERIOD_TYPE_KEYS) && dateValue != null && isInformaticTaxKeysAccept(informaticTaxSelectedKeys) && dateValue.get(Calendar.YEAR) >= 2002)
		{
			Vector<String> vectorValues = new Vector<String>();
			
			try
			{
				if(periodTypeKey.equals(PERIOD_TYPE_KEYS[0]))
				{
					// The indexes of the minimum and maximum keys bound an inclusive walk over the
					// matching items array, which runs parallel to the key array. The upper bound
					// is recomputed on every pass but depends only on the arguments. Example:
					// quarterly concept 1 gives first index 0 and last index 0, so one item.
					for(int cont1 = getStringIndex(getMinimumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), MONTHLY_PERIOD_KEYS); cont1 <= getStringIndex(getMaximumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), MONTHLY_PERIOD_KEYS); cont1++)
					{
						vectorValues.addElement(MONTHLY_PERIOD_ITEMS[cont1]);
					}
				}
				else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[1]))
				{
					for(int cont1 = getStringIndex(getMinimumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), BIMONTHLY_PERIOD_KEYS); cont1 <= getStringIndex(getMaximumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), BIMONTHLY_PERIOD_KEYS); cont1++)
					{
						vectorValues.addElement(BIMONTHLY_PERIOD_ITEMS[cont1]);
					}
				}
				else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[2]))
				{
					for(int cont1 = getStringIndex(getMinimumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), QUARTERLY_PERIOD_KEYS); cont1 <= getStringIndex(getMaximumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), QUARTERLY_PERIOD_KEYS); cont1++)
					{
						vectorValues.addElement(QUARTERLY_PERIOD_ITEMS[cont1]);
					}
				}
				else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[3]))
				{
					for(int cont1 = getStringIndex(getMinimumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), CUATRIMESTRAL_PERIOD_KEYS); cont1 <= getStringIndex(getMaximumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), CUATRIMESTRAL_PERIOD_KEYS); cont1++)
					{
						vectorValues.addElement(CUATRIMESTRAL_PERIOD_ITEMS[cont1]);
					}
				}
				else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[4]))
				{
					for(int cont1 = getStringIndex(getMinimumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), SEMESTRAL_A_PERIOD_KEYS); cont1 <= getStringIndex(getMaximumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), SEMESTRAL_A_PERIOD_KEYS); cont1++)
					{
						vectorValues.addElement(SEMESTRAL_A_PERIOD_ITEMS[cont1]);
					}
				}
				else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[5]))
				{
					for(int cont1 = getStringIndex(getMinimumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), SEMESTRAL_B_PERIOD_KEYS); cont1 <= getStringIndex(getMaximumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), SEMESTRAL_B_PERIOD_KEYS); cont1++)
					{
						vectorValues.addElement(SEMESTRAL_B_PERIOD_ITEMS[cont1]);
					}
				}
				else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[6]))
				{
					for(int cont1 = getStringIndex(getMinimumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), YEAR_ADJUSTMENT_PERIOD_KEYS); cont1 <= getStringIndex(getMaximumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), YEAR_ADJUSTMENT_PERIOD_KEYS); cont1++)
					{
						vectorValues.addElement(YEAR_ADJUSTMENT_PERIOD_ITEMS[cont1]);
					}
				}
				else if(periodTypeKey.equals(PERIOD_TYPE_KEYS[7]))
				{
					// Period type key "9" reuses the quarterly key and item arrays.
					for(int cont1 = getStringIndex(getMinimumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), QUARTERLY_PERIOD_KEYS); cont1 <= getStringIndex(getMaximumPeriodKey(periodTypeKey, year, dateValue, informaticTaxSelectedKeys), QUARTERLY_PERIOD_KEYS); cont1++)
					{
						vectorValues.addElement(QUARTERLY_PERIOD_ITEMS[cont1]);
					}
				}
			}
			catch(Exception ex)
			{
				// Any exception while building the list yields an empty array, never a partial
				// one.
				return new String[0];
			}
			
			String[] arrayValues = new String[vectorValues.size()];
			
			for(int cont1 = 0; cont1 < vectorValues.size(); cont1++)
			{
				arrayValues[cont1] = vectorValues.elementAt(cont1);
			}
			
			return arrayValues;
		}
		else
		{
			return new String[0];
		}
	}
	/**	 
	 *	Obtener los elementos de interfaz gr&aacute;fica correspondientes a los nombres de impuesto para hardware para m&oacute;viles para la rama de impuesto y la clave de tipo de persona seleccionados. Si se insertan impuestos para hardware para m&oacute;viles, se obviar&aacute;n los impuestos que los tengan excluidos.
	 *	
	 *	@param taxTypeKey Clave de rama de impuesto para hardware para m&oacute;viles, listada en <code>TAX_TYPE_KEYS</code>.
	 *	@param contributorTypeKey Clave de tipo de persona para hardware para m&oacute;viles, listada en <code>CONTRIBUTOR_TYPE_KEYS</code>.
	 *	@param informaticTaxesSelectedValues Vector con los datos de impuestos para hardware para m&oacute;viles seleccionados anteriormente.
	 *	@return Elementos de interfaz gr&aacute;fica correspondientes a los nombres de impuesto para hardware para m&oacute;viles para la rama de impuesto y la clave de tipo de persona seleccionados. Si la rama de impuesto o la clave de tipo de persona son inv&aacute;lidas, regresar&aacute; un arreglo vac&iacute;o.
	 */
	public static String[] getTaxNames(String taxTypeKey, String contributorTypeKey, Vector informaticTaxesSelectedValues)
	{
		if(isStringAccept(taxTypeKey, TAX_TYPE_KEYS) && isStringAccept(contributorTypeKey, CONTRIBUTOR_TYPE_KEYS))
		{
			Vector<String> vectorValues = new Vector<String>();
			
			for(int cont1 = 0; cont1 < INFORMATIC_TAXES_KEYS.length; cont1++)
			{
				// Rows marked "AP" in column 30 are listed for every contributor type, and PF and
				// PM rows only for their own. The header row never matches, since its column 32 is
				// a label. Because the PF and PM copies of a name differ in column 30, each name
				// appears at most once.
				if(INFORMATIC_TAXES_KEYS[cont1][32].equals(taxTypeKey) && (INFORMATIC_TAXES_KEYS[cont1][30].equals("AP") || INFORMATIC_TAXES_KEYS[cont1][30].equals(contributorTypeKey)) && !isTaxExcluded(INFORMATIC_TAXES_KEYS[cont1], informaticTaxesSelectedValues))
				{
					vectorValues.addElement(INFORMATIC_TAXES_KEYS[cont1][0]);
				}				
			}
			
			String[] arrayValues = new String[vectorValues.size()];
			
			for(int cont1 = 0; cont1 < vectorValues.size(); cont1++)
			{
				arrayValues[cont1] = vectorValues.elementAt(cont1);
			}
			
			return arrayValues;
		}
		else
		{
			return new String[0];
		}
	}
	/**	 
	 *	Obtener el total de pago de acuerdo a los datos de impuestos para hardware para m&oacute;viles especificados.
	 *	
	 *	@param informaticTaxesSelectedValues Vector con los datos de impuestos para hardware para m&oacute;viles seleccionados.
	 *	@return Total de pago de acuerdo a los datos de impuestos para hardware para m&oacute;viles especificados. Si un arreglo de los datos de los impuestos para hardware para m&oacute;viles tiene un tama&ntilde;o diferente al de <code>INFORMATIC_TAXES_KEYS[0].length</code>, devolver&aacute; una cadena vac&iacute;a.
	 */
	public static String getTotalPayment(Vector informaticTaxesSelectedValues)
	{
		// A null vector gives the empty string, and an empty vector gives "0".
		if(informaticTaxesSelectedValues != null)
		{
			long totalPayment = 0;
			
			for(int cont1 = 0; cont1 < informaticTaxesSelectedValues.size(); cont1++)
			{
				String[] arrayValues = (String[])(informaticTaxesSelectedValues.elementAt(cont1));
				
				// Every entry must have the 35 columns of the header row. An entry of any other
				// length makes the whole result the empty string, not a partial sum.
				if(arrayValues.length != INFORMATIC_TAXES_KEYS[0].length)
				{
					return "";
				}
				else
				{
					// Column 29 is "Cantidad Pagada". Each element must be a String[], or the cast
					// throws ClassCastException.
					totalPayment += getLongValue(arrayValues[29]);
				}
			}
			
			return "" + totalPayment;
		}
		else
		{
			return "";
		}
	}
	/**	 
	 *	Obtener los elementos de interfaz gr&aacute;fica correspondientes a a&ntilde;os para la selecci&oacute;n de conceptos para pago / aplicaci&oacute;n de impuestos para hardware para m&oacute;viles.
	 *	
	 *	@param periodTypeKey Clave de tipo de per&iacute;odo para hardware para m&oacute;viles, listada en <code>PERIOD_TYPE_KEYS</code>.
	 *	@param dateValue Fecha de validaci&oacute;n.
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@return Elementos de interfaz gr&aacute;fica correspondientes a a&ntilde;os para la selecci&oacute;n de conceptos para pago / aplicaci&oacute;n de impuestos.
	 */
	public static String[] getYearItems(String periodTypeKey, Calendar dateValue, String[] informaticTaxSelectedKeys)
	{		
		if(isStringAccept(periodTypeKey, PERIOD_TYPE_KEYS) && dateValue != null && isInformaticTaxKeysAccept(informaticTaxSelectedKeys) && dateValue.get(Calendar.YEAR) >= 2002)
		{
			Vector<String> vectorValues = new Vector<String>();
			
			// The guard here matches the one in getMinimumYear and getMaximumYear, so both return
			// a year string and parseInt never receives the empty string. Bounds are inclusive: a
			// minimum and maximum of 2002 give the single item "2002".
			for(int cont1 = Integer.parseInt(getMinimumYear(periodTypeKey, dateValue, informaticTaxSelectedKeys)); cont1 <= Integer.parseInt(getMaximumYear(periodTypeKey, dateValue, informaticTaxSelectedKeys)); cont1++)
			{
				// Concept number 30 skips the years 2004 to 2009. With a validation year of 2012,
				// its monthly list is 2002, 2003, 2010, 2011 and 2012.
				if(!informaticTaxSelectedKeys[31].equals("30") || (cont1 != 2004 && cont1 != 2005 && cont1 != 2006 && cont1 != 2007 && cont1 != 2008 && cont1 != 2009))
				{
					vectorValues.addElement("" + cont1);
				}
			}
			
			String[] arrayValues = new String[vectorValues.size()];
			
			for(int cont1 = 0; cont1 < vectorValues.size(); cont1++)
			{
				arrayValues[cont1] = vectorValues.elementAt(cont1);
			}
			
			return arrayValues;
		}
		else
		{
			return new String[0];
		}
	}
	/**	 
	 *	Validar si se debe excluir la primera parcialidad para el c&aacute;lculo. Si se insertan datos incorrectos se devuelve <code>true</code>.
	 *	
	 *	@param periodKey Clave de per&iacute;odo listada en <code>PERIOD_KEYS</code>.
	 *	@param year A&ntilde;o del pago del impuesto.
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@return Si se debe excluir la primera parcialidad para el c&aacute;lculo. Si se insertan datos incorrectos se devuelve <code>true</code>.
	 */
	public static boolean isFirstPartialityExcluded(String periodKey, String year, String[] informaticTaxSelectedKeys)
	{
		if(isInformaticTaxKeysAccept(informaticTaxSelectedKeys))
		{
			try
			{
				Integer.parseInt(year);
				
				// Returns false only for a row from the table with a non-null column 26 ("Importe
				// de la 1ra. Parcialidad") and a numeric year. A null or non-numeric year, or a
				// copied row, gives true.
				if(informaticTaxSelectedKeys[26] != null)
				{
					return false;
				}
			}
			catch(Exception ex)
			{		
				return true;
			}
		}

		return true;
	}
	/**	 
	 *	Indicar si el arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico est&aacute; en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@return Indicaci&oacute;n del estado de aceptaci&oacute;n de <code>informaticTaxSelectedKeys</code>.
	 */
	public static boolean isInformaticTaxKeysAccept(String[] informaticTaxSelectedKeys)
	{
		if(informaticTaxSelectedKeys != null)
		{
			for(int cont1 = 0; cont1 < INFORMATIC_TAXES_KEYS.length; cont1++)
			{
				// Reference comparison, not equals: only the row arrays of INFORMATIC_TAXES_KEYS
				// themselves pass, such as the one getInformaticTaxKeys returns. A copy with
				// identical contents is rejected, and every method guarded by this check then
				// returns its empty result. The header row at index 0 also passes.
				if(informaticTaxSelectedKeys == INFORMATIC_TAXES_KEYS[cont1])
				{
					return true;
				}
			}
		}
		
		return false;
	}
	/**	 
	 *	Indicar si los arreglos de informaci&oacute;n clave del impuesto espec&iacute;fico est&aacute;n en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	
	 *	@param informaticTaxesSelectedValues Vector con los datos de impuestos para hardware para m&oacute;viles seleccionados.
	 *	@return Indicaci&oacute;n del estado de aceptaci&oacute;n de <code>informaticTaxesSelectedValues</code>.
	 */
	public static boolean isInformaticTaxKeysAccept(Vector informaticTaxesSelectedValues)
	{
		// A null vector fails and an empty one passes. Every element must be one of the table rows
		// by reference, and an element that is not a String[] throws ClassCastException.
		if(informaticTaxesSelectedValues != null)
		{
			for(int cont1 = 0; cont1 < informaticTaxesSelectedValues.size(); cont1++)
			{
				if(!isInformaticTaxKeysAccept((String[])(informaticTaxesSelectedValues.elementAt(cont1))))
				{
					return false;
				}
			}
		}
		else
		{
			return false;
		}
		
		return true;
	}
	/**	 
	 *	Determinar si el impuesto para hardware para m&oacute;viles est&aacute; excluido de acuerdo a impuestos para hardware para m&oacute;viles seleccionados anteriormente.
	 *	
	 *	@param informaticTaxSelectedKeys Arreglo de informaci&oacute;n clave del impuesto espec&iacute;fico en <code>INFORMATIC_TAXES_KEYS</code>.
	 *	@param informaticTaxesSelectedValues Vector con los datos de impuestos para hardware para m&oacute;viles seleccionados anteriormente.
	 *	@return Si el impuesto para hardware para m&oacute;viles est&aacute; excluido de acuerdo a impuestos para hardware para m&oacute;viles seleccionados anteriormente.
	 */
	public static boolean isTaxExcluded(String[] informaticTaxSelectedKeys, Vector informaticTaxesSelectedValues)
	{
		// If either argument fails the table checks, including a null vector or one holding a
		// copied row, nothing is reported as excluded. An empty vector passes and also yields
		// false.
		if(isInformaticTaxKeysAccept(informaticTaxSelectedKeys) && isInformaticTaxKeysAccept(informaticTaxesSelectedValues))
		{
			for(int cont1 = 0; cont1 < informaticTaxesSelectedValues.size(); cont1++)
			{
				String[] arrayValues = (String[])(informaticTaxesSelectedValues.elementAt(cont1));
				
				if(arrayValues[33] != null)
				{
					// Column 33 of a selected row is a comma-separated list of concept numbers
					// (column 31) that cannot be combined with it. For example, once "ISR personas
					// morales" (exclusions "2,3") is selected, the two simplified-regime rows
					// numbered 2 and 3 are excluded. The check runs only from the selected rows
					// toward the candidate, so each row lists its own exclusions.
					StringTokenizer sTokenizer = new StringTokenizer(arrayValues[33], ",", false);
					
					while(sTokenizer.hasMoreTokens())
					{
						if(getLongValue(informaticTaxSelectedKeys[31]) == getLongValue(sTokenizer.nextToken()))
						{
							return true;
						}
					}
				}
			}
		}
		
		return false;
	}
}
