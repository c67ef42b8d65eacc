/*
 * A checked exception that carries an error message together with the AWT Component it is tied to,
 * which can be read or replaced through getSource and setSource.
 */
package sat;

import java.awt.Component;
import java.io.Serializable;

public class SATException extends Exception implements Serializable {

	public static final String VERSION_HARVEST = "drversion = @(#) DISN05262APP : 0 : SATException.java";
	private Component source;

	public Component getSource() {
		return source;
	}

	public void setSource(Component source) {
		this.source = source;
	}

	public SATException(String message, Component source) {
		super(message);
		this.source = source;
	}
}
