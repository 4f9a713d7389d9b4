/*
 * Stores and reads order-item rows in TAB_ITEM through an Android SQLiteDatabase and turns each
 * row into an itemDTO or itemDTOResumo by column position. Every public method calls reopen first,
 * so the shared db field is closed and replaced on each call. Items are selected by order code
 * (PED_CODIGO) and client code (CLN_CODIGO). ITP_OBS holds a status letter: updatestatus,
 * updatestatusg and updateretorno set it, and deleteEnv removes rows marked 'E'. The total methods
 * compare ITP_QTDETOT with ITP_QTDE to value the part of each item's full quantity that is not in
 * ITP_QTDE.
 */
package br.com.pelnelia.sacs.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelnelia.sacs.DTO.itemDTO;
import br.com.pelnelia.sacs.DTO.itemDTOResumo;

import java.util.ArrayList;
import java.util.List;

public class itemsDAO {
    /**
     * Opened by the constructor and replaced by reopen at the start of every public method.
     */
    private SQLiteDatabase db;
    private Context ctx;

    private String table_name = "TAB_ITEM";



    public itemsDAO(Context ctx) {
        this.ctx = ctx;

        db con = new db(ctx);
        db = con.getWritableDatabase();
    }
    /**
     * Closes the current handle, then calls getWritableDatabase on a new db built from the stored
     * context, so each query runs on a fresh handle.
     */
    public void reopen() {

        db.close();
        db con = new db(ctx);
        db = con.getWritableDatabase();
    }


    /**
     * Maps each DTO field to the column of the same name; the order of the put calls does not
     * matter.
     */
    public boolean insert(itemDTO itemdto) {

        reopen();
        ContentValues ctv = new ContentValues();

        ctv.put("PED_CODIGO",itemdto.getPED_CODIGO());
        ctv.put("PRD_CODIGO",itemdto.getPRD_CODIGO());
        ctv.put("ITP_QTDE", itemdto.getITP_QTDE());
        ctv.put("ITP_VLRUNIT", itemdto.getITP_VLRUNIT());
        ctv.put("ITP_OBS",itemdto.getITP_OBS());
        ctv.put("ITP_QTDETOT", itemdto.getITP_QTDETOT());
        ctv.put("ITP_ULTDATA", itemdto.getITP_ULTDATA());
        ctv.put("CLN_CODIGO", itemdto.getCLN_CODIGO());
        ctv.put("PRD_NOME", itemdto.getPRD_NOME());
        ctv.put("PRD_EAN13", itemdto.getPRD_EAN13());
        ctv.put("ITP_PERCCOMISSAO", itemdto.getITP_PERCCOMISSAO());
        ctv.put("CLN_NOME",itemdto.getCLN_NOME());



        // "_ID" is the null-column hack, used only if ctv were empty. SQLite returns -1 on
        // failure, which gives false here, and a row id of 0 or less also gives false.
        return db.insert(table_name,"_ID", ctv) > 0;
    }
    /**
     * The values are joined into the SQL text by String.valueOf, so a qtde of 3 is written as 3.0.
     */
    public void update(int id,double qtde,int vnd) {

        reopen();

        // sets the quantity and moves the row to a new _ID
        final String UPDATE = "UPDATE "+table_name+" set ITP_QTDE="+ String.valueOf(qtde)+" ,   _ID="+ String.valueOf(vnd)+"  where _ID="+ String.valueOf(id);
        db.execSQL(UPDATE);

    }
    /**
     * The ped and clien arguments are not read: every row whose ITP_OBS is 'F' gets the trimmed
     * stat, whatever its order or client.
     */
    public void updatestatusg(int ped, int clien,String stat){
        reopen();
        final String UPDATE = "UPDATE "+table_name+" set ITP_OBS=?  where ITP_OBS='F' ";
        db.execSQL(UPDATE, new Object[]{stat.trim()});
    }

    /**
     * Sets the trimmed status on all items of one order and client pair; the status is bound as a
     * parameter, while the two codes are placed in the SQL text.
     */
    public void updatestatus(int ped, int clien,String stat){
        reopen();
        final String UPDATE = "UPDATE "+table_name+" set ITP_OBS=?  where PED_CODIGO="+ped+" and CLN_CODIGO="+clien;
        db.execSQL(UPDATE, new Object[]{stat.trim()});
    }
    /**
     * Despite its name, ped is matched against _ID, so this marks a single item row 'E', the flag
     * that deleteEnv later deletes.
     */
    public void updateretorno(int ped){

        reopen();
        final String UPDATE = "UPDATE "+table_name+" set ITP_OBS='E'  where _ID="+ped;
        db.execSQL(UPDATE);

    }

