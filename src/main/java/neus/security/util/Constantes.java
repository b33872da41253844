/*
 * Holds shared string constants: a lookup name for the key path and a fixed 64-character value.
 */
package neus.security.util;

public class Constantes {
	
	public static final String DESCRICAO_CAMINHO_KEY = "CAMINHO_KEY_CRIPTOGRAFIA";
	public static final String VALOR_INVALIDA_KEY = "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX";

}
