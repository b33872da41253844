/*
 * Names the four operations crypt tells apart, each pairing encryption or decryption with whether
 * scrambling applies; callers pass the getLabel strings, not the constants.
 */
package neus.security.util.enuns;

// Operations told apart by NeusSeguranca.crypt
public enum TipoOperacaoEnum {
	
	TIPO_OPERACAO_ENCRIPTAR_SEM_EMBARALHAR("ENCRIPTAR_SEM_EMBARALHAR"),
	TIPO_OPERACAO_DECRIPTAR_SEM_DESEMBARALHAR("DECRIPTAR_SEM_DESEMBARALHAR"),
	TIPO_OPERACAO_ENCRIPTAR_EMBARALHAR("ENCRIPTAR_EMBARALHAR"),
	TIPO_OPERACAO_DECRIPTAR_DESEMBARALHAR("DECRIPTAR_DESEMBARALHAR");
	
	String label;
	
	private TipoOperacaoEnum(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}
}
