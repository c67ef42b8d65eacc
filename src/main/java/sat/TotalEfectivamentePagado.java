/*
 * An amount-mode concept with key 10017, limited to a maximum length of 14.
 */
package sat;

public class TotalEfectivamentePagado extends ConceptSAT {
	public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : TotalEfectivamentePagado.java";

	public TotalEfectivamentePagado() {
		super(AMOUNT_MODE, "10017", "Total efectivamente pagado", null);
		setMaximumLength(14);
	}
}
