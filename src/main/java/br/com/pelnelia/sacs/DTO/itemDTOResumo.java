/*
 * Holds the same item fields as itemDTO with plain getters and setters, but its toString reports a
 * summary. The quantity is taken as ITP_QTDETOT minus ITP_QTDE, valued at ITP_VLRUNIT, and the
 * commission on that value is charged at ITP_PERCCOMISSAO percent. None of these results is
 * stored, so each call recomputes them from the current fields.
 */
package br.com.pelnelia.sacs.DTO;

public class itemDTOResumo {
    private int PED_CODIGO;
    private int PRD_CODIGO;
    private int CLN_CODIGO;
    private String CLN_NOME;
    private String ITP_OBS;
    private double ITP_QTDE;
    private double ITP_QTDETOT;
    private double ITP_VLRUNIT;
    /**
     * Treated as a percentage and divided by 100 in toString, so 5 means five percent.
     */
    private double ITP_PERCCOMISSAO;
    private double ITP_VLRTOT;
    private String PRD_NOME;
    private String PRD_EAN13;
    private int _ID;
    private String ITP_ULTDATA;

    public double getITP_PERCCOMISSAO() {
        return ITP_PERCCOMISSAO;
    }

    public void setITP_PERCCOMISSAO(double ITP_PERCCOMISSAO) {
        this.ITP_PERCCOMISSAO = ITP_PERCCOMISSAO;
    }

    public String getITP_OBS() {
        return ITP_OBS;
    }

    public void setITP_OBS(String ITP_OBS) {
        this.ITP_OBS = ITP_OBS;
    }

    public double getITP_VLRTOT() {
        return ITP_VLRTOT;
    }

    public void setITP_VLRTOT(double ITP_VLRTOT) {
        this.ITP_VLRTOT = ITP_VLRTOT;
    }

    public double getITP_QTDETOT() {
        return ITP_QTDETOT;
    }

    public void setITP_QTDETOT(double ITP_QTDETOT) {
        this.ITP_QTDETOT = ITP_QTDETOT;
    }

    public String getCLN_NOME() {
        return CLN_NOME;
    }

    public void setCLN_NOME(String CLN_NOME) {
        this.CLN_NOME = CLN_NOME;
    }

    public String getITP_ULTDATA() {
        return ITP_ULTDATA;
    }

    public void setITP_ULTDATA(String ITP_ULTDATA) {
        this.ITP_ULTDATA = ITP_ULTDATA;
    }

    public int getCLN_CODIGO() {
        return CLN_CODIGO;
    }

    public void setCLN_CODIGO(int CLN_CODIGO) {
        this.CLN_CODIGO = CLN_CODIGO;
    }

    public String getPRD_NOME() {
        return PRD_NOME;
    }

    public void setPRD_NOME(String PRD_NOME) {
        this.PRD_NOME = PRD_NOME;
    }

    public String getPRD_EAN13() {
        return PRD_EAN13;
    }

    public void setPRD_EAN13(String PRD_EAN13) {
        this.PRD_EAN13 = PRD_EAN13;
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

    public void setPED_CODIGO(int PED_CODIGO) {
        this.PED_CODIGO = PED_CODIGO;
    }

    public int getPRD_CODIGO() {
        return PRD_CODIGO;
    }

    public void setPRD_CODIGO(int PRD_CODIGO) {
        this.PRD_CODIGO = PRD_CODIGO;
    }

    public double getITP_QTDE() {
        return ITP_QTDE;
    }

    public void setITP_QTDE(double ITP_QTDE) {
        this.ITP_QTDE = ITP_QTDE;
    }

    public double getITP_VLRUNIT() {
        return ITP_VLRUNIT;
    }

    public void setITP_VLRUNIT(double ITP_VLRUNIT) {
        this.ITP_VLRUNIT = ITP_VLRUNIT;
    }

    /**
     * PRD_EAN13 must be non-null, because its trim() runs first and throws NullPointerException on
     * null.
     */
    @Override
    public String toString() {
        String retorno ="";

        // Example: ITP_QTDETOT 10, ITP_QTDE 4 and ITP_VLRUNIT 2.5 give Qtde Vend. 6 and VTot
        // 15.00. If ITP_QTDE exceeds ITP_QTDETOT, the quantity and value come out negative.
        retorno += PRD_EAN13.trim()+"-"+String.format("%4d",PRD_CODIGO) +"-"+ PRD_NOME +
                   "\nQtde Vend.: " + String.format("%6.0f",ITP_QTDETOT-ITP_QTDE) + "|VUni: " + String.format("%6.2f",ITP_VLRUNIT) + "|VTot: " + String.format("%6.2f",ITP_VLRUNIT*(ITP_QTDETOT-ITP_QTDE));
        // Continuing the example with ITP_PERCCOMISSAO 5: 6 * 2.5 * 5 / 100 = 0.75, which prints
        // as "  0.75". The percent itself uses %6.0f, so 2.5 would print as 3 while the money
        // still uses 2.5.
        retorno += "\nComissao % .: " + String.format("%6.0f",ITP_PERCCOMISSAO) + " | Comissao R$: " + String.format("%6.2f",(ITP_QTDETOT-ITP_QTDE) * ITP_VLRUNIT * ITP_PERCCOMISSAO/100);
        return retorno;
    }

}
