package neus.security.criptografia;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import neus.security.embaralhaDesembaralha.EmbaralhaDesembaralha;
import neus.security.util.Constantes;
import neus.security.util.enuns.CipherAlgoritmoEnum;
import neus.security.util.enuns.QuantidadeCaracteresEmbaralharEnum;
import neus.security.util.enuns.TipoAlgoritmoEnum;
import neus.security.util.enuns.TipoOperacaoEnum;
import neus.security.util.exception.ExcecaoNeusSecurity;

import java.util.Base64;

/**
 * Classe NeusSeguranca que contém todo o tratamento de criptografia do projeto
 *
 */
public class NeusSeguranca {

	private static final String hexDigits = "0123456789ABCDEF";

	private static String chaveCriptografia = "";

	private static Map<String, String> chaveCaminho;

	/**
	 * Método que formata o texto em formato de criptografia
	 * 
	 * @param tipoOperacao
	 *            Tipo de operação que será realizada os possíveis valores estão em
	 *            {@link TipoOperacaoEnum}
	 * @param text
	 *            Texto para realizar a operação
	 * @param caminhoKey
	 *            Caminho do arquivo de chave para criptografia, dados sensíveis e
	 *            importantes, <b>NUNCA FORNEÇA TAIS DADOS</b>.
	 * @param algoritmo
	 *            Tipo do algoritmo de criptografia, os possíveis valores estão em
	 *            {@link TipoAlgoritmoEnum}
	 * @param quantidadeCaracteres
	 *            Quantidade de caracteres inseridos para embaralhar a informação
	 * @return <b>String</b> texto criptografado
	 * @throws ExcecaoNeusSecurity
	 */
	public static String crypt(String tipoOperacao, String text, String caminhoKey, String algoritmo, int quantidadeCaracteres)
			throws ExcecaoNeusSecurity {
		setaValorChave(caminhoKey);
		if (chaveCriptografia != null && !chaveCriptografia.equals("")
				&& chaveCriptografia.equals(Constantes.VALOR_INVALIDA_KEY))
			return text;

		String key = EmbaralhaDesembaralha.desembaralhaKey(chaveCriptografia);
		String keyHexa = "";
		for (int i = 0; i < key.length(); i++) {
			int codigoCaractere = key.charAt(i);
			keyHexa += codigoCaractere;
		}

		while (keyHexa.length() < 32)
			keyHexa = "0" + keyHexa;

		if (keyHexa.length() > 32)
			keyHexa = keyHexa.substring(0, 32);

		if (tipoOperacao.equals(TipoOperacaoEnum.TIPO_OPERACAO_ENCRIPTAR_SEM_EMBARALHAR.getLabel())) {
			StringBuilder textoCodificado = new StringBuilder();
			for (int i = 0; i < text.length(); i++) {
				int codigoCaractere = text.charAt(i);
				String codigo = codigoCaractere + "";
				while (codigo.length() < 3)
					codigo = "0" + codigo;
				if (codigoCaractere > 999)
					codigo = String.format("+%05d", codigoCaractere);
				textoCodificado.append(codigo);
			}
			String retorno = "";
			try {
				retorno = encrypt(textoCodificado.toString(), keyHexa, algoritmo);
			} catch (Exception e) {
				e.printStackTrace();
				throw new ExcecaoNeusSecurity("Ocorreu um erro durante o processo de criptografia dos dados.");
			}
			return retorno;
		} else if (tipoOperacao.equals(TipoOperacaoEnum.TIPO_OPERACAO_DECRIPTAR_SEM_DESEMBARALHAR.getLabel())) {
			StringBuilder textoCodificado;
			try {
				textoCodificado = new StringBuilder(decrypt(text, keyHexa, algoritmo));
			} catch (Exception e) {
				e.printStackTrace();
				throw new ExcecaoNeusSecurity("Ocorreu um erro durante o processo de decriptaÃ§Ã£o dos dados.");
			}

			StringBuilder decript = new StringBuilder();
			while (textoCodificado.length() > 0) {
				int tamanho = textoCodificado.charAt(0) == '+' ? 6 : 3;
				char caractere = (char) Integer.parseInt(textoCodificado.substring(0, tamanho));
				decript.append(caractere);
				textoCodificado.delete(0, tamanho);
			}
			return decript.toString();
		} else if (tipoOperacao.equals(TipoOperacaoEnum.TIPO_OPERACAO_ENCRIPTAR_EMBARALHAR.getLabel())) {
			if (quantidadeCaracteres > 0) {
				String retorno = "";
				try {
					retorno = encryptEmbaralha(text, keyHexa, algoritmo, quantidadeCaracteres);
				} catch (Exception e) {
					e.printStackTrace();
					throw new ExcecaoNeusSecurity("Ocorreu um erro durante o processo de criptografia dos dados.");
				}
				return retorno;
			}
		} else if (tipoOperacao.equals(TipoOperacaoEnum.TIPO_OPERACAO_DECRIPTAR_DESEMBARALHAR.getLabel())) {
			String retorno = "";
			try {
				retorno = decryptDesembaralha(text, keyHexa, algoritmo);
			} catch (Exception e) {
				e.printStackTrace();
				throw new ExcecaoNeusSecurity("Ocorreu um erro durante o processo de decriptaÃ§Ã£o dos dados.");
			}
			return retorno;
		}
		return null;
	}