    public boolean delete(int ped) {

        reopen();
        return db.delete(table_name, "PED_CODIGO=?",
                new String[]{String.valueOf(ped)}) > 0;
    }
    /**
     * Handles the items marked 'E' by updateretorno.
     */
    public void deleteEnv() {

        reopen();
        // The order rows must be deleted first, because the subquery finds their codes in
        // TAB_ITEM; with the items gone first, the orders would stay.
        db.execSQL("DELETE FROM TAB_PEDIDO WHERE _ID in (SELECT PED_CODIGO FROM TAB_ITEM where ITP_OBS='E' ) ");
        db.execSQL("DELETE FROM TAB_ITEM where ITP_OBS='E'  ");

    }
    /**
     * Resets ITP_QTDE to ITP_QTDETOT, which makes their difference zero. Afterwards the
     * getTotresumo methods return 0 and getAllVndR skips these rows. A ven of 0 covers every
     * client of the order.
     */
    public void devfullit(int ID,int ven) {

        reopen();
        if ( ven == 0) {
            final String UPDATE = "UPDATE " + table_name + " set ITP_QTDE=ITP_QTDETOT  where PED_CODIGO=" + ID;
            db.execSQL(UPDATE);
        } else
            {
            final String UPDATE = "UPDATE " + table_name + " set ITP_QTDE=ITP_QTDETOT  where PED_CODIGO=" + ID+" and CLN_CODIGO="+ven;
            db.execSQL(UPDATE);
        }

    }
    /**
     * Returns null when no row has this _ID. Columns are read by index, so the mapping depends on
     * the table's column order, with ITP_QTDETOT at index 3 before ITP_QTDE at 4.
     */
    public itemDTO getById(int ID) {

        reopen();
        Cursor result = db.rawQuery("SELECT * FROM " + table_name + " WHERE _ID = ?",
                new String[]{String.valueOf(ID)});

        itemDTO itemdto = null;

        if(result.moveToFirst()) {
            itemdto = new itemDTO();

            itemdto.set_ID(result.getInt(0));
            itemdto.setPED_CODIGO(result.getInt(1));
            itemdto.setPRD_CODIGO(result.getInt(2));

            itemdto.setITP_QTDETOT(result.getFloat(3));
            itemdto.setITP_QTDE(result.getFloat(4));
            itemdto.setITP_VLRUNIT(result.getFloat(5));
            itemdto.setITP_ULTDATA(result.getString(6));
            itemdto.setCLN_CODIGO(result.getInt(7));
            itemdto.setPRD_NOME(result.getString(8));
            itemdto.setPRD_EAN13(result.getString(9));
            itemdto.setITP_OBS(result.getString(10));
            itemdto.setITP_PERCCOMISSAO(result.getFloat(11));
            itemdto.setCLN_NOME(result.getString(12));


        }
        result.close();
        return itemdto;
    }
    /**
     * Deletes only rows with a positive order code; rows with a code of zero or less remain.
     */
    public boolean deleteALL( ) {
        reopen();
        return db.delete(table_name, "PED_CODIGO > 0", null) > 0;
    }
    /**
     * Same filter as delete(int), so both remove every item of one order.
     */
    public boolean deleteitALL(int ped) {
        reopen();
        return db.delete(table_name, "PED_CODIGO=?",
                new String[]{String.valueOf(ped)}) > 0;
    }


