/*
 * Writes and reads summary rows in TAB_PEDIDO10 through a SQLiteDatabase opened once in the
 * constructor and kept for every later call. Rows go in through insert, and getAll maps them back
 * to Pedido10DTO by column position. getTot returns the table-wide total in a DTO.
 */
package br.com.pelnelia.sacs.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelnelia.sacs.DTO.Pedido10DTO;

import java.util.ArrayList;
import java.util.List;

public class pedido10DAO {
    private SQLiteDatabase db;
    private Context ctx;

    private String table_name = "TAB_PEDIDO10";

    public pedido10DAO(Context ctx) {
        this.ctx = ctx;

        db con = new db(ctx);
        db = con.getWritableDatabase();

    }

    public boolean insert(Pedido10DTO pedidodto) {

        ContentValues ctv = new ContentValues();

        ctv.put("PEDIDO",pedidodto.getPEDIDO());
        ctv.put("PED_VENDEDOR",pedidodto.getPED_VENDEDOR());
        ctv.put("PED_TOTAL", pedidodto.getPED_TOTAL());
        ctv.put("PED_STATUS", pedidodto.getPED_STATUS());
        ctv.put("CLIENTE",pedidodto.getCLIENTE());
        ctv.put("PED_DATA",pedidodto.getPED_DATA());
        ctv.put("PED_OBS",pedidodto.getPED_OBS());
        ctv.put("PED_GORDURA", pedidodto.getPED_GORDURA());
        ctv.put("TPDESC", pedidodto.getTPDESC());



        // A null nullColumnHack is fine here because ctv always has nine entries.
        return db.insert(table_name,null, ctv) > 0;
    }

    /**
     * The ID argument is not read: the sum covers every row in the table, and only PED_TOTAL is
     * set on the returned DTO.
     */
    public Pedido10DTO getTot(int ID) {

        Cursor result = db.rawQuery("SELECT sum(PED_TOTAL) FROM " + table_name, null);


        Pedido10DTO itemdto = null;

        if(result.moveToFirst()) {
            itemdto = new Pedido10DTO();

            itemdto.setPED_TOTAL(result.getFloat(0));


        }
        result.close();
        return itemdto;
    }
    public boolean deleteALL(Pedido10DTO pedidodto ) {
        return db.delete(table_name, " PEDIDO >=?",
                new String[]{""}) > 0;
    }

    /**
     * Sorted by PEDIDO, highest first. Fields are read by column index, and CLIENTE is at index 4,
     * before PED_DATA at 5, unlike the order used in insert.
     */
    public List<Pedido10DTO> getAll() {

        Cursor cursor = db.rawQuery("SELECT * FROM " + table_name+"  order by pedido DESC", null);
        List<Pedido10DTO> contatos = new ArrayList<Pedido10DTO>();
        while(cursor.moveToNext()) {

            Pedido10DTO pedidodto = new Pedido10DTO();
            pedidodto.setPEDIDO(cursor.getString(0));
            pedidodto.setPED_VENDEDOR(cursor.getString(1));
            pedidodto.setPED_TOTAL(cursor.getFloat(2));
            pedidodto.setPED_STATUS(cursor.getString(3));
            pedidodto.setPED_DATA(cursor.getString(5));

            pedidodto.setCLIENTE(cursor.getString(4));
            pedidodto.setPED_OBS(cursor.getString(6));
            pedidodto.setPED_GORDURA(cursor.getFloat(7));
            pedidodto.setTPDESC(cursor.getString(8));


            contatos.add(pedidodto);
        }
        cursor.close();

        return contatos;
    }
}
