/*
 * Holds one product's fields: barcode, reference and name as strings, and price, stock and
 * discount as doubles. It also holds the reservation count as an int. It has only plain accessors
 * with no checks, and unset numbers stay 0.
 */
package br.com.pelnelia.sacs.DTO;

public class ProdutoDTO {

	private int _ID;
	private String PRD_EAN13;
	private String PRD_REFERENCIA;
	private String PRD_NOME;
	private double PRD_PRECO;
	/**
	 * Stock is a double, so fractional quantities are kept. PRD_RESERVA, by contrast, is an int.
	 */
	private double PRD_ESTOQUE;
	private double PRD_DESC;
	private int PRD_RESERVA;

	public int getPRD_RESERVA() {
		return PRD_RESERVA;
	}

	public void setPRD_RESERVA(int pRD_RESERVA) {
		PRD_RESERVA = pRD_RESERVA;
	}

	public double getPRD_DESC() {
		return PRD_DESC;
	}

	public void setPRD_DESC(double pRD_DESC) {
		PRD_DESC = pRD_DESC;
	}

	public int get_ID() {
		return _ID;
	}

	public void set_ID(int _ID) {
		this._ID = _ID;
	}

	public String getPRD_EAN13() {
		return PRD_EAN13;
	}

	public void setPRD_EAN13(String pRD_EAN13) {
		PRD_EAN13 = pRD_EAN13;
	}

	public String getPRD_REFERENCIA() {
		return PRD_REFERENCIA;
	}

	public void setPRD_REFERENCIA(String pRD_REFERENCIA) {
		PRD_REFERENCIA = pRD_REFERENCIA;
	}

	public String getPRD_NOME() {
		return PRD_NOME;
	}

	public void setPRD_NOME(String pRD_NOME) {
		PRD_NOME = pRD_NOME;
	}

	public double getPRD_ESTOQUE() {
		return PRD_ESTOQUE;
	}

	public void setPRD_ESTOQUE(double pRD_ESTOQUE) {
		PRD_ESTOQUE = pRD_ESTOQUE;
	}

	public double getPRD_PRECO() {
		return PRD_PRECO;
	}

	public void setPRD_PRECO(double pRD_PRECO) {
		PRD_PRECO = pRD_PRECO;
	}

}
