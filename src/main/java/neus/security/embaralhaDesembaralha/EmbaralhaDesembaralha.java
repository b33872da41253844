/*
 * Hides a short password or a 32-character key among random capital letters and digits, and pulls
 * it back out. Every method takes its slot indices from CaractereDesembaralharEnum. embaralha
 * writes password character k at the slot listed for that password length and k, with a length
 * digit at index 0. desembaralha reads that digit to pick the slot list and joins those slots in
 * order. embaralhaKey and desembaralhaKey do the same for a key in a fixed 64-character string
 * with no length digit, so each pair round-trips only while the enum slots are distinct per length
 * and fit inside the output.
 */
package neus.security.embaralhaDesembaralha;

import neus.security.util.enuns.CaractereDesembaralharEnum;
import neus.security.util.exception.ExcecaoNeusSecurity;

/**
 * Has no fields, so each call depends only on its arguments, the enum values and Math.random, and
 * the methods can be called in any order.
 */
public class EmbaralhaDesembaralha{

	/**
	 * Builds the output one character per index from 0 to qntCaracEmbaralhado - 1, so the result
	 * has exactly that many characters, and is empty when the count is zero or negative. The count
	 * must exceed every slot listed for the password's length, or characters at higher slots are
	 * left out and desembaralha later reads past the end. Example: with slots 2, 5, 7 and 10 for
	 * four characters and a count of 12, ABCD becomes 4?A??B?C??D?, each ? being a random filler.
	 */
	public static String embaralha(String senha, int qntCaracEmbaralhado) throws ExcecaoNeusSecurity {
		// Filler comes only from this table, while password characters are copied as given, so a
		// password may hold characters the filler never does.
		String[] caracteres = {
				"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","Y","X","Z","0","1","2","3","4","5","6","7","8","9"
		};
		// Starts as the literal ""; the later == "" checks compare identity with this same
		// interned literal, and each += yields a new String object, so those checks can succeed
		// only before the first character is appended.
		String senhaEmbaralhada = "";
		int rand = 0;
		
		// Null and empty input are rejected here and other lengths further in; all three
		// rejections throw ExcecaoNeusSecurity with the same message.
		if (senha!=null && (!senha.equals(""))) {
			if (senha != null) {
				// length() counts UTF-16 chars, and the bounds 4 and 8 match the branches below,
				// which pick one slot list per exact length.
				if(senha.length()>=4 && senha.length()<=8) {
					// Each pass appends exactly one character: a password character if i is one of
					// the slots, otherwise the length digit or a filler.
					for (int i = 0; i < qntCaracEmbaralhado; i++) {
						rand = (int)(Math.random()*35);
						
						// the first free position holds the password length, read back by desembaralha
						if(senha.length()==4) {
							// Slots for four characters are checked in the order 3, 1, 4, 2; if
							// two of them shared a value, the earlier check in this chain would
							// win and the other character would never be written.
							if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_4_DIGITOS_POSICAO_3.getLabel()) {
								senhaEmbaralhada+=senha.charAt(2);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_4_DIGITOS_POSICAO_1.getLabel()) {
								senhaEmbaralhada+=senha.charAt(0);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_4_DIGITOS_POSICAO_4.getLabel()) {
								senhaEmbaralhada+=senha.charAt(3);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_4_DIGITOS_POSICAO_2.getLabel()) {
								senhaEmbaralhada+=senha.charAt(1);
							}else if(senhaEmbaralhada == ""){
								senhaEmbaralhada+="4";
							}else {
								// Any other index gets a random letter or digit; filler may also
								// be a digit from 4 to 8, which does not matter because only index
								// 0 is read as the length.
								senhaEmbaralhada+=caracteres[rand];
							}
						}else if(senha.length()==5) { 
							// Same scheme for five characters, with slots checked from 1 to 5 and
							// '5' as the leading digit.
							if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_1.getLabel()) {
								senhaEmbaralhada+=senha.charAt(0);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_2.getLabel()) {
								senhaEmbaralhada+=senha.charAt(1);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_3.getLabel()) {
								senhaEmbaralhada+=senha.charAt(2);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_4.getLabel()) {
								senhaEmbaralhada+=senha.charAt(3);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_5.getLabel()) {
								senhaEmbaralhada+=senha.charAt(4);
							}else if(senhaEmbaralhada == ""){
								senhaEmbaralhada+="5";
							}else{
								senhaEmbaralhada+=caracteres[rand];
							}
						}else if(senha.length()==6) { 
							// Six characters: slots 1 to 6, leading digit '6'.
							if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_1.getLabel()) {
								senhaEmbaralhada+=senha.charAt(0);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_2.getLabel()) {
								senhaEmbaralhada+=senha.charAt(1);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_3.getLabel()) {
								senhaEmbaralhada+=senha.charAt(2);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_4.getLabel()) {
								senhaEmbaralhada+=senha.charAt(3);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_5.getLabel()) {
								senhaEmbaralhada+=senha.charAt(4);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_6.getLabel()) {
								senhaEmbaralhada+=senha.charAt(5);
							}else if(senhaEmbaralhada == ""){
								senhaEmbaralhada+="6";
							}else{
								senhaEmbaralhada+=caracteres[rand];
							}
						}else if(senha.length()==7) { 
							// Seven characters: slots 1 to 7, leading digit '7'.
							if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_1.getLabel()) {
								senhaEmbaralhada+=senha.charAt(0);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_2.getLabel()) {
								senhaEmbaralhada+=senha.charAt(1);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_3.getLabel()) {
								senhaEmbaralhada+=senha.charAt(2);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_4.getLabel()) {
								senhaEmbaralhada+=senha.charAt(3);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_5.getLabel()) {
								senhaEmbaralhada+=senha.charAt(4);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_6.getLabel()) {
								senhaEmbaralhada+=senha.charAt(5);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_7.getLabel()) {
								senhaEmbaralhada+=senha.charAt(6);
							}else if(senhaEmbaralhada == ""){
								senhaEmbaralhada+="7";
							}else{
								senhaEmbaralhada+=caracteres[rand];
							}
						}else if(senha.length()==8){
							// Eight characters; the 4 to 8 check above leaves no other length, so
							// one of these branches runs on every pass.
							if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_1.getLabel()) {
								senhaEmbaralhada+=senha.charAt(0);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_2.getLabel()) {
								senhaEmbaralhada+=senha.charAt(1);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_3.getLabel()) {
								senhaEmbaralhada+=senha.charAt(2);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_4.getLabel()) {
								senhaEmbaralhada+=senha.charAt(3);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_5.getLabel()) {
								senhaEmbaralhada+=senha.charAt(4);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_6.getLabel()) {
								senhaEmbaralhada+=senha.charAt(5);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_7.getLabel()) {
								senhaEmbaralhada+=senha.charAt(6);
							}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_8.getLabel()) {
								senhaEmbaralhada+=senha.charAt(7);
							}else if(senhaEmbaralhada == ""){
								senhaEmbaralhada+="8";
							}else {
								senhaEmbaralhada+=caracteres[rand];
							}
						}

					}
					
					return senhaEmbaralhada;
				}else {
					throw new ExcecaoNeusSecurity("A valor para embaralhamento deve conter entre 4 e 8 caracteres");
				}
				
			}else {
				throw new ExcecaoNeusSecurity("A valor para embaralhamento deve conter entre 4 e 8 caracteres");
			}
			
		}else {
			throw new ExcecaoNeusSecurity("A valor para embaralhamento deve conter entre 4 e 8 caracteres");
		}
	}
	
	/**
	 * Reverses embaralha: the first character selects the slot list for 4 to 8 characters, and the
	 * password is rebuilt by reading those slots in order from 1 to k. Any other first character
	 * gives an empty string, not an error. A null argument throws NullPointerException at
	 * startsWith, and a string too short for a needed slot throws StringIndexOutOfBoundsException
	 * from charAt; neither is caught here. Continuing the embaralha example, 4?A??B?C??D? is read
	 * at slots 2, 5, 7 and 10 and returns ABCD.
	 */
	public static String desembaralha(String senhaEmbaralhada) {
		// Remains empty when no branch below matches the first character.
		String senhaDesembaralhada = "";
		
		if(senhaEmbaralhada.startsWith("4")) {
			// The + "" after the first charAt turns the whole expression into String
			// concatenation; without it the first two chars would be added as int values and the
			// result would begin with a number.
			senhaDesembaralhada = 
					senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_4_DIGITOS_POSICAO_1.getLabel()) 
				+ ""
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_4_DIGITOS_POSICAO_2.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_4_DIGITOS_POSICAO_3.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_4_DIGITOS_POSICAO_4.getLabel());
		}else if(senhaEmbaralhada.startsWith("5")) {
			// Five characters, read from slots 1 to 5 in that order.
			senhaDesembaralhada = 
					senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_1.getLabel())
				+ "" 
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_2.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_3.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_4.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_5_DIGITOS_POSICAO_5.getLabel());
		}else if(senhaEmbaralhada.startsWith("6")) {
			senhaDesembaralhada = 
					senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_1.getLabel())
				+ "" 
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_2.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_3.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_4.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_5.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_6_DIGITOS_POSICAO_6.getLabel());
		}else if(senhaEmbaralhada.startsWith("7")) {
			senhaDesembaralhada = 
					senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_1.getLabel())
				+ "" 
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_2.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_3.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_4.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_5.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_6.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_7_DIGITOS_POSICAO_7.getLabel());
		}else if(senhaEmbaralhada.startsWith("8")) {
			// The largest case; the input must be long enough to reach the highest of the eight
			// slots.
			senhaDesembaralhada = 
					senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_1.getLabel())
				+ "" 
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_2.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_3.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_4.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_5.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_6.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_7.getLabel())
				+ senhaEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_SENHA_8_DIGITOS_POSICAO_8.getLabel());
		}

		return senhaDesembaralhada;
	}

	/**
	 * On success the result is always 64 characters: key character k - 1 goes to KEY_32 slot k,
	 * and every other index gets filler. No length digit is written, so desembaralhaKey always
	 * reads exactly 32 slots. Only the first 32 characters of key are used and any further ones
	 * are dropped. A null key or one shorter than 32 characters fails at the first charAt it
	 * cannot serve, and that failure is caught and rethrown as ExcecaoNeusSecurity. Slots must be
	 * distinct and lie in 0 to 63 for all 32 characters to land in the output.
	 */
	public static String embaralhaKey(String key) throws ExcecaoNeusSecurity {
		String[] caracteres = {
				"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","Y","X","Z","0","1","2","3","4","5","6","7","8","9"
		};

		String keyEmbaralhada = "";
		int rand = 0;
		
		try{
			// The fixed 64 must stay above the highest KEY_32 slot, since desembaralhaKey reads
			// those same slots from this string.
			for (int i = 0; i < 64; i++) {
				rand = (int)(Math.random()*35);
				
				// The chain is checked from slot 1 to 32, so if a slot value were repeated, only
				// the lower-numbered key character would be written there.
				if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_1.getLabel()) {
					keyEmbaralhada+=key.charAt(0);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_2.getLabel()) {
					keyEmbaralhada+=key.charAt(1);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_3.getLabel()) {
					keyEmbaralhada+=key.charAt(2);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_4.getLabel()) {
					keyEmbaralhada+=key.charAt(3);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_5.getLabel()) {
					keyEmbaralhada+=key.charAt(4);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_6.getLabel()) {
					keyEmbaralhada+=key.charAt(5);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_7.getLabel()) {
					keyEmbaralhada+=key.charAt(6);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_8.getLabel()) {
					keyEmbaralhada+=key.charAt(7);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_9.getLabel()) {
					keyEmbaralhada+=key.charAt(8);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_10.getLabel()) {
					keyEmbaralhada+=key.charAt(9);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_11.getLabel()) {
					keyEmbaralhada+=key.charAt(10);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_12.getLabel()) {
					keyEmbaralhada+=key.charAt(11);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_13.getLabel()) {
					keyEmbaralhada+=key.charAt(12);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_14.getLabel()) {
					keyEmbaralhada+=key.charAt(13);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_15.getLabel()) {
					keyEmbaralhada+=key.charAt(14);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_16.getLabel()) {
					keyEmbaralhada+=key.charAt(15);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_17.getLabel()) {
					keyEmbaralhada+=key.charAt(16);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_18.getLabel()) {
					keyEmbaralhada+=key.charAt(17);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_19.getLabel()) {
					keyEmbaralhada+=key.charAt(18);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_20.getLabel()) {
					keyEmbaralhada+=key.charAt(19);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_21.getLabel()) {
					keyEmbaralhada+=key.charAt(20);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_22.getLabel()) {
					keyEmbaralhada+=key.charAt(21);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_23.getLabel()) {
					keyEmbaralhada+=key.charAt(22);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_24.getLabel()) {
					keyEmbaralhada+=key.charAt(23);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_25.getLabel()) {
					keyEmbaralhada+=key.charAt(24);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_26.getLabel()) {
					keyEmbaralhada+=key.charAt(25);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_27.getLabel()) {
					keyEmbaralhada+=key.charAt(26);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_28.getLabel()) {
					keyEmbaralhada+=key.charAt(27);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_29.getLabel()) {
					keyEmbaralhada+=key.charAt(28);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_30.getLabel()) {
					keyEmbaralhada+=key.charAt(29);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_31.getLabel()) {
					keyEmbaralhada+=key.charAt(30);
				}else if (i==CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_32.getLabel()) {
					keyEmbaralhada+=key.charAt(31);
				}else {
					// Fills the 32 indices left free when the 32 slots are distinct and below 64.
					keyEmbaralhada+=caracteres[rand];
				}
			}
			
			return keyEmbaralhada;
		}catch(Exception ex){
			throw new ExcecaoNeusSecurity("Ocorreu um erro durante o processo de criptografia");
		}
	}

	/**
	 * Reads the 32 KEY_32 slots in order from 1 to 32 and joins them, so a successful call always
	 * returns 32 characters. Characters outside those slots are ignored, and any string long
	 * enough to reach the highest slot is accepted, whether it came from embaralhaKey or not.
	 */
	public static String desembaralhaKey(String keyEmbaralhada) throws ExcecaoNeusSecurity {
		String keyDesembaralhada = "";
		
		try{
			// As in desembaralha, the + "" makes the first pair of chars join as text, not add as
			// numbers.
			keyDesembaralhada = 
				keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_1.getLabel()) 
				+ "" 
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_2.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_3.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_4.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_5.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_6.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_7.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_8.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_9.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_10.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_11.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_12.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_13.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_14.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_15.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_16.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_17.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_18.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_19.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_20.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_21.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_22.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_23.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_24.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_25.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_26.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_27.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_28.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_29.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_30.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_31.getLabel())
				+ keyEmbaralhada.charAt(CaractereDesembaralharEnum.CHARACTER_EMBARALHAMENTO_KEY_32_DIGITOS_POSICAO_32.getLabel());
			
			return keyDesembaralhada;
		}catch(Exception ex) {
			throw new ExcecaoNeusSecurity("Ocorreu um erro durante o processo de criptografia");
		}
	}
}
