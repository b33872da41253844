package neus.security.util.enuns;

// Key algorithms, by their JCA name
public enum TipoAlgoritmoEnum {
	
	ALGORITMO_AES("AES");
	
	String label;
	
	private TipoAlgoritmoEnum(String label) {
		this.label = label;
	}
	
	public String getLabel() {
		return label;
	}
}
