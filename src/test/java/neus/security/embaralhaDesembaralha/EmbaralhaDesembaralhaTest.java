/*
 * Checks that embaralhaKey turns a 32-character hex key into 64 characters that desembaralhaKey
 * restores, and that a 10-character input to desembaralhaKey throws ExcecaoNeusSecurity.
 */
package neus.security.embaralhaDesembaralha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import neus.security.util.exception.ExcecaoNeusSecurity;

public class EmbaralhaDesembaralhaTest {

	@Test
	public void embaralhaEDesembaralhaKey() throws Exception {
		String key = "0123456789ABCDEF0F1E2D3C4B5A6978";
		String embaralhada = EmbaralhaDesembaralha.embaralhaKey(key);
		assertEquals(64, embaralhada.length());
		assertEquals(key, EmbaralhaDesembaralha.desembaralhaKey(embaralhada));
		assertThrows(ExcecaoNeusSecurity.class, () -> EmbaralhaDesembaralha.desembaralhaKey("0123456789"));
	}
}