	/**
	 * Método responsável por tratar do algoritmo de criptografia.
	 * Não será tratado o processo de embaralha.
	 * 
	 * @param texto
	 *            Texto que será tratado o algoritmo de criptografia.
	 * @param key
	 *            Chave para mexer com a criptografia do arquivo.
	 * @param algoritmo
	 *            Algoritmo que será utilizado na criptografia.
	 * @return Texto já tratado o algoritmo de criptografia.
	 */
	private static String encrypt(String texto, String key, String algoritmo) throws NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
			BadPaddingException {
		String cipherAlgoritmo = "";
		if (algoritmo.equals(TipoAlgoritmoEnum.ALGORITMO_AES.getLabel()))
			cipherAlgoritmo = CipherAlgoritmoEnum.CIPHER_ALGORITMO_AES.getLabel();

		Cipher cipher = Cipher.getInstance(cipherAlgoritmo);
		SecretKeySpec keySpec = new SecretKeySpec(asByte(key), algoritmo);
		AlgorithmParameterSpec paramSpec = new IvParameterSpec(asByte(key));
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);
		return Base64.getEncoder().encodeToString(cipher.doFinal(texto.getBytes()));
	}

	/**
	 * Método responsável por tratar do algoritmo de criptografia.
	 * Ocorrerá o processo de embaralha a informação.
	 * 
	 * @param texto
	 *            Texto que será tratado o algoritmo de criptografia.
	 * @param key
	 *            Chave para mexer com a criptografia do arquivo.
	 * @param algoritmo
	 *            Algoritmo que será utilizado na criptografia.
	 * @return <b>String</b> Texto já tratado o algoritmo de criptografia.
	 */
	private static String encryptEmbaralha(String texto, String key, String algoritmo, int quantidadeCaracteres)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
			InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
			ExcecaoNeusSecurity {
		String cipherAlgoritmo = "";
		if (algoritmo.equals(TipoAlgoritmoEnum.ALGORITMO_AES.getLabel()))
			cipherAlgoritmo = CipherAlgoritmoEnum.CIPHER_ALGORITMO_AES.getLabel();

		Cipher cipher = Cipher.getInstance(cipherAlgoritmo);
		SecretKeySpec keySpec = new SecretKeySpec(asByte(key), algoritmo);
		AlgorithmParameterSpec paramSpec = new IvParameterSpec(asByte(key));
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, paramSpec);
		String textoEmbaralhado = "";
		try {
			textoEmbaralhado = EmbaralhaDesembaralha.embaralha(texto, quantidadeCaracteres);
		} catch (ExcecaoNeusSecurity e) {
			e.printStackTrace();
			throw new ExcecaoNeusSecurity(e.getMessage());
		}
		return Base64.getEncoder().encodeToString(cipher.doFinal(textoEmbaralhado.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Algoritmo que irá desfazer a criptografia.
	 * 
	 * @param valor
	 *            Valor que será desfeito a criptografia.
	 * @param key
	 *            Chave de criptografia.
	 * @param algoritmo
	 *            Algoritmo de desfazer criptografia.
	 * @return <b>String</b> Texto descriptografado.
	 */
	private static String decrypt(String valor, String key, String algoritmo) throws NoSuchAlgorithmException,
			NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
			BadPaddingException, IOException {
		String cipherAlgoritmo = "";
		if (algoritmo.equals(TipoAlgoritmoEnum.ALGORITMO_AES.getLabel()))
			cipherAlgoritmo = CipherAlgoritmoEnum.CIPHER_ALGORITMO_AES.getLabel();

		byte[] dadosCifrados = Base64.getMimeDecoder().decode(valor);
		Cipher cipher = Cipher.getInstance(cipherAlgoritmo);
		SecretKeySpec keySpec = new SecretKeySpec(asByte(key), algoritmo);
		AlgorithmParameterSpec paramSpec = new IvParameterSpec(asByte(key));
		cipher.init(Cipher.DECRYPT_MODE, keySpec, paramSpec);
		byte[] textoDecifrado = cipher.doFinal(dadosCifrados);
		StringBuilder textoClaro = new StringBuilder();
		for (byte byteAtual : textoDecifrado) {
			char caractere = (char) byteAtual;
			textoClaro.append(caractere);
		}
		return textoClaro.toString();
	}

	/**
	 * Algoritmo que irá desfazer a criptografia e desembaralhar a informação.
	 * 
	 * @param valor
	 *            Valor que será desfeito a criptografia.
	 * @param key
	 *            Chave de criptografia.
	 * @param algoritmo
	 *            Algoritmo de desfazer criptografia.
	 * @return <b>String</b> Texto descriptografado.
	 */
	private static String decryptDesembaralha(String valor, String key, String algoritmo)
			throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
			InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, IOException {
		String cipherAlgoritmo = "";
		if (algoritmo.equals(TipoAlgoritmoEnum.ALGORITMO_AES.getLabel()))
			cipherAlgoritmo = CipherAlgoritmoEnum.CIPHER_ALGORITMO_AES.getLabel();

		byte[] dadosCifrados = Base64.getMimeDecoder().decode(valor);
		Cipher cipher = Cipher.getInstance(cipherAlgoritmo);
		SecretKeySpec keySpec = new SecretKeySpec(asByte(key), algoritmo);
		AlgorithmParameterSpec paramSpec = new IvParameterSpec(asByte(key));
		cipher.init(Cipher.DECRYPT_MODE, keySpec, paramSpec);
		byte[] textoDecifrado = cipher.doFinal(dadosCifrados);
		String textoClaro = new String(textoDecifrado, StandardCharsets.UTF_8);
		return EmbaralhaDesembaralha.desembaralha(textoClaro);
	}

	/**
	 * Método que converte o texto hexadecimal em bytes
	 * 
	 * @param hexa
	 *            Texto Hexadecimal
	 * @return Bytes decodificados
	 * @throws IllegalArgumentException
	 *             Exceção quando as informações são inválidas
	 */
	private static byte[] asByte(String hexa) throws IllegalArgumentException {
		if (hexa.length() % 2 != 0) {
			throw new IllegalArgumentException("String hexa invalida");
		}
		byte[] resultado = new byte[hexa.length() / 2];
		for (int i = 0; i < hexa.length(); i = i + 2) {
			resultado[i / 2] = (byte) ((hexDigits.indexOf(hexa.charAt(i)) << 4)
					| hexDigits.indexOf(hexa.charAt(i + 1)));
		}
		return resultado;
	}

	/**
	 * Algoritmo de gerar a chave para realizar a criptografia do texto.
	 * 
	 * @param algoritmo
	 *            Algoritmo usado para gerar a chave.
	 * @return Chave gerada.
	 * @throws NoSuchAlgorithmException
	 */
	private static byte[] generateKey(String algoritmo) throws NoSuchAlgorithmException {
		KeyGenerator keyGen = KeyGenerator.getInstance(algoritmo);
		keyGen.init(128);
		SecretKey key = keyGen.generateKey();
		return key.getEncoded();
	}

	/**
	 * Algoritmo para gerar uma nova chave e escreve os dados num arquivo.
	 * 
	 * @param caminho
	 *            Caminho a onde o arquivo que terá a chave gerada.
	 * @param nomeArquivo
	 *            Nome do arquivo que terá a chave gerada.
	 * @param algoritmoCriptografia
	 *            Algoritmo que será utilizado para criptografar o texto.
	 * @throws ExcecaoNeusSecurity 
	 * @throws NoSuchAlgorithmException 
	 */
	public static void escreveChaveArquivo(String caminho, String nomeArquivo, String algoritmoCriptografia) throws ExcecaoNeusSecurity, NoSuchAlgorithmException {
		try {
			File dir = new File(caminho);
			if (!dir.exists())
				dir.mkdir();

			BufferedWriter arquivo = new BufferedWriter(new FileWriter(caminho + "/" + nomeArquivo + ".nsk"));
			String key = convertBytesString(generateKey(algoritmoCriptografia));
			String chave = EmbaralhaDesembaralha.embaralhaKey(key);
			arquivo.write(chave);
			arquivo.flush();
			arquivo.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw new ExcecaoNeusSecurity("Ocorreu um erro durante a leitura do arquivo que contÃ©m a chave de criptografia");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			throw new NoSuchAlgorithmException("Ocorreu um erro durante a criptografia.");
		}
	}

	/**
	 * Converte o array de bytes em uma String.
	 * 
	 * @param bytes
	 *            Array de bytes para ser gerado a String.
	 * @return String com todos os bytes transformados em String.
	 */
	private static String convertBytesString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes)
			sb.append(String.format("%02X", b));
		return sb.toString();
	}

	/**
	 * Método que lê o arquivo
	 * 
	 * @param caminhoArquivo
	 *            Caminho do arquivo para ler
	 * @return String com o valor do arquivo
	 * @throws ExcecaoNeusSecurity
	 */
	public static String lerArquivo(String caminhoArquivo) throws ExcecaoNeusSecurity {
		String linha = null;
		FileReader reader;
		try {
			reader = new FileReader(caminhoArquivo);
			BufferedReader leitor = new BufferedReader(reader);
			linha = leitor.readLine();
			leitor.close();
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ExcecaoNeusSecurity("Ocorreu um erro na leitura do arquivo");
		}
		return linha;
	}

	/**
	 * Método que seta o valor da chave conforme o caminho do arquivo
	 * 
	 * @param caminhoArquivo
	 *            Caminho do arquivo da chave de criptografia
	 * @throws ExcecaoNeusSecurity
	 */
	public static void setaValorChave(String caminhoArquivo) throws ExcecaoNeusSecurity {
		if (chaveCaminho == null)
			chaveCaminho = new HashMap<>();
		if (chaveCaminho.containsKey(caminhoArquivo))
			chaveCriptografia = chaveCaminho.get(caminhoArquivo);
		else {
			chaveCriptografia = lerArquivo(caminhoArquivo);
			chaveCaminho.put(caminhoArquivo, chaveCriptografia);
		}
	}

	/**
	 * Método que reseta a chave de criptografia
	 */
	public static void resetaChave() {
		chaveCriptografia = null;
		chaveCaminho = null;
	}

	public static void main(String[] args) throws ExcecaoNeusSecurity, NoSuchAlgorithmException {
		if (args[0] != null && args[0].equalsIgnoreCase("G")) {
			escreveChaveArquivo(args[1], args[2], args[3]);
		} else if (args[0] != null && args[0].equalsIgnoreCase("L")) {
			resetaChave();
		} else if (args[0] != null && args[0].equalsIgnoreCase("D")) {
			String retornoDecrypt = "";
			if (args[1] != null && !args[1].equals("") && args[2] != null && !args[2].equals("") && args[3] != null
					&& !args[3].equals("")) {
				retornoDecrypt = crypt(TipoOperacaoEnum.TIPO_OPERACAO_DECRIPTAR_SEM_DESEMBARALHAR.getLabel(), args[2],
						args[1], args[3], QuantidadeCaracteresEmbaralharEnum.NAO_EMBARALHAR_INFORMACAO.getLabel());
			}
			System.out.println(retornoDecrypt);
		} else if (args[0] != null && args[0].equalsIgnoreCase("E")) {
			String retornoCrypt = "";
			if (args[1] != null && !args[1].equals("") && args[2] != null && !args[2].equals("") && args[3] != null
					&& !args[3].equals("")) {
				retornoCrypt = crypt(TipoOperacaoEnum.TIPO_OPERACAO_ENCRIPTAR_SEM_EMBARALHAR.getLabel(), args[2],
						args[1], args[3], QuantidadeCaracteresEmbaralharEnum.NAO_EMBARALHAR_INFORMACAO.getLabel());
			}
			System.out.println(retornoCrypt);
		}
	}
}