    /**
     * Returns sum(quantity times unit price) times 100, read with getInt as a whole number of
     * hundredths. For example, 2 × 1.50 plus 1 × 4.00 gives 7.00, returned as 700.
     */
    public double getTot(int ped,int ven) {

        reopen();
        Cursor c = db.rawQuery("SELECT sum(itp_qtde * itp_vlrunit)*100  FROM " + table_name +" where ped_codigo="+String.valueOf(ped)+" and cln_codigo= "+String.valueOf(ven)+" order by _ID ", null);
        double totused=0;
        if(c.moveToFirst()){
            totused = c.getInt(0);
        }
        c.close();

        return totused;
    }
    /**
     * Values only the quantity not in ITP_QTDE. For example, QTDETOT 10, QTDE 4 and VLRUNIT 2.5
     * give 6 × 2.5 = 15, returned as 1500.
     */
    public double getTotresumo(int ped,int ven) {

        reopen();
        Cursor c = db.rawQuery("SELECT sum((itp_qtdetot - itp_qtde) * itp_vlrunit )*100  FROM " + table_name +" where ped_codigo="+String.valueOf(ped)+" and cln_codigo= "+String.valueOf(ven)+" order by _ID ", null);
        double totused=0;
        if(c.moveToFirst()){
            totused = c.getInt(0);
        }
        c.close();

        return totused;
    }
    /**
     * Applies ITP_PERCCOMISSAO as a percent to the same remaining value. For example, 15 at 10%
     * gives 1.5, returned as 150.
     */
    public double getTotresumocomissao(int ped,int ven) {

        reopen();
        Cursor c = db.rawQuery("SELECT sum(((itp_qtdetot - itp_qtde) * itp_vlrunit )*ITP_PERCCOMISSAO /100 )*100  FROM " + table_name +" where ped_codigo="+String.valueOf(ped)+" and cln_codigo= "+String.valueOf(ven)+" order by _ID ", null);
        double totused=0;
        if(c.moveToFirst()){
            totused = c.getInt(0);
        }
        c.close();

        return totused;
    }
    /**
     * Same filter, summing only QTDETOT minus QTDE. Each row is divided by 100 inside the sum and
     * the total is multiplied by 100 outside.
     */
    public double getTotresumoqtde(int ped,int ven) {

        reopen();
        Cursor c = db.rawQuery("SELECT sum((itp_qtdetot - itp_qtde) /100 )*100  FROM " + table_name +" where ped_codigo="+String.valueOf(ped)+" and cln_codigo= "+String.valueOf(ven)+" order by _ID ", null);
        double totused=0;
        if(c.moveToFirst()){
            totused = c.getInt(0);
        }
        c.close();

        return totused;
    }
    /**
     * count(1) always yields one row, so the result is 0 when the order and client have no items.
     */
    public int getconta(int ped,int ven) {

        reopen();
        Cursor c = db.rawQuery("SELECT count(1) tot  FROM " + table_name+" where ped_codigo="+String.valueOf(ped)+" and cln_codigo= "+String.valueOf(ven), null);
        int totused=0;
        if(c.moveToFirst()){
            totused = c.getInt(0);
        }
        c.close();

        return totused;
    }

