/*
 * Holds one client record: identity, address, contact, payment type, status and notes as strings,
 * and a discount as a double. It has only plain getters and setters with no validation or
 * formatting. Fields that are never set stay null, and the discount stays 0.
 */
package br.com.pelnelia.sacs.DTO;

public class clienteDTO {
	private int _ID;
	private String CLN_NOME;
	/**
	 * CNPJ, CEP, IE and phone are strings, so leading zeros and punctuation pass through
	 * unchanged.
	 */
	private String CLN_CNPJ;
	private String CLN_FANTASIA;
	private String CLN_FONE;
	private String CLN_TPPAG;
	private String CLN_ENDERECO;
	private String CLN_CIDADE;
	private String CLN_UF;
	/**
	 * Status is free text, and the class enforces no set of allowed values.
	 */
	private String CLN_STATUS;
	private String CLN_CEP;
	private String CLN_EMAIL;
	private String CLN_IE;
	private String CLN_BAIRRO;
	private String CLN_OBS;
	/**
	 * CLN_DESCONTO is the only numeric field besides _ID.
	 */
	private double CLN_DESCONTO;
	public double getCLN_DESCONTO() {
		return CLN_DESCONTO;
	}

	public void setCLN_DESCONTO(double cLN_DESCONTO) {
		CLN_DESCONTO = cLN_DESCONTO;
	}

	public String getCLN_OBS() {
		return CLN_OBS;
	}

	public void setCLN_OBS(String cLN_OBS) {
		CLN_OBS = cLN_OBS;
	}

	public String getCLN_BAIRRO() {
		return CLN_BAIRRO;
	}

	public void setCLN_BAIRRO(String cLN_BAIRRO) {
		CLN_BAIRRO = cLN_BAIRRO;
	}

	public String getCLN_IE() {
		return CLN_IE;
	}

	public void setCLN_IE(String cLN_IE) {
		CLN_IE = cLN_IE;
	}

	public String getCLN_EMAIL() {
		return CLN_EMAIL;
	}

	public void setCLN_EMAIL(String cLN_EMAIL) {
		CLN_EMAIL = cLN_EMAIL;
	}

	public String getCLN_CEP() {
		return CLN_CEP;
	}

	public void setCLN_CEP(String cLN_CEP) {
		CLN_CEP = cLN_CEP;
	}

	public String getCLN_STATUS() {
		return CLN_STATUS;
	}

	public void setCLN_STATUS(String cLN_STATUS) {
		CLN_STATUS = cLN_STATUS;
	}

	public String getCLN_ENDERECO() {
		return CLN_ENDERECO;
	}

	public void setCLN_ENDERECO(String cLN_ENDERECO) {
		CLN_ENDERECO = cLN_ENDERECO;
	}

	public String getCLN_UF() {
		return CLN_UF;
	}

	public void setCLN_UF(String cLN_UF) {
		CLN_UF = cLN_UF;
	}

	public String getCLN_CIDADE() {
		return CLN_CIDADE;
	}

	public void setCLN_CIDADE(String cLN_CIDADE) {
		CLN_CIDADE = cLN_CIDADE;
	}

	public String getCLN_FANTASIA() {
		return CLN_FANTASIA;
	}

	public void setCLN_FANTASIA(String cLN_FANTASIA) {
		CLN_FANTASIA = cLN_FANTASIA;
	}

	public int get_ID() {
		return _ID;
	}

	public void set_ID(int _ID) {
		this._ID = _ID;
	}

	public String getCLN_NOME() {
		return CLN_NOME;
	}

	public void setCLN_NOME(String cLN_NOME) {
		CLN_NOME = cLN_NOME;
	}

	public String getCLN_CNPJ() {
		return CLN_CNPJ;
	}

	public void setCLN_CNPJ(String cLN_CNPJ) {
		CLN_CNPJ = cLN_CNPJ;
	}

	public String getCLN_FONE() {
		return CLN_FONE;
	}

	public void setCLN_FONE(String cLN_FONE) {
		CLN_FONE = cLN_FONE;
	}

	public String getCLN_TPPAG() {
		return CLN_TPPAG;
	}

	public void setCLN_TPPAG(String cLN_TPPAG) {
		CLN_TPPAG = cLN_TPPAG;
	}

}
