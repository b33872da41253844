package neus.security.util.enuns;

// Cipher transformation used for each key algorithm
public enum CipherAlgoritmoEnum {
	
	CIPHER_ALGORITMO_AES("AES/CBC/PKCS5Padding");
	
	String label;
	
	private CipherAlgoritmoEnum(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}
}