    /**
     * Lists every item of one order, all clients included, with the highest _ID first.
     */
    public List<itemDTO> getAll(int ped) {

        reopen();
        Cursor cursor = db.rawQuery("SELECT * FROM " + table_name+" where ped_codigo="+String.valueOf(ped)+"  order by _ID desc", null);
        List<itemDTO> itemdtos = new ArrayList<itemDTO>();
        while(cursor.moveToNext()) {

            itemDTO itemdto = new itemDTO();

            itemdto.set_ID(cursor.getInt(0));
            itemdto.setPED_CODIGO(cursor.getInt(1));
            itemdto.setPRD_CODIGO(cursor.getInt(2));

            itemdto.setITP_QTDETOT(cursor.getFloat(3));
            itemdto.setITP_QTDE(cursor.getFloat(4));
            itemdto.setITP_VLRUNIT(cursor.getFloat(5));
            itemdto.setITP_ULTDATA(cursor.getString(6));
            itemdto.setCLN_CODIGO(cursor.getInt(7));
            itemdto.setPRD_NOME(cursor.getString(8));
            itemdto.setPRD_EAN13(cursor.getString(9));
            itemdto.setITP_OBS(cursor.getString(10));
            itemdto.setITP_PERCCOMISSAO(cursor.getFloat(11));
            itemdto.setCLN_NOME(cursor.getString(12));

            itemdtos.add(itemdto);
        }

        cursor.close();

        return itemdtos;
    }
    /**
     * Lists the items of one order and client in ascending _ID order, with the same positional
     * mapping as getById.
     */
    public List<itemDTO> getAllVnd(int ped,int cln) {

        reopen();
        Cursor cursor = db.rawQuery("SELECT * FROM " + table_name+" where ped_codigo="+String.valueOf(ped)+" and cln_codigo= "+String.valueOf(cln)+" order by _ID ", null);
        List<itemDTO> itemdtos = new ArrayList<itemDTO>();
        while(cursor.moveToNext()) {

            itemDTO itemdto = new itemDTO();

            itemdto.set_ID(cursor.getInt(0));
            itemdto.setPED_CODIGO(cursor.getInt(1));
            itemdto.setPRD_CODIGO(cursor.getInt(2));

            itemdto.setITP_QTDETOT(cursor.getFloat(3));
            itemdto.setITP_QTDE(cursor.getFloat(4));
            itemdto.setITP_VLRUNIT(cursor.getFloat(5));
            itemdto.setITP_ULTDATA(cursor.getString(6));
            itemdto.setCLN_CODIGO(cursor.getInt(7));
            itemdto.setPRD_NOME(cursor.getString(8));
            itemdto.setPRD_EAN13(cursor.getString(9));
            itemdto.setITP_OBS(cursor.getString(10));
            itemdto.setITP_PERCCOMISSAO(cursor.getFloat(11));
            itemdto.setCLN_NOME(cursor.getString(12));

            itemdtos.add(itemdto);
        }

        cursor.close();

        return itemdtos;
    }
    /**
     * Keeps only rows where ITP_QTDETOT is greater than ITP_QTDE, matching the rows that add to
     * getTotresumo.
     */
    public List<itemDTOResumo> getAllVndR(int ped,int cln) {

        reopen();
        Cursor cursor = db.rawQuery("SELECT * FROM " + table_name+"  where ped_codigo="+String.valueOf(ped)+" and cln_codigo= "+String.valueOf(cln)+" and  ((ITP_QTDETOT - ITP_QTDE) > 0)  order by _ID ", null);
        List<itemDTOResumo> itemdtos = new ArrayList<itemDTOResumo>();
        while(cursor.moveToNext()) {

            itemDTOResumo itemdto = new itemDTOResumo();

            itemdto.set_ID(cursor.getInt(0));
            itemdto.setPED_CODIGO(cursor.getInt(1));
            itemdto.setPRD_CODIGO(cursor.getInt(2));

            itemdto.setITP_QTDETOT(cursor.getFloat(3));
            itemdto.setITP_QTDE(cursor.getFloat(4));
            itemdto.setITP_VLRUNIT(cursor.getFloat(5));
            itemdto.setITP_ULTDATA(cursor.getString(6));
            itemdto.setCLN_CODIGO(cursor.getInt(7));
            itemdto.setPRD_NOME(cursor.getString(8));
            itemdto.setPRD_EAN13(cursor.getString(9));
            itemdto.setITP_OBS(cursor.getString(10));
            itemdto.setITP_PERCCOMISSAO(cursor.getFloat(11));
            itemdto.setCLN_NOME(cursor.getString(12));

            itemdtos.add(itemdto);
        }

        cursor.close();

        return itemdtos;
    }
    /**
     * Returns one less than the smallest _ID in the table. For example, if the smallest is 5 the
     * result is 4, and if it is -3 the result is -4.
     */
    public int getIdNeg() {

        reopen();
        Cursor cursor = db.rawQuery("SELECT min(_ID)-1 nume FROM " + table_name, null);
        int tot=0;
        while(cursor.moveToNext()) {
            tot = cursor.getInt(0);
        }
        cursor.close();
        return (tot);
    }
    /**
     * Returns one DTO per distinct client name and code pair in the table; only those two fields
     * are set.
     */
    public List<itemDTO> getAllVnd() {

        reopen();
        Cursor cursor = db.rawQuery("SELECT CLN_NOME, CLN_CODIGO FROM " + table_name+"  group by  CLN_NOME,CLN_CODIGO ", null);
        List<itemDTO> itemdtos = new ArrayList<itemDTO >();
        while(cursor.moveToNext()) {

            itemDTO  itemdto = new itemDTO();
            itemdto.setCLN_NOME(cursor.getString(0));
            itemdto.setCLN_CODIGO(cursor.getInt(1));
            itemdtos.add(itemdto);
        }

        cursor.close();

        return itemdtos;
    }
}
