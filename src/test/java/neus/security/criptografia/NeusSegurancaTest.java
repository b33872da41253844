/*
 * Exercises NeusSeguranca against keys written into a per-test temporary folder: the command-line
 * main for key generation, encryption and decryption; crypt with and without scrambling; failures
 * on a missing key file or a non-AES algorithm; and a key cache that persists until main is run
 * with L. Key files are read back by the path formed from folder, name and the .nsk suffix.
 */
package neus.security.criptografia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import neus.security.util.Constantes;
import neus.security.util.enuns.TipoOperacaoEnum;
import neus.security.util.exception.ExcecaoNeusSecurity;

public class NeusSegurancaTest {

	/**
	 * crypt receives the operation as its label string, so the two unscrambled labels are kept
	 * here.
	 */
	private static final String ENCRIPTAR = TipoOperacaoEnum.TIPO_OPERACAO_ENCRIPTAR_SEM_EMBARALHAR.getLabel();
	private static final String DECRIPTAR = TipoOperacaoEnum.TIPO_OPERACAO_DECRIPTAR_SEM_DESEMBARALHAR.getLabel();

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	/**
	 * Each call writes a key to the same chave.nsk path, which the cache test relies on.
	 */
	private String novaChave() throws Exception {
		NeusSeguranca.escreveChaveArquivo(pasta.getRoot().getPath(), "chave", "AES");
		return pasta.getRoot().getPath() + "/chave.nsk";
	}

	/**
	 * Captures main's printed output by swapping System.out for a UTF-8 stream; the finally
	 * restores the real stream even if main throws, so later tests print normally.
	 */
	private String executa(String... args) throws Exception {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		PrintStream original = System.out;
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			NeusSeguranca.main(args);
		} finally {
			System.setOut(original);
		}
		return saida.toString("UTF-8");
	}

	@Test
	public void mainGeraEncriptaEDecripta() throws Exception {
		String pastaChaves = pasta.getRoot().getPath() + "/keys";
		executa("G", pastaChaves, "chave", "AES");
		String chave = pastaChaves + "/chave.nsk";
		// The generated key file's first line is 64 characters long.
		assertEquals(64, Files.readAllLines(new File(chave).toPath(), StandardCharsets.UTF_8).get(0).length());

		// main prints its result plus a line separator, hence trim before reuse; the accented and
		// euro inputs check that non-ASCII text survives the round trip.
		String encriptado = executa("E", chave, "Olá, mundo", "AES").trim();
		assertNotEquals("Olá, mundo", encriptado);
		assertEquals("Olá, mundo" + System.lineSeparator(), executa("D", chave, encriptado, "AES"));
		// Encrypting empty text prints only the line separator.
		assertEquals(System.lineSeparator(), executa("E", chave, "", "AES"));
		assertEquals("Preço: 10 €" + System.lineSeparator(),
				executa("D", chave, executa("E", chave, "Preço: 10 €", "AES").trim(), "AES"));
	}

	@Test
	public void embaralhaEDesembaralhaSenhasDe4A8Caracteres() throws Exception {
		String chave = novaChave();
		// Passwords of 4 to 8 characters, one accented, round-trip with 30 filler characters; the
		// three-character input below throws.
		for (String senha : new String[] { "1a2b", "1a2b3", "1a2b3c", "1a2b3c4", "1a2b3c4d", "sénha1" }) {
			String encriptado = NeusSeguranca.crypt(TipoOperacaoEnum.TIPO_OPERACAO_ENCRIPTAR_EMBARALHAR.getLabel(), senha,
					chave, "AES", 30);
			assertEquals(senha, NeusSeguranca.crypt(TipoOperacaoEnum.TIPO_OPERACAO_DECRIPTAR_DESEMBARALHAR.getLabel(),
					encriptado, chave, "AES", 30));
		}
		assertThrows(ExcecaoNeusSecurity.class, () -> NeusSeguranca
				.crypt(TipoOperacaoEnum.TIPO_OPERACAO_ENCRIPTAR_EMBARALHAR.getLabel(), "1a2", chave, "AES", 30));
	}

	@Test
	public void chaveInvalidaDevolveOTexto() throws Exception {
		File chave = pasta.newFile("invalida.nsk");
		try (FileWriter escritor = new FileWriter(chave)) {
			escritor.write(Constantes.VALOR_INVALIDA_KEY);
		}
		// A key file holding the invalid-key marker makes crypt return the input unchanged rather
		// than fail.
		assertEquals("texto", NeusSeguranca.crypt(ENCRIPTAR, "texto", chave.getPath(), "AES", 0));
	}

	@Test
	public void arquivoInexistenteOuAlgoritmoDiferenteDeAesFalham() throws Exception {
		String chave = novaChave();
		assertThrows(ExcecaoNeusSecurity.class,
				() -> NeusSeguranca.crypt(ENCRIPTAR, "texto", chave + ".inexistente", "AES", 0));
		// An algorithm name other than AES, here DES, throws.
		assertThrows(ExcecaoNeusSecurity.class, () -> NeusSeguranca.crypt(ENCRIPTAR, "texto", chave, "DES", 0));
	}

	@Test
	public void chaveFicaEmCacheAteResetaChave() throws Exception {
		String chave = novaChave();
		String encriptado = NeusSeguranca.crypt(ENCRIPTAR, "texto", chave, "AES", 0);
		// A new key at the same path does not affect crypt, which still decrypts with the cached
		// key.
		novaChave();
		assertEquals("texto", NeusSeguranca.crypt(DECRIPTAR, encriptado, chave, "AES", 0));

		// After main runs with L, the same plaintext no longer encrypts to the earlier value.
		executa("L");
		assertNotEquals(encriptado, NeusSeguranca.crypt(ENCRIPTAR, "texto", chave, "AES", 0));
	}
}
