/*
 * Checked exception that carries only a message, declared by the decrypt-and-mask helpers in Util.
 */
package neus.security.util.exception;

public class ExcecaoNeusSecurity extends Exception {

	private static final long serialVersionUID = -925318804612233732L;

	public ExcecaoNeusSecurity(String message) {
		super(message);
	}
}
