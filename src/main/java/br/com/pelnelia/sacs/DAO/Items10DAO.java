/*
 * Reads and writes order item rows in the TAB_ITEM10 SQLite table, each tied to an order by
 * PED_CODIGO and to a product by PRD_CODIGO. The constructor opens one writable handle, and every
 * method reuses it without closing it. Writes map item10DTO getters to column names through
 * ContentValues. Reads map columns back by position, so the table's column order must match those
 * positions. Items can be looked up and changed by _ID, and all items of one order can be deleted,
 * totalled or listed with their product names.
 */
package br.com.pelnelia.sacs.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelnelia.sacs.DTO.item10DTO;

import java.util.ArrayList;
import java.util.List;

public class Items10DAO {
/**
 * Writable handle kept for the life of this object; no method here closes or replaces it.
 */
private SQLiteDatabase db;
private Context ctx;
private String table_name = "TAB_ITEM10";
public Items10DAO(Context ctx) {
    this.ctx = ctx;
    // The handle comes from a new db instance bound to the given Context.
    db cand  = new db(ctx);
    this.db = cand.getWritableDatabase();
}

    public boolean insert(item10DTO prd) {
        ContentValues ctv = new ContentValues();
        ctv.put("PED_CODIGO",prd.getPED_CODIGO());
        ctv.put("PRD_CODIGO",prd.getPRD_CODIGO());
        ctv.put("ITP_QTDE",prd.getITP_QTDE() );
        ctv.put("ITP_VLRUNIT",prd.getITP_VLRUNIT() );
        ctv.put("ITP_OBS",prd.getITP_OBS());
        // SQLiteDatabase.insert returns the new row id or -1 on failure, so true means a row was
        // added; _ID is not put, so the database assigns it.
        return (db.insert(table_name, "_ID", ctv ) > 0);
    }
    public boolean update(item10DTO dto) {
        ContentValues ctv = new ContentValues();
        ctv.put("PED_CODIGO", dto.getPED_CODIGO());
        ctv.put("PRD_CODIGO",dto.getPRD_CODIGO());
        ctv.put("ITP_QTDE",dto.getITP_QTDE());
        ctv.put("ITP_VLRUNIT",dto.getITP_VLRUNIT());
        ctv.put("ITP_OBS", dto.getITP_OBS());

        // Matches the row by the DTO's _ID and rewrites all five data columns, PED_CODIGO and
        // PRD_CODIGO included; false when no row has that id.
        return (db.update(table_name, ctv,  "_ID=?", new String[] { String.valueOf( dto.get_ID() ) })>0);

    }
    public boolean delete(item10DTO dto) {
        return (db.delete( table_name, "_ID=?", new String[] { String.valueOf( dto.get_ID() ) } ) > 0);
    }


    /**
     * Returns null when no row has the id. Columns come from SELECT * by position, so indexes 0 to
     * 5 assume the order _ID, PED_CODIGO, PRD_CODIGO, ITP_QTDE, ITP_VLRUNIT, ITP_OBS.
     */
    public item10DTO getById(int ID) {
        final Cursor cursor = db.rawQuery( "SELECT * FROM "+ table_name +" WHERE _ID = ?", new String[] { String.valueOf( ID ) });
        item10DTO dto = null;
        if ( cursor.moveToFirst() ) {
            dto = new item10DTO();
            dto.set_ID( cursor.getInt ( 0 ) );
            dto.setPED_CODIGO(cursor.getInt( 1 ) );
            dto.setPRD_CODIGO(cursor.getInt( 2 ));
            dto.setITP_QTDE(cursor.getInt( 3 ));
            dto.setITP_VLRUNIT(cursor.getFloat( 4 ) );
            dto.setITP_OBS(cursor.getString(5));
        }
        cursor.close();
        return dto;
    }

    public boolean deleteALL() {
        // execSQL reports no row count, so the method returns true even when the table was already
        // empty.
        db.execSQL("Delete from "+table_name);
        return true;
    }
    public boolean deleteitALL(int pedido) {

        // Removes every item of one order; false when that order had none.
        return (db.delete( table_name, "PED_CODIGO=?", new String[] { String.valueOf( pedido ) } ) > 0);

    }
    public item10DTO getTot(int ID) {
        // An aggregate query yields one row even for an order with no items, so a DTO is always
        // built with only ITP_VLRTOT set. Example: items of 2 at 3.5 and 1 at 10.0 give 7.0 + 10.0
        // = 17.0.
        final Cursor cursor = db.rawQuery( "SELECT sum(itp_qtde*itp_vlrunit) FROM "+ table_name +" WHERE PED_CODIGO = ?", new String[] { String.valueOf( ID ) });
        item10DTO dto = null;
        if ( cursor.moveToFirst() ) {
            dto = new item10DTO();
            dto.setITP_VLRTOT(cursor.getFloat( 0 ));
        }
        cursor.close();
        return dto;
    }
    public List<item10DTO> getAll(int pedido) {
        // Highest _ID comes first; the columns are read at the same positions as in getById.
        final Cursor cursor = db.rawQuery( "SELECT * FROM "+ table_name +" where ped_codigo= ? order by _ID desc",new String[]{String.valueOf(pedido)} );
        final List<item10DTO> lista = new ArrayList<item10DTO>();
        // moveToNext starts before the first row, so each row is visited once and an empty order
        // gives an empty list.
        while ( cursor.moveToNext() ) {
            final item10DTO dto = new item10DTO();
            dto.set_ID( cursor.getInt ( 0 ) );
            dto.setPED_CODIGO(cursor.getInt( 1 ) );
            dto.setPRD_CODIGO(cursor.getInt( 2 ));
            dto.setITP_QTDE(cursor.getInt( 3 ));
            dto.setITP_VLRUNIT(cursor.getFloat( 4 ) );
            dto.setITP_OBS(cursor.getString(5));
            //pegar nome do produto
            final Cursor prod = db.rawQuery( "SELECT PRD_NOME FROM TAB_PRODUTO where _ID= ? ",new String[]{String.valueOf(cursor.getInt(2))} );
            if (prod.moveToFirst()) {
                dto.setPRD_NOME(prod.getString(0));
            }
            prod.close();

            lista.add( dto );
        }
        cursor.close();
        return lista;
    }

}
