/*
 * Tests Util's card masking, which keeps the first and last four of 16 digits and replaces the
 * middle eight with X, grouped by dots, spaces or nothing, and returns an empty string for null or
 * empty input; a second test encrypts a card number and checks decriptaFormataCartao decrypts and
 * masks it in one call.
 */
package neus.security.util;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import neus.security.criptografia.NeusSeguranca;
import neus.security.util.enuns.TipoOperacaoEnum;

public class UtilTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void mascaraCartao() {
		assertEquals("4111.XXXX.XXXX.4444", Util.formatarCartao("4111222233334444"));
		assertEquals("4111XXXXXXXX4444", Util.formatarCartaoSemPonto("4111222233334444"));
		assertEquals("4111 XXXX XXXX 4444", Util.formatarCartaoEspaco("4111222233334444"));
		assertEquals("", Util.formatarCartao(null));
		assertEquals("", Util.formatarCartaoSemPonto(""));
		// Fifteen digits, one short, give an empty string in every format.
		assertEquals("", Util.formatarCartao("411122223333444"));
		assertEquals("", Util.formatarCartaoSemPonto("411122223333444"));
		assertEquals("", Util.formatarCartaoEspaco("411122223333444"));
	}

	@Test
	public void decriptaEMascaraCartao() throws Exception {
		NeusSeguranca.escreveChaveArquivo(pasta.getRoot().getPath(), "cartao", "AES");
		String chave = pasta.getRoot().getPath() + "/cartao.nsk";
		String encriptado = NeusSeguranca.crypt(TipoOperacaoEnum.TIPO_OPERACAO_ENCRIPTAR_SEM_EMBARALHAR.getLabel(),
				"4111222233334444", chave, "AES", 0);
		assertEquals("4111.XXXX.XXXX.4444", Util.decriptaFormataCartao(encriptado, chave, "AES"));
	}
}
