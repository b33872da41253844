/*
 * Masks card numbers for display by keeping the first four and the thirteenth to sixteenth
 * characters, in three separator styles. It also offers variants that first decrypt the number
 * through NeusSeguranca.crypt and then apply the matching mask. Any input that is null, empty or
 * shorter than 16 characters yields an empty string.
 */
package neus.security.util;

import neus.security.util.enuns.QuantidadeCaracteresEmbaralharEnum;
import neus.security.util.enuns.TipoOperacaoEnum;
import neus.security.util.exception.ExcecaoNeusSecurity;

public class Util {
	
	// Masks the middle eight digits of a 16-digit card number
	public static String formatarCartao(String nu_cartao){
		// Inputs longer than 16 characters are accepted, but everything past index 15 is dropped;
		// e.g. "1234567890123456" gives "1234.XXXX.XXXX.3456".
		if(nu_cartao != null && !nu_cartao.equals("") && nu_cartao.length() >= 16)
			return nu_cartao.substring(0,4) + ".XXXX.XXXX." + nu_cartao.substring(12,16);
		else
			return "";
	}
	
	/**
	 * Uses the same mask as formatarCartao without separators, so a valid input always yields
	 * exactly 16 characters (4 + 8 + 4).
	 */
	public static String formatarCartaoSemPonto(String nu_cartao){
		if(nu_cartao != null && !nu_cartao.equals("") && nu_cartao.length() >= 16)
			return nu_cartao.substring(0,4) + "XXXXXXXX" + nu_cartao.substring(12,16);
		else
			return "";
	}
	
	/**
	 * Uses the same mask with spaces, so a valid input yields 19 characters (4 + 11 + 4).
	 */
	public static String formatarCartaoEspaco(String nu_cartao){
		if(nu_cartao != null && !nu_cartao.equals("") && nu_cartao.length() >= 16)
			return nu_cartao.substring(0,4) + " XXXX XXXX " + nu_cartao.substring(12,16);
		else
			return "";
	}
	
	public static String decriptaFormataCartao(String nuCartaoEncriptado, String caminhoChave, String algoritmo)throws ExcecaoNeusSecurity{
		String nuCartaoDecriptado = "";
		// Null or empty input skips crypt and passes "" to the formatter, which returns an empty
		// string; failures inside crypt propagate as ExcecaoNeusSecurity.
		if(nuCartaoEncriptado != null && !nuCartaoEncriptado.equals("")){
            nuCartaoDecriptado = neus.security.criptografia.NeusSeguranca
            		.crypt(TipoOperacaoEnum.TIPO_OPERACAO_DECRIPTAR_SEM_DESEMBARALHAR.getLabel(), nuCartaoEncriptado, 
            				caminhoChave, algoritmo, QuantidadeCaracteresEmbaralharEnum.NAO_EMBARALHAR_INFORMACAO.getLabel());
		}
		
		// The decrypted text must be at least 16 characters long, otherwise the result is empty.
		return formatarCartao(nuCartaoDecriptado);
	}
	
	/**
	 * Follows the same flow as decriptaFormataCartao but ends in the unseparated mask.
	 */
	public static String decriptaFormataCartaoSemPonto(String nuCartaoEncriptado, String caminhoChave, String algoritmo)throws ExcecaoNeusSecurity{
		String nuCartaoDecriptado = "";
		if(nuCartaoEncriptado != null && !nuCartaoEncriptado.equals("")){
			nuCartaoDecriptado = neus.security.criptografia.NeusSeguranca.
					crypt(TipoOperacaoEnum.TIPO_OPERACAO_DECRIPTAR_SEM_DESEMBARALHAR.getLabel(), nuCartaoEncriptado,
							caminhoChave, algoritmo, QuantidadeCaracteresEmbaralharEnum.NAO_EMBARALHAR_INFORMACAO.getLabel());
		}
		
		return formatarCartaoSemPonto(nuCartaoDecriptado);
	}
	
	/**
	 * Follows the same flow again but ends in the space-separated mask.
	 */
	public static String decriptaFormataCartaoEspaco(String nuCartaoEncriptado, String caminhoChave, String algoritmo)throws ExcecaoNeusSecurity{
		String nuCartaoDecriptado = "";
		if(nuCartaoEncriptado != null && !nuCartaoEncriptado.equals("")){
			nuCartaoDecriptado = neus.security.criptografia.NeusSeguranca.
					crypt(TipoOperacaoEnum.TIPO_OPERACAO_DECRIPTAR_SEM_DESEMBARALHAR.getLabel(), nuCartaoEncriptado, 
							caminhoChave, algoritmo, QuantidadeCaracteresEmbaralharEnum.NAO_EMBARALHAR_INFORMACAO.getLabel());
		}
		
		return formatarCartaoEspaco(nuCartaoDecriptado);
	}

}
