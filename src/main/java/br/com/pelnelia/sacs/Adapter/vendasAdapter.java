/*
 * Lists sales, one Pedido10DTO per row, with order number and status, date, total, CLIENTE and
 * PED_VENDEDOR values, alternating model_vendas and model_vendas1 by position parity. It reads the
 * same DTO type as Pedido10Adapter but adds the CLIENTE column; the list is held by reference, so
 * remove alters the caller's list.
 */
package br.com.pelnelia.sacs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.pelnelia.sacs.DTO.Pedido10DTO;
import br.com.pelnelia.sacs.R;

import java.util.List;

public class vendasAdapter extends BaseAdapter {

    private Context ctx;
    private List<Pedido10DTO> lista;

    public vendasAdapter(Context ctx, List<Pedido10DTO> lista) {
        this.ctx = ctx;
        this.lista = lista;
    }

    /**
     * Shifts later rows down by one; an index outside the list throws.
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Pedido10DTO dto = (Pedido10DTO) getItem(position);
        LayoutInflater inflate = (LayoutInflater)
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v=null;

        if((position % 2==0)) v = inflate.inflate(R.layout.model_vendas, null);
        else v = inflate.inflate(R.layout.model_vendas1, null);

        TextView txvstatus = (TextView) v.findViewById(R.frmmodelvendas.lblStatus);
        // Order and status are joined with a dash, e.g. order 15 with status F shows "15-F".
        txvstatus.setText(dto.getPEDIDO() + "-" + dto.getPED_STATUS());


        TextView txvdata = (TextView) v.findViewById(R.frmmodelvendas.lbldata);
        txvdata.setText(dto.getPED_DATA());

        TextView txvtot = (TextView) v.findViewById(R.frmmodelvendas.lbltot);
        // Width 10, two decimals, with the default locale's decimal separator.
        txvtot.setText(String.format("%10.2f",dto.getPED_TOTAL()));

        TextView  txvcliente = (TextView) v.findViewById(R.frmmodelvendas.lblvende);
        // The label with id lblvende holds the CLIENTE value, while lblvendedor below holds
        // PED_VENDEDOR.
        txvcliente.setText(dto.getCLIENTE());


        TextView  txvvendedor = (TextView) v.findViewById(R.frmmodelvendas.lblvendedor);
        txvvendedor.setText(dto.getPED_VENDEDOR());



        return v;

    }

}
