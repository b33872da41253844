/*
 * Empty class with no fields or methods.
 */
package neus.security.util.testes;

public class Teste {

}
