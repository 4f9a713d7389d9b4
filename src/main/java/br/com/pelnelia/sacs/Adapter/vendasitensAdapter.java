/*
 * Shows the item10DTO lines of a sale: product code and name, quantity, unit price and a line
 * total computed here, alternating model_vendasitens and model_vendasitens1 by position parity;
 * remove edits the caller's list because only the reference is kept.
 */
package br.com.pelnelia.sacs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.pelnelia.sacs.DTO.item10DTO;
import br.com.pelnelia.sacs.R;

import java.util.List;

public class vendasitensAdapter extends BaseAdapter {

    private Context ctx;
    private List<item10DTO> lista;

    public vendasitensAdapter(Context ctx, List<item10DTO> lista) {
        this.ctx = ctx;
        this.lista = lista;
    }

    /**
     * Later items move down one position; an out-of-range index throws.
     */
    public void remove(int position) {
    	lista.remove(position);
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Object getItem(int position) {
        return lista.get(position);
    }

    @Override
    public long getItemId(int id) {
        // All rows report id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        item10DTO dto = (item10DTO) getItem(position);
        LayoutInflater inflate = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v=null;

        if((position % 2==0)) v = inflate.inflate(R.layout.model_vendasitens, null);
        else v = inflate.inflate(R.layout.model_vendasitens1, null);

        TextView txvstatus = (TextView) v.findViewById(R.frmmodelvendasitens.lblStatus);
       // Joins code and name with " - ", e.g. code 10 gives "10 - " followed by the name.
       txvstatus.setText(dto.getPRD_CODIGO()+" - "+dto.getPRD_NOME());


        TextView txvqtde = (TextView) v.findViewById(R.frmmodelvendasitens.lblqtde);
        txvqtde.setText(String.format("%10.2f",dto.getITP_QTDE()));

        TextView txvvlr = (TextView) v.findViewById(R.frmmodelvendasitens.lblvalor);
        txvvlr.setText(String.format("%8.2f",dto.getITP_VLRUNIT()));

        TextView  txvvlrt = (TextView) v.findViewById(R.frmmodelvendasitens.lblvalort);
        // The line total is not stored in the DTO: it is unit price times quantity, so quantity
        // 2.5 at unit price 4.00 gives 10.0, shown as "   10.00" at width 8.
        txvvlrt.setText(String.format("%8.2f",dto.getITP_VLRUNIT()*dto.getITP_QTDE()));




        return v;

    }

}
