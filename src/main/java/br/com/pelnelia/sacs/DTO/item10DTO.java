/*
 * Holds one order item: order and product codes, quantity, unit and total values, an observation
 * and the product name. toString formats the item for display.
 */
package br.com.pelnelia.sacs.DTO;

public class item10DTO {
	private int _ID;
	private int PED_CODIGO;
	private int PRD_CODIGO;
	private double ITP_QTDE;
	private double ITP_VLRTOT;
	private String ITP_OBS;
	private String PRD_NOME;
	private double ITP_VLRUNIT;

	public String getITP_OBS() {
		return ITP_OBS;
	}

	public void setITP_OBS(String iTP_OBS) {
		ITP_OBS = iTP_OBS;
	}

	public double getITP_VLRTOT() {
		return ITP_VLRTOT;
	}

	public void setITP_VLRTOT(double iTP_VLRTOT) {
		ITP_VLRTOT = iTP_VLRTOT;
	}
	
	
	public String getPRD_NOME() {
		return PRD_NOME;
	}

	public void setPRD_NOME(String pRD_NOME) {
		PRD_NOME = pRD_NOME;
	}

	public int get_ID() {
		return _ID;
	}

	public void set_ID(int _ID) {
		this._ID = _ID;
	}

	public int getPED_CODIGO() {
		return PED_CODIGO;
	}

	public void setPED_CODIGO(int pED_CODIGO) {
		PED_CODIGO = pED_CODIGO;
	}

	public int getPRD_CODIGO() {
		return PRD_CODIGO;
	}

	public void setPRD_CODIGO(int pRD_CODIGO) {
		PRD_CODIGO = pRD_CODIGO;
	}

	public double getITP_QTDE() {
		return ITP_QTDE;
	}

	public void setITP_QTDE(double iTP_QTDE) {
		ITP_QTDE = iTP_QTDE;
	}

	public double getITP_VLRUNIT() {
		return ITP_VLRUNIT;
	}

	public void setITP_VLRUNIT(double iTP_VLRUNIT) {
		ITP_VLRUNIT = iTP_VLRUNIT;
	}


	@Override
	public String toString() {
		// Pads the product code to 4 digits and prints each number zero-padded to width 6 with 2
		// decimals. For example, code 7, quantity 2 and unit 3.5 give "0007-" plus the name, then
		// "Qtde: 002.00|VUni: 003.50|VTot: 007.00". VTot is unit times quantity, not the stored
		// ITP_VLRTOT.
		return String.format("%04d",PRD_CODIGO)+"-"+PRD_NOME
				+"\r\nQtde: "+String.format("%06.2f",ITP_QTDE)
				+"|VUni: "+String.format("%06.2f",ITP_VLRUNIT)
				+"|VTot: "+String.format("%06.2f",(ITP_VLRUNIT*ITP_QTDE));
	}

}
