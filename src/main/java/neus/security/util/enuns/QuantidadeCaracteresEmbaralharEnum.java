package neus.security.util.enuns;

// Number of filler characters used when scrambling; 0 does not scramble
public enum QuantidadeCaracteresEmbaralharEnum {
	
	NAO_EMBARALHAR_INFORMACAO(0);
	
	int label;
	
	private QuantidadeCaracteresEmbaralharEnum(int label) {
		this.label = label;
	}
	
	public int getLabel() {
		return label;
	}
}
