/*
 * Reads and writes TAB_DESCONTOS rows, which are per-product discount entries, mapping them to and
 * from descontosDTO. getByProd looks up the discount percentage that applies to a product for a
 * given quantity.
 */
package br.com.pelnelia.sacs.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelnelia.sacs.DTO.descontosDTO;

public class descontosDAO {

    private String table_name = "TAB_DESCONTOS";
    private Context ctx;
    private SQLiteDatabase db;

    /**
     * Each instance builds its own db helper and keeps the writable database it returns for all
     * later calls.
     */
    public descontosDAO(Context ctx) {
        this.ctx = ctx;
        db sql = new db(ctx);
        this.db = sql.getWritableDatabase();
    }

    /**
     * The caller supplies _ID. SQLiteDatabase.insert returns -1 on failure, such as a duplicate
     * _ID, and a row stored with _ID 0 also reports false because the check is > 0.
     */
    public boolean insert(descontosDTO dto) {

        ContentValues ctv = new ContentValues();
        ctv.put("_ID", dto.get_ID());
        ctv.put("DESC_PRD_CODIGO", dto.getDESC_PRD_CODIGO());
        ctv.put("DESC_PERC", dto.getDESC_PERC());
        ctv.put("DESC_QTDE", dto.getDESC_QTDE());

        return db.insert(table_name, null, ctv) > 0;
    }

    /**
     * _ID only selects the row and is not changed; false means no row had that id.
     */
    public boolean update(descontosDTO dto) {

        ContentValues ctv = new ContentValues();
        ctv.put("DESC_PRD_CODIGO", dto.getDESC_PRD_CODIGO());
        ctv.put("DESC_PERC", dto.getDESC_PERC());
        ctv.put("DESC_QTDE", dto.getDESC_QTDE());

        return db.update(table_name, ctv, "_ID=?", new String[]{
                String.valueOf(dto.get_ID())
        }) > 0;
    }


    public boolean delete(descontosDTO dto) {
        return db.delete(table_name, "_ID=?", new String[]{
                String.valueOf(dto.get_ID())
        }) > 0;
    }

    /**
     * Deletes every row whose _ID is above 0, so rows with id 0 or a negative id remain; returns
     * false when nothing was deleted, e.g. on an empty table.
     */
    public boolean deleteALL() {
        return db.delete(table_name, "_ID>?", new String[]{
                String.valueOf(0)
        }) > 0;
    }

    /**
     * Reads columns by the position they were created in db.onCreate; returns null when no row has
     * that id.
     */
    public descontosDTO getById(int ID) {

        Cursor cursor = db.rawQuery("SELECT * FROM " + table_name + " WHERE _ID = ?",
                new String[]{String.valueOf(ID)});
        descontosDTO dto = null;
        if (cursor.moveToFirst()) {
            dto = new descontosDTO();
            dto.set_ID(cursor.getInt(0));
            dto.setDESC_PRD_CODIGO(cursor.getInt(1));
            dto.setDESC_PERC(cursor.getFloat(2));
            dto.setDESC_QTDE(cursor.getFloat(3));
        }
        cursor.close();
        return dto;
    }

    /**
     * Returns DESC_PERC from the first row the query yields for the product whose DESC_QTDE is at
     * least qtde, or 0 when none matches. Example: with rows for product 7 at DESC_QTDE 10 and 20,
     * qtde 15 matches only the 20 row, while qtde 25 returns 0.
     */
    public double getByProd(int prod, double qtde){
        Cursor cursor = db.rawQuery("SELECT * FROM " + table_name + " WHERE DESC_PRD_CODIGO = ?   and   DESC_QTDE >= ?", new String[]{
                String.valueOf(prod), String.valueOf(qtde)
        });

        double desc = 0;
        if(cursor.moveToFirst()){
            desc = cursor.getFloat(2);
        }
        cursor.close();
        return desc;
    }




}
