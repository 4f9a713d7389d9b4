/*
 * Plain holder for _ID, VND_NOME, a numeric GORDURA value and DT_GORDURA as text, each behind a
 * getter and setter, with toString as the only added behavior.
 */
package br.com.pelnelia.sacs.DTO;

public class vendedorDTO {
    private int _ID;
    private String VND_NOME;
    private double GORDURA;
    private String DT_GORDURA;

    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public String getVND_NOME() {
        return VND_NOME;
    }

    public void setVND_NOME(String VND_NOME) {
        this.VND_NOME = VND_NOME;
    }

    public double getGORDURA() {
        return GORDURA;
    }

    public void setGORDURA(double GORDURA) {
        this.GORDURA = GORDURA;
    }

    public String getDT_GORDURA() {
        return DT_GORDURA;
    }

    public void setDT_GORDURA(String DT_GORDURA) {
        this.DT_GORDURA = DT_GORDURA;
    }

    /**
     * Returns only VND_NOME, so text conversions show just the name, or null while it is unset.
     */
    @Override
    public String toString() {
        return VND_NOME;
    }

}
