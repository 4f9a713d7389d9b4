/*
 * Holds one configuration row: IP, seller code, representative name, TPDESC, PESQUISA, SENHA, and
 * the ints VISITA and CONC. Most accessors use a get_/set_ prefix, but getVND_CODIGO, getIP and
 * their setters do not, so callers must use each name exactly as written.
 */
package br.com.pelnelia.sacs.DTO;

public class configDTO {
	private int _ID;
	private String IP;
	private int VND_CODIGO;
	private String NOME_REPRE;
	private String TPDESC;
	private String PESQUISA;
	private String SENHA;
	
	public String get_SENHA() {
		return SENHA;
	}

	public void set_SENHA(String sENHA) {
		SENHA = sENHA;
	}

	public String get_PESQUISA() {
		return PESQUISA;
	}

	public void set_PESQUISA(String pESQUISA) {
		PESQUISA = pESQUISA;
	}

	public String get_TPDESC() {
		return TPDESC;
	}

	public void set_TPDESC(String tPDESC) {
		TPDESC = tPDESC;
	}

	public String get_NOME_REPRE() {
		return NOME_REPRE;
	}

	public void set_NOME_REPRE(String nOME_REPRE) {
		NOME_REPRE = nOME_REPRE;
	}

	public int get_ID() {
		return _ID;
	}

	public void set_ID(int _ID) {
		this._ID = _ID;
	}

	public int getVND_CODIGO() {
		return VND_CODIGO;
	}

	public void setVND_CODIGO(int vND_CODIGO) {
		VND_CODIGO = vND_CODIGO;
	}

	public String getIP() {
		return IP;
	}

	public void setIP(String iP) {
		IP = iP;
	}

	/**
	 * VISITA and CONC are declared among the accessors, but they are ordinary private int fields
	 * that default to 0.
	 */
	private int VISITA;

	public int get_CONC() {
		return CONC;
	}

	public void set_CONC(int cONC) {
		CONC = cONC;
	}

	private int CONC;

	public int get_VISITA() {
		return VISITA;
	}

	public void set_VISITA(int vISITA) {
		VISITA = vISITA;
	}

}
