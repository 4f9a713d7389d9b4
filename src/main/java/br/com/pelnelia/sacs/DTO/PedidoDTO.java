/*
 * Carries one order with its client name and phone, its totals, and the delivered and returned
 * quantities QTDD and QTDG. toString turns these into a multi-line text summary. That method reads
 * PED_OBS, PED_STATUS and PED_DATA without null checks, so all three must be set before it is
 * called.
 */
package br.com.pelnelia.sacs.DTO;

public class PedidoDTO {
    private int _ID;
    private int PED_VENDEDOR;
    private double PED_TOTAL;
    private double PED_GORDURA;
    private String PED_DATA;
    private int PGT_CODIGO;
    private String PED_STATUS;
    private int CLN_CODIGO;
    private String CLN_NOME;
    private String CLN_FONE;
    private String PED_OBS;
    /**
     * toString prints PED_LONG as the delivered amount in R$ and PED_LAT as the returned amount in
     * R$.
     */
    private double PED_LONG;
    private double PED_LAT;
    private String PED_HORA;
    private String TPDESC;
    private double QTDD;
    private double QTDG;

    public String getTPDESC() {
        return TPDESC;
    }

    public void setTPDESC(String tPDESC) {
        TPDESC = tPDESC;
    }

    public double getPED_LONG() {
        return PED_LONG;
    }

    public void setPED_LONG(double pED_LONG) {
        PED_LONG = pED_LONG;
    }

    public double getPED_LAT() {
        return PED_LAT;
    }

    public void setPED_LAT(double pED_LAT) {
        PED_LAT = pED_LAT;
    }

    public String getPED_HORA() {
        return PED_HORA;
    }

    public void setPED_HORA(String pED_HORA) {
        PED_HORA = pED_HORA;
    }

    public String getPED_OBS() {
        return PED_OBS;
    }

    public void setPED_OBS(String pED_OBS) {
        PED_OBS = pED_OBS;
    }

    public String getCLN_NOME() {
        return CLN_NOME;
    }

    public void setCLN_NOME(String cLN_NOME) {
        CLN_NOME = cLN_NOME;
    }

    public String getCLN_FONE() {
        return CLN_FONE;
    }

    public void setCLN_FONE(String cLN_FONE) {
        CLN_FONE = cLN_FONE;
    }

    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public int getPED_VENDEDOR() {
        return PED_VENDEDOR;
    }

    public void setPED_VENDEDOR(int pED_VENDEDOR) {
        PED_VENDEDOR = pED_VENDEDOR;
    }

    public double getPED_TOTAL() {
        return PED_TOTAL;
    }

    public void setPED_TOTAL(double pED_TOTAL) {
        PED_TOTAL = pED_TOTAL;
    }

    public double getPED_GORDURA() {
        return PED_GORDURA;
    }

    public void setPED_GORDURA(double pED_GORDURA) {
        PED_GORDURA = pED_GORDURA;
    }

    public int getPGT_CODIGO() {
        return PGT_CODIGO;
    }

    public void setPGT_CODIGO(int pGT_CODIGO) {
        PGT_CODIGO = pGT_CODIGO;
    }

    public String getPED_STATUS() {
        return PED_STATUS;
    }

    public void setPED_STATUS(String pED_STATUS) {
        PED_STATUS = pED_STATUS;
    }

    public int getCLN_CODIGO() {
        return CLN_CODIGO;
    }

    public void setCLN_CODIGO(int cLN_CODIGO) {
        CLN_CODIGO = cLN_CODIGO;
    }

    public String getPED_DATA() {
        return PED_DATA;
    }

    public void setPED_DATA(String pED_DATA) {
        PED_DATA = pED_DATA;
    }

    @Override
    public String toString() {
        String Retorno;
        String s = TPDESC;
        String stat = PED_STATUS;
        String pp = "Pedido: ";
        String OBS = PED_OBS;
        // Cuts the observation to at most 22 characters so the "Vendedor(a)" line stays short. A
        // null PED_OBS throws here.
        if (OBS.length()>22) {OBS=OBS.substring(0,22);}
        // The trimmed status "F" becomes FECHADO and "E" becomes ENVIADO. Any other value,
        // including blank, becomes ABERTO.
        if ((stat.trim().equals("F")) || (stat.trim().equals("E"))) {
            if (stat.trim().equals("F")) {
                stat = "FECHADO";
            }
            if (stat.trim().equals("E")) {
                stat = "ENVIADO";
            }
        } else {
            stat = "ABERTO";
        }

        // Expects PED_DATA laid out as YYYY-MM-DD at the start and reorders it to DD/MM/YYYY. A
        // value shorter than 10 characters throws StringIndexOutOfBoundsException.
        Retorno = pp + _ID + " -" + stat + "- Data: " + PED_DATA.substring(8, 10) + "/" + PED_DATA.substring(5, 7) + "/"
                + PED_DATA.substring(0, 4) + "\nTotal Pedido: " + String.format("%8.2f", PED_TOTAL);
        // This line is labelled Vendedor(a) but prints the truncated PED_OBS, not PED_VENDEDOR.
        Retorno = Retorno + "\nVendedor(a): " + OBS;
        Retorno = Retorno + "\nEntregue  QTD: " + String.format("%8.0f", QTDD) + "   R$: "
                + String.format("%8.2f", PED_LONG);
        Retorno = Retorno + "\nDevolvido QTD: " + String.format("%8.0f", QTDG) + "   R$: "
                + String.format("%8.2f", PED_LAT);
        // Balance is delivered minus returned. For example, QTDD 10 and QTDG 3 give 7, and
        // PED_LONG 50.00 with PED_LAT 15.00 gives 35.00. The quantities use %8.0f, so any fraction
        // is rounded away.
        Retorno = Retorno + "\nSaldo  QTD: " + String.format("%8.0f", (QTDD - QTDG)) + "   R$: "
                + String.format("%8.2f", PED_LONG - PED_LAT);
        return Retorno;
    }

    public double getQTDG() {
        return QTDG;
    }

    public void setQTDG(double qTDG) {
        QTDG = qTDG;
    }

    public double getQTDD() {
        return QTDD;
    }

    public void setQTDD(double qTDD) {
        QTDD = qTDD;
    }

}
