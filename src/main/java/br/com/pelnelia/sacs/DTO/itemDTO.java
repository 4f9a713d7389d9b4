/*
 * Carries one item's codes (PED_CODIGO, PRD_CODIGO, CLN_CODIGO), two quantities, a unit value, a
 * commission percentage and text fields, each behind a plain getter and setter. Only toString
 * combines fields: it turns the product and quantity values into a two-line text, computing money
 * totals each time instead of reading ITP_VLRTOT.
 */
package br.com.pelnelia.sacs.DTO;

public class itemDTO {
    private int PED_CODIGO;
    private int PRD_CODIGO;
    private int CLN_CODIGO;
    private String CLN_NOME;
    private String ITP_OBS;
    /**
     * toString prints this on the QtdeRet. line and multiplies it by ITP_VLRUNIT for the R$ value,
     * separately from ITP_QTDETOT.
     */
    private double ITP_QTDE;
    private double ITP_QTDETOT;
    private double ITP_VLRUNIT;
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
     * PRD_EAN13 must be set before calling, since trim() on null throws NullPointerException,
     * while a null PRD_NOME just prints as null. String.format uses the default locale, so the
     * decimal separator follows it.
     */
    @Override
    public String toString() {
        String retorno ="";

        // Example: code 7, ITP_QTDETOT 10 and ITP_VLRUNIT 2.5 give "   7", "Qtde:     10", "VUni:
        // 2.50" and "VTot:  25.00". %6.0f rounds quantities to whole numbers in the text only.
        retorno += PRD_EAN13.trim()+"-"+String.format("%4d",PRD_CODIGO) +"-"+ PRD_NOME + "\nQtde: " + String.format("%6.0f",ITP_QTDETOT) + "|VUni: " + String.format("%6.2f",ITP_VLRUNIT) + "|VTot: " + String.format("%6.2f",ITP_VLRUNIT*ITP_QTDETOT);

        // This second line uses ITP_QTDE instead of the total quantity: ITP_QTDE 4 with
        // ITP_VLRUNIT 2.5 shows "R$:  10.00".
        retorno += "\nQtdeRet.: " + String.format("%6.0f",ITP_QTDE) + " | R$: " + String.format("%6.2f",ITP_VLRUNIT*ITP_QTDE);
        return retorno;
    }

}
