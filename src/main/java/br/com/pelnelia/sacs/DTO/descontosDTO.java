/*
 * Holds one discount entry: a product code, a percentage and a quantity, plus its _ID. It has
 * plain accessors only.
 */
package br.com.pelnelia.sacs.DTO;

public class descontosDTO {
 private int _ID;
private int DESC_PRD_CODIGO;
private double DESC_PERC;
private double DESC_QTDE;
public int get_ID() {
	return _ID;
}
public void set_ID(int _ID) {
	this._ID = _ID;
}
public int getDESC_PRD_CODIGO() {
	return DESC_PRD_CODIGO;
}
public void setDESC_PRD_CODIGO(int dESC_PRD_CODIGO) {
	DESC_PRD_CODIGO = dESC_PRD_CODIGO;
}
public double getDESC_PERC() {
	return DESC_PERC;
}
public void setDESC_PERC(double dESC_PERC) {
	DESC_PERC = dESC_PERC;
}
public double getDESC_QTDE() {
	return DESC_QTDE;
}
public void setDESC_QTDE(double dESC_QTDE) {
	DESC_QTDE = dESC_QTDE;
}

}
