/*
 * Holds one order summary as plain values with no validation: date, order number, client, seller,
 * status, observation and TPDESC as strings, and total and gordura as doubles. Unset strings stay
 * null and unset doubles stay 0.
 */
package br.com.pelnelia.sacs.DTO;

public class Pedido10DTO {
	private String PED_DATA;
	/**
	 * PEDIDO and PED_VENDEDOR are strings here, while PedidoDTO keeps _ID and PED_VENDEDOR as
	 * ints, so moving values between the two needs a conversion.
	 */
	private String PEDIDO;
	private String CLIENTE;
	private String PED_VENDEDOR;
	private String PED_STATUS;
	private double PED_TOTAL;
	private double PED_GORDURA;
	private String PED_OBS;
	private String TPDESC;

	public String getTPDESC() {
		return TPDESC;
	}

	public void setTPDESC(String tPDESC) {
		TPDESC = tPDESC;
	}

	public double getPED_GORDURA() {
		return PED_GORDURA;
	}

	public void setPED_GORDURA(double pED_GORDURA) {
		PED_GORDURA = pED_GORDURA;
	}

	public String getPED_OBS() {
		return PED_OBS;
	}

	public void setPED_OBS(String pED_OBS) {
		PED_OBS = pED_OBS;
	}

	public String getCLIENTE() {
		return CLIENTE;
	}

	public void setCLIENTE(String cLIENTE) {
		CLIENTE = cLIENTE;
	}

	public String getPEDIDO() {
		return PEDIDO;
	}

	public void setPEDIDO(String pEDIDO) {
		PEDIDO = pEDIDO;
	}

	public String getPED_VENDEDOR() {
		return PED_VENDEDOR;
	}

	public void setPED_VENDEDOR(String pED_VENDEDOR) {
		PED_VENDEDOR = pED_VENDEDOR;
	}

	public double getPED_TOTAL() {
		return PED_TOTAL;
	}

	public void setPED_TOTAL(double pED_TOTAL) {
		PED_TOTAL = pED_TOTAL;
	}

	public String getPED_STATUS() {
		return PED_STATUS;
	}

	public void setPED_STATUS(String pED_STATUS) {
		PED_STATUS = pED_STATUS;
	}

	public String getPED_DATA() {
		return PED_DATA;
	}

	public void setPED_DATA(String pED_DATA) {
		PED_DATA = pED_DATA;
	}

}
